/*
 * Binds reading-history rows: title, "read to" text from the last chapter, cover image, and a
 * check box. The check box is shown only while `selecting` is true. HistoryActivity sets that flag
 * directly and must then notify the adapter, because convert reads it only when a row is bound.
 */
package com.welririo.cx.mvp.history;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;
import com.welririo.cx.bean.comic.BookListModel;
import com.yzp.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Reading-history rows: cover, title and last chapter read; a check box while selecting.
 */
public class HistoryRvAdapter extends BaseQuickAdapter<BookListModel, BaseViewHolder> {
    /**
     * Package-private so HistoryActivity can set it; changing it here triggers no redraw.
     */
    boolean selecting;

    public HistoryRvAdapter(List<BookListModel> data) {
        super(R.layout.item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookListModel item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Rows with no last-read chapter show empty text.
        helper.setText(R.id.tv_read, item.getLastReadChapter() == null ? ""
                : getContext().getString(R.string.history_read_to, item.getLastReadChapter().getName()));
        CheckBox selectBox = helper.getView(R.id.cb_select);
        selectBox.setVisibility(selecting ? View.VISIBLE : View.GONE);
        // The check box mirrors the model's flag; HistoryActivity flips that flag on a row tap and
        // refreshes the row.
        selectBox.setChecked(item.getIsSelect());
        ImageLoaderUtil.LoadImage(getContext(), item.getPic(), helper.getView(R.id.iv_cover));
    }
}
