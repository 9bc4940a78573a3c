/*
 * Shows each saved search keyword as a text row. Both the row and its text report child clicks,
 * and the Context argument is not used.
 */
package com.welririo.cx.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;

import java.util.List;

/**
 * Search history keywords, one row each.
 */
public class ComicSerchHistoryRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ComicSerchHistoryRvAdapter(List<String> data, Context context) {
        super(R.layout.item_search_history, data);
        addChildClickViewIds(R.id.con_root, R.id.tv_item_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item_history, item);
    }
}
