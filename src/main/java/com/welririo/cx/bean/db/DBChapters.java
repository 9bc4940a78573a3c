/*
 * A chapter as loaded for reading: its id, comic id, name, picture list, the id_next and id_last
 * values and several boxed flags, mostly read-only.
 */
package com.welririo.cx.bean.db;

import java.util.List;

public class DBChapters {
    private Long id;
    private Long comicId;
    private String name;
    private List<ComicPicModel> piclist;
    /**
     * These two are primitive int while id is a Long, so when unset they read 0 rather than null.
     */
    private int id_next;
    private int id_last;
    private Integer ifvipuser;
    private Integer ifshowad;
    private Integer if_love;

    public Long getId() {
        return id;
    }

    public Long getComicId() {
        return comicId;
    }

    public String getName() {
        return name;
    }

    public List<ComicPicModel> getPiclist() {
        return piclist;
    }

    public int getId_next() {
        return id_next;
    }

    public int getId_last() {
        return id_last;
    }

    public Integer getIfvipuser() {
        return ifvipuser;
    }

    public Integer getIfshowad() {
        return ifshowad;
    }

    public Integer getIf_love() {
        return if_love;
    }

    /**
     * Only if_love is writable, so the like flag can change while the rest stays as received.
     */
    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }
}
