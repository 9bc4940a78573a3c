/*
 * Single-layout adapter over comment entities. Clicks on the four listed views all reach the
 * screen's child click listener, which must tell the like icon apart from the row, nickname and
 * text by view id.
 */
package com.welririo.cx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;
import com.welririo.cx.bean.comic.CommentListEntity;

import java.util.List;

/**
 * Comment rows: nickname, text and like count; the row, nickname, text and like are clickable.
 */
public class CommentsMuliteStateDetailAdapter extends BaseQuickAdapter<CommentListEntity, BaseViewHolder> {

    public CommentsMuliteStateDetailAdapter(List<CommentListEntity> data) {
        super(R.layout.item_comment_detail, data);
        addChildClickViewIds(R.id.ll_root, R.id.tv_nick, R.id.tv_commentinfo, R.id.iv_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListEntity item) {
        holder.setText(R.id.tv_nick, item.getNick())
                .setText(R.id.tv_commentinfo, item.getContent())
                .setText(R.id.tv_zan_num, item.getLike_count() == null ? "0" : item.getLike_count() + "");
        // Only has_like equal to 1 selects the like icon. Null or any other value leaves it
        // unselected.
        holder.getView(R.id.iv_good).setSelected(item.getHas_like() != null && item.getHas_like() == 1);
    }
}
