/*
 * Lets DiffUtil match home feed rows across updates. Identity is the item type plus the book id
 * for book rows, or the tab id for header rows. Contents compare only the fields those rows
 * display. Rows with neither a bean nor a header never match, so DiffUtil removes and reinserts
 * them.
 */
package com.welririo.cx.adapter.diffutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.HomeTabEntity;
import com.welririo.cx.bean.comic.PreloadHomeModel;

import java.util.Objects;

/**
 * Home feed items are the same when they are the same kind and show the same tab or book.
 */
public class DiffCallback extends DiffUtil.ItemCallback<PreloadHomeModel> {

    @Override
    public boolean areItemsTheSame(@NonNull PreloadHomeModel oldItem, @NonNull PreloadHomeModel newItem) {
        if (oldItem.getItemType() != newItem.getItemType()) {
            return false;
        }
        // Example: two book rows with id 7 match even when their titles differ. The title change
        // is then caught by areContentsTheSame.
        if (oldItem.getBean() != null && newItem.getBean() != null) {
            return Objects.equals(((BookListModel) oldItem.getBean()).getId(), ((BookListModel) newItem.getBean()).getId());
        }
        // A book row compared with a header row of the same type fails here, since both beans must
        // be null.
        return oldItem.getBean() == null && newItem.getBean() == null && oldItem.getHeader() != null && newItem.getHeader() != null
                && Objects.equals(((HomeTabEntity) oldItem.getHeader()).getId(), ((HomeTabEntity) newItem.getHeader()).getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull PreloadHomeModel oldItem, @NonNull PreloadHomeModel newItem) {
        // Called only for rows already judged the same, so a bean on one side means a bean on the
        // other. Title and cover decide whether the row is rebound.
        if (oldItem.getBean() != null) {
            BookListModel oldBook = (BookListModel) oldItem.getBean();
            BookListModel newBook = (BookListModel) newItem.getBean();
            return Objects.equals(oldBook.getTitle(), newBook.getTitle()) && Objects.equals(oldBook.getPic(), newBook.getPic());
        }
        // Header rows are rebound only when the tab name changes.
        return Objects.equals(((HomeTabEntity) oldItem.getHeader()).getName(), ((HomeTabEntity) newItem.getHeader()).getName());
    }
}
