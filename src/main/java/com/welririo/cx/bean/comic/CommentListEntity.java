/*
 * A comment with its author nick, text, like count and like flag; it implements Serializable.
 */
package com.welririo.cx.bean.comic;

import java.io.Serializable;

public class CommentListEntity implements Serializable {
    private Long id;
    private String nick;
    private String content;
    private Integer like_count;
    private Integer has_like;

    public Long getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public Integer getHas_like() {
        return has_like;
    }

    /**
     * Only the like count and has_like flag can change; both are boxed and read null until
     * assigned.
     */
    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public void setHas_like(Integer has_like) {
        this.has_like = has_like;
    }
}
