/*
 * One flat list of PreloadHomeModel rows stands in for sections. getDefItemViewType sorts each row
 * into header, book or ad, onCreateDefViewHolder picks the matching layout, and convert fills it.
 * A row is a book when it carries a bean and a header otherwise, unless its own item type marks it
 * as an ad. Swap and more buttons, covers and titles all report child clicks, so the handler must
 * check the row kind before casting.
 */
package com.welririo.cx.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welririo.cx.R;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.HomeTabEntity;
import com.welririo.cx.bean.comic.PreloadHomeModel;
import com.yzp.common.client.utils.ImageLoaderUtil;

import java.util.List;

/**
 * The home feed: per tab a section header (title, swap and more buttons), its books, and after a
 * swap an ad slot (item type 24) that stays empty while no ad is served.
 */
public class HomeWithHeadMultipleItemAdapter extends BaseQuickAdapter<PreloadHomeModel, BaseViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_BOOK = 16;
    private static final int TYPE_AD = 24;
    /**
     * The layout passed in serves header rows. The base adapter also receives it as its default
     * layout.
     */
    private final int headerLayout;
    private final Context context;

    public HomeWithHeadMultipleItemAdapter(int headerLayout, List<PreloadHomeModel> data, Context context) {
        super(headerLayout, data);
        this.headerLayout = headerLayout;
        this.context = context;
        addChildClickViewIds(R.id.btn_home_change, R.id.btn_home_more, R.id.iv_cover, R.id.tv_title);
    }

    @Override
    protected int getDefItemViewType(int position) {
        PreloadHomeModel item = getData().get(position);
        if (item.getItemType() == TYPE_AD) {
            return TYPE_AD;
        }
        // Example: a row with item type 24 is an ad even if it has a bean. A row with a bean and
        // another type is a book, and a row with neither is a header.
        return item.getBean() != null ? TYPE_BOOK : TYPE_HEADER;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header rows, and any view type other than book or ad, inflate the constructor's layout.
        int layout = viewType == TYPE_BOOK ? R.layout.item_home_book : viewType == TYPE_AD ? R.layout.item_home_ad : headerLayout;
        return createBaseViewHolder(parent, layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PreloadHomeModel item) {
        if (helper.getItemViewType() == TYPE_BOOK) {
            // The cast relies on book rows holding a BookListModel bean. Any other bean type
            // throws a ClassCastException.
            BookListModel book = (BookListModel) item.getBean();
            helper.setText(R.id.tv_title, book.getTitle())
                    .setText(R.id.tv_author, book.getAuthor())
                    .setText(R.id.tv_info, book.getInfo());
            ImageLoaderUtil.LoadImage(context, book.getPic(), helper.getView(R.id.iv_cover));
        } else if (helper.getItemViewType() == TYPE_HEADER) {
            // Header rows must carry a HomeTabEntity header, or the cast fails.
            helper.setText(R.id.tv_home_tab, ((HomeTabEntity) item.getHeader()).getName());
        }
    }
}
