/*
 * Binds one BookListModel per row to a text block and a cover. Three views report child clicks, so
 * the screen tells a cover tap, a content tap and the read button apart by view id.
 */
package com.welririo.cx.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;
import com.welririo.cx.bean.comic.BookListModel;
import com.yzp.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * The paged list of one home tab: cover, title, author and description, and a read button.
 */
public class HomeNewsRvAdapter extends BaseQuickAdapter<BookListModel, BaseViewHolder> {
    private final Context context;

    public HomeNewsRvAdapter(List<BookListModel> data, Context context) {
        super(R.layout.item_home_news, data);
        this.context = context;
        addChildClickViewIds(R.id.iv_home_image, R.id.rl_home_content, R.id.rl_home_read);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        helper.setText(R.id.tv_home_title, item.getTitle())
                .setText(R.id.tv_home_author, item.getAuthor())
                .setText(R.id.tv_home_info, item.getInfo());
        // The cover is loaded with the Context stored at construction.
        ImageLoaderUtil.LoadImage(context, item.getPic(), helper.getView(R.id.iv_home_image));
    }
}
