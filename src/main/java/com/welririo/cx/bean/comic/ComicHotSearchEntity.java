/*
 * Hot-search payload: a list of book rows plus one ad entry, both read-only here.
 */
package com.welririo.cx.bean.comic;

import java.util.List;

public class ComicHotSearchEntity {
    private List<BookListModel> list;
    private AdsEntity ad;

    public List<BookListModel> getList() {
        return list;
    }

    public AdsEntity getAd() {
        return ad;
    }
}
