package com.welririo.cx.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;
import com.welririo.cx.bean.comic.BookListModel;
import com.yzp.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Comics suggested when a search finds nothing: cover and title.
 */
public class SerachNoRvAdapter extends BaseQuickAdapter<BookListModel, BaseViewHolder> {
    private final Context context;

    public SerachNoRvAdapter(List<BookListModel> data, Context context) {
        super(R.layout.item_search_no, data);
        this.context = context;
        addChildClickViewIds(R.id.iv_no_image, R.id.ll_no_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookListModel item) {
        holder.setText(R.id.tv_no_title, item.getTitle());
        ImageLoaderUtil.LoadImage(context, item.getPic(), holder.getView(R.id.iv_no_image));
    }
}
