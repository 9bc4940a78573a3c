/*
 * Read-only picture entry with two type codes, two target ids and a URL; no setters exist here.
 */
package com.welririo.cx.bean.comic;

public class BannerEntity {
    private String pic;
    /**
     * tantype is a primitive and reads 0 when unset, while type is boxed and reads null.
     */
    private int tantype;
    private Integer type;
    private Long did;
    private Long chapterId;
    private String url;

    public String getPic() {
        return pic;
    }

    public int getTantype() {
        return tantype;
    }

    public Integer getType() {
        return type;
    }

    public Long getDid() {
        return did;
    }

    public Long getChapterId() {
        return chapterId;
    }

    public String getUrl() {
        return url;
    }
}
