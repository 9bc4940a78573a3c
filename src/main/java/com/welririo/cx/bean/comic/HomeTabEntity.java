/*
 * One home tab: a string id, a display name and its book rows, read-only here.
 */
package com.welririo.cx.bean.comic;

import java.util.List;

public class HomeTabEntity {
    private String id;
    private String name;
    private List<BookListModel> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<BookListModel> getList() {
        return list;
    }
}
