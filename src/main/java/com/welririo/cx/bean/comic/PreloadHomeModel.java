/*
 * Home list item that is either a tab header or a book row; getters return Object, so callers cast
 * to HomeTabEntity or BookListModel.
 */
package com.welririo.cx.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PreloadHomeModel implements MultiItemEntity {
    public int itemType;
    private boolean isHeader;
    private Object header;
    private Object bean;

    /**
     * The header constructor leaves itemType at 0 and bean null; the row constructor leaves header
     * null and isHeader false.
     */
    public PreloadHomeModel(boolean isHeader, HomeTabEntity header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public PreloadHomeModel(BookListModel bean, int itemType) {
        this.bean = bean;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getHeader() {
        return header;
    }

    public Object getBean() {
        return bean;
    }
}
