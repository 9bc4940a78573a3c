/*
 * Binds search results of two kinds to separate layouts. Type 51 rows show only title, source and
 * intro text, while every other type is bound as a comic, with a cover loaded through
 * ImageLoaderUtil. The child click ids cover views from both layouts, so a click handler must
 * check which kind of row was tapped.
 */
package com.welririo.cx.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;
import com.welririo.cx.bean.comic.BookListModel;
import com.yzp.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * Search results: comics (item type 5) and web engine hits (item type 51, link in the author field).
 */
public class BookSerachRvAdapter extends BaseMultiItemQuickAdapter<BookListModel, BaseViewHolder> {
    private final Context context;

    public BookSerachRvAdapter(List<BookListModel> data, Context context) {
        super(data);
        this.context = context;
        addItemType(5, R.layout.item_search_book);
        addItemType(51, R.layout.item_search_engine);
        addChildClickViewIds(R.id.iv_image, R.id.ll_root, R.id.es_root);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookListModel item) {
        // Only 51 is tested, so every other item type is bound with the comic view ids, which
        // belong to the type 5 layout.
        if (item.getItemType() == 51) {
            holder.setText(R.id.tv_es_title, item.getTitle())
                    .setText(R.id.tv_es_source, item.getAuthor())
                    .setText(R.id.tv_es_intro, item.getInfo());
        } else {
            holder.setText(R.id.tv_book_title, item.getTitle())
                    .setText(R.id.tv_book_author, item.getAuthor())
                    .setText(R.id.tv_book_info, item.getInfo());
            ImageLoaderUtil.LoadImage(context, item.getPic(), holder.getView(R.id.iv_image));
        }
    }
}
