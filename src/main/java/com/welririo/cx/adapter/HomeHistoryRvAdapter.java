/*
 * Binds recently read comics as cover-and-title items. Covers load through ImageLoaderUtil with
 * the Context given at construction, and taps on the cover or the item are reported as child
 * clicks.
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
 * The home page's recent-history row: cover and title of each comic read lately.
 */
public class HomeHistoryRvAdapter extends BaseQuickAdapter<BookListModel, BaseViewHolder> {
    /**
     * Kept only for image loading. An activity passed here stays referenced for as long as the
     * adapter lives.
     */
    private final Context context;

    public HomeHistoryRvAdapter(List<BookListModel> data, Context context) {
        super(R.layout.item_home_history, data);
        this.context = context;
        addChildClickViewIds(R.id.iv_image, R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        helper.setText(R.id.tv_name, item.getTitle());
        ImageLoaderUtil.LoadImage(context, item.getPic(), helper.getView(R.id.iv_image));
    }
}
