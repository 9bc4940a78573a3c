/*
 * Wraps one comment, fixed at construction; BookDetailPresenter builds one per hot comment it
 * receives.
 */
package com.welririo.cx.bean.comic;

public class PreloadComicComment {
    private CommentListEntity comment;

    public PreloadComicComment(CommentListEntity comment) {
        this.comment = comment;
    }

    public CommentListEntity getComment() {
        return comment;
    }
}
