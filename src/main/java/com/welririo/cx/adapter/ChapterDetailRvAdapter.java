/*
 * Chapter list adapter that tracks the current chapter by id and reports its list index. Setting
 * the id notifies the listener with the index found by a linear scan, so the listener must be set
 * first to hear about it. The highlight changes only when rows are rebound, because setting the id
 * does not refresh the list. The Context argument is not stored.
 */
package com.welririo.cx.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;
import com.welririo.cx.bean.comic.ChapterListModel;

import java.util.List;

/**
 * Chapter rows with a like count. The current chapter's title is shown selected.
 */
public class ChapterDetailRvAdapter extends BaseQuickAdapter<ChapterListModel, BaseViewHolder> {
    /**
     * Starts at 0, so before setCurrentChapterId is called, a chapter whose id is 0 is treated as
     * current.
     */
    private long currentChapterId;
    private int currentPosition;
    private OnChapterChangeListener onChapterChangeListener;

    public interface OnChapterChangeListener {
        void onChapterChanged(int index);
    }

    public ChapterDetailRvAdapter(List<ChapterListModel> data, Context context) {
        super(R.layout.item_chapter_detail, data);
        addChildClickViewIds(R.id.rl_root, R.id.tv_title, R.id.iv_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChapterListModel item) {
        // A null like count shows "0". Otherwise the number is turned into text by concatenating
        // it with an empty string.
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_goodnum, item.getNum_love() == null ? "0" : item.getNum_love() + "");
        // Null ids never match. The boxed id is unboxed for == against the long field, so ids
        // compare by value, not by reference.
        holder.getView(R.id.tv_title).setSelected(item.getId() != null && item.getId() == currentChapterId);
        // Only an if_love value of exactly 1 selects the like icon. Null or any other value leaves
        // it unselected.
        holder.getView(R.id.iv_good).setSelected(item.getIf_love() != null && item.getIf_love() == 1);
    }

    public void setCurrentChapterId(long id) {
        currentChapterId = id;
        if (onChapterChangeListener != null) {
            // Called even when the id is not in the list, in which case the listener receives -1.
            onChapterChangeListener.onChapterChanged(getCurrentIndex());
        }
    }

    public long getCurrentChapterId() {
        return currentChapterId;
    }

    /**
     * Where the current chapter sits in the list, or -1 when it is not there.
     */
    public int getCurrentIndex() {
        // Example: with ids [10, 12, 15] and current 12 the result is 1, and with current 20 it is
        // -1. Rows with null ids are skipped.
        for (int i = 0; i < getData().size(); i++) {
            Long id = getData().get(i).getId();
            if (id != null && id == currentChapterId) {
                return i;
            }
        }
        return -1;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnChapterChangeListener(OnChapterChangeListener onChapterChangeListener) {
        this.onChapterChangeListener = onChapterChangeListener;
    }
}
