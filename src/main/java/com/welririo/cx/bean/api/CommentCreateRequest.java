/*
 * Request body holding a comment's comic id, chapter id and text, fixed at construction with no
 * getters or setters.
 */
package com.welririo.cx.bean.api;

public class CommentCreateRequest {
    private String comicId;
    private String chapterId;
    private String content;

    public CommentCreateRequest(String comicId, String chapterId, String content) {
        this.comicId = comicId;
        this.chapterId = chapterId;
        this.content = content;
    }
}
