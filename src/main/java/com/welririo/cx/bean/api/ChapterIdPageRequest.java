/*
 * Paged request for one chapter of one comic. All four values are set once in the constructor, and
 * there are no getters or setters.
 */
package com.welririo.cx.bean.api;

public class ChapterIdPageRequest {
    private String chapterId;
    private String comicId;
    private int page;
    private int pageSize;

    public ChapterIdPageRequest(String chapterId, String comicId, int page, int pageSize) {
        this.chapterId = chapterId;
        this.comicId = comicId;
        this.page = page;
        this.pageSize = pageSize;
    }
}
