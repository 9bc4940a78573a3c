package com.welririo.cx.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;
import com.welririo.cx.bean.comic.BookListModel;
import com.yzp.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Cover grid of recommended comics; the cover and the item are clickable.
 */
public class LikeRvAdapter extends BaseQuickAdapter<BookListModel, BaseViewHolder> {
    private final Context context;

    public LikeRvAdapter(List<BookListModel> data, Context context) {
        super(R.layout.item_like_book, data);
        this.context = context;
        addChildClickViewIds(R.id.iv_cover, R.id.ll_root);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookListModel item) {
        holder.setText(R.id.tv_title, item.getTitle());
        ImageLoaderUtil.LoadImage(context, item.getPic(), holder.getView(R.id.iv_cover));
    }
}
