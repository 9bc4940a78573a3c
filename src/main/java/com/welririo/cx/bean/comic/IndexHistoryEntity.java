/*
 * A named list of book rows, read-only.
 */
package com.welririo.cx.bean.comic;

import java.util.List;

public class IndexHistoryEntity {
    private String name;
    private List<BookListModel> list;

    public String getName() {
        return name;
    }

    public List<BookListModel> getList() {
        return list;
    }
}
