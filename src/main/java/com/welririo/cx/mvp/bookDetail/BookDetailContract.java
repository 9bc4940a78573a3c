/*
 * Declares the callbacks BookDetailPresenter uses to push the book, the recommendations, the
 * comments and errors into the detail view.
 */
package com.welririo.cx.mvp.bookDetail;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.GuessLikeResponse;
import com.welririo.cx.bean.comic.PreloadComicComment;

import java.util.List;

/**
 * The detail tab's view: the book, the recommendations and the hot comments.
 */
public interface BookDetailContract {
    interface BookDetailView extends BaseComponent.MvpView {
        void showGuessLike(GuessLikeResponse response);

        /**
         * Comments arrive already wrapped as PreloadComicComment, and the presenter never passes
         * null here.
         */
        void showComments(List<PreloadComicComment> list);

        void showBookDetail(BookListModel book);

        void showError(String msg);

        void onDataReady(Object obj);

        void onExtraReady(Object obj);
    }
}
