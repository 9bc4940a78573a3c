/*
 * Holds the last-read comic and chapter that NoticeBinder turns into JSON with Gson; there are no
 * getters, so Gson reads the private fields directly.
 */
package com.welririo.cx.notice;

public class LastReadComic {
    private String comicId;
    private String chapterId;
    private String comicTitle;
    private String chapterTitle;
    private String pic;

    public LastReadComic(String comicId, String chapterId, String comicTitle, String chapterTitle, String pic) {
        this.comicId = comicId;
        this.chapterId = chapterId;
        this.comicTitle = comicTitle;
        this.chapterTitle = chapterTitle;
        this.pic = pic;
    }
}
