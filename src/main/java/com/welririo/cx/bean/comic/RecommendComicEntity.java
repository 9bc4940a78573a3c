/*
 * Read-only wrapper around a single list of book rows.
 */
package com.welririo.cx.bean.comic;

import java.util.List;

public class RecommendComicEntity {
    private List<BookListModel> list;

    public List<BookListModel> getList() {
        return list;
    }
}
