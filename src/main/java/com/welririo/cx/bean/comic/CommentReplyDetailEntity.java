/*
 * A single comment plus a list of further comments, both read-only here.
 */
package com.welririo.cx.bean.comic;

import java.util.List;

public class CommentReplyDetailEntity {
    private CommentListEntity comment;
    private List<CommentListEntity> list;

    public CommentListEntity getComment() {
        return comment;
    }

    public List<CommentListEntity> getList() {
        return list;
    }
}
