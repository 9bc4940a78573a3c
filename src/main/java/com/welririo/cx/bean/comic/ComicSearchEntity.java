/*
 * Mutable search section grouping a list of book rows under a type code and a name; all three
 * fields have setters, so a section can be assembled in code.
 */
package com.welririo.cx.bean.comic;

import java.util.List;

public class ComicSearchEntity {
    private Integer type;
    private String name;
    private List<BookListModel> list;

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<BookListModel> getList() {
        return list;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<BookListModel> list) {
        this.list = list;
    }
}
