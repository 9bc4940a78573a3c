package com.welririo.cx.mvp.bookchapter;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.ChapterAdEntity;
import com.welririo.cx.bean.comic.ChapterListModel;
import com.welririo.cx.bean.db.DBChapters;

import java.util.List;

/**
 * Declares the callbacks through which the chapter presenter delivers every request result to the
 * reader screen, one method per kind of outcome. onChapterLoaded also receives null when a default
 * chapter load fails.
 */
public interface ComicChapterContract {

    interface ComicChapterView extends BaseComponent.MvpView {

        void onChapterLoaded(DBChapters chapter);

        /**
         * type is the one passed to loadBookDetail ("chapter" or "share").
         */
        void onBookLoaded(BookListModel book, String type);

        void showTitle(String text);

        void showSubtitle(String subtitle);

        /**
         * onNextChapter and onPreviousChapter answer loads of type "up" and "down". A failed load
         * of either type shows a toast instead of calling these methods.
         */
        void onNextChapter(DBChapters chapter);

        void onPreviousChapter(DBChapters chapter);

        void onChapterListLoaded(List<ChapterListModel> list);

        void toggleMenu();

        void onChapterAdLoaded(ChapterAdEntity entity);

        /**
         * The chapter is locked for this user.
         */
        void onChapterDetail(String signName, DBChapters chapter);

        /**
         * The presenter calls this with the like response's data only when the response code is
         * "200".
         */
        void showCouponReward(Object reward);

        void showCouponDialog(Long increase, Long total);

        void showCollectSuccess(Object data);

        void onRequestComplete();
    }
}
