/*
 * A chapter preview: the chapter itself plus boxed lock and coupon values, all read-only and null
 * when absent.
 */
package com.welririo.cx.bean.comic;

import com.welririo.cx.bean.db.DBChapters;

public class PreviewComicChapterEntity {
    private Integer lock;
    private Integer coupon;
    private DBChapters chapter;

    public Integer getLock() {
        return lock;
    }

    public Integer getCoupon() {
        return coupon;
    }

    public DBChapters getChapter() {
        return chapter;
    }
}
