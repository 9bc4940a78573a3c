/*
 * Pairs the chapter-list screen's view callbacks with the requests its presenter accepts. The
 * presenter issues the network calls and answers through showDetail, showChapterList or
 * appendChapters, passing page numbers and sizes through as text.
 */
package com.welririo.cx.mvp.bookDetail.bookDetailChanel;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.ChapterListModel;

import java.util.List;

public interface ChapterDetailContract {
    interface ChapterDetailView extends BaseComponent.BaseView {
        void showDetail(Object data);
        void showChapterList(List<ChapterListModel> chapters);
        /**
         * Receives a further page; the fragment adds it after the rows already shown instead of
         * replacing them.
         */
        void appendChapters(List<ChapterListModel> chapters);
        void showBookList(BookListModel bookList);
    }

    interface Presenter extends BaseComponent.MvpPresenter<ChapterDetailView> {
        void loadBookDetail(String deviceid, String uid, String comicId);
        void receiveCoupon(String deviceid, String uid, String token, String chapterId);

        void loadChapters(String deviceId, String comicId, String page, String pageSize, String type);
	}
}
