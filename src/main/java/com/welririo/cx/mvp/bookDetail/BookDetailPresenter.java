/*
 * Presenter for the detail tab: each load method issues one ComicApi call through ApiClient with
 * an IdRequest of the comic id, runs it on io with results on the main thread, binds it to the
 * view's lifecycle and reports success or failure back to the view. loadDetail starts all three
 * requests at once, refreshDetail reloads only the book and refreshData only the comments. No
 * state is kept between calls, so the methods can be called in any order and any number of times.
 */
package com.welririo.cx.mvp.bookDetail;

import android.content.Context;

import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.base.BasePresenter;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.CommentListEntity;
import com.welririo.cx.bean.comic.GuessLikeResponse;
import com.welririo.cx.bean.comic.PreloadComicComment;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;

import cartoon.service.ComicApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the detail tab: the book, "guess you like" and the hot comments. The user's uid and token
 * travel as request headers, so they are not sent again here.
 */
public class BookDetailPresenter extends BasePresenter<BookDetailContract.BookDetailView> {

    @Inject
    public BookDetailPresenter() {
    }

    public void loadDetail(String comicId, String uid, String token) {
        // The three requests run independently, so their results can reach the view in any order
        // and one failing does not stop the others.
        loadBook(comicId);
        loadGuessLike(comicId);
        loadComments(comicId);
    }

    public void refreshDetail(String comicId, Context context) {
        // Only the book is reloaded; recommendations and comments keep what the view already
        // shows.
        loadBook(comicId);
    }

    public void refreshData(String comicId) {
        // Reloads the comments alone, replacing the list through showComments.
        loadComments(comicId);
    }

    private void loadBook(String comicId) {
        // The view is read once when the call starts, and the callbacks below use that captured
        // reference rather than asking again.
        BookDetailContract.BookDetailView view = getView();
        ApiClient.create(ComicApi.class)
                .getBookDetail(new IdRequest(comicId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onSuccess(ResponseDateT<BookListModel> response) {
                        view.showBookDetail(response.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Every failure goes to showError with the throwable's message, which can
                        // be null for exceptions created without one.
                        view.showError(e.getMessage());
                    }
                });
    }

    private void loadGuessLike(String comicId) {
        BookDetailContract.BookDetailView view = getView();
        ApiClient.create(ComicApi.class)
                .getGuessLike(new IdRequest(comicId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<GuessLikeResponse>>() {
                    @Override
                    public void onSuccess(ResponseDateT<GuessLikeResponse> response) {
                        view.showGuessLike(response.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    private void loadComments(String comicId) {
        BookDetailContract.BookDetailView view = getView();
        ApiClient.create(ComicApi.class)
                .getHotComments(new IdRequest(comicId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<CommentListEntity>>>() {
                    @Override
                    public void onSuccess(ResponseDateT<List<CommentListEntity>> response) {
                        // A null data list yields an empty list, so showComments always receives a
                        // list; three comments from the server become three wrappers in the same
                        // order.
                        List<PreloadComicComment> comments = new ArrayList<>();
                        if (response.getData() != null) {
                            for (CommentListEntity comment : response.getData()) {
                                comments.add(new PreloadComicComment(comment));
                            }
                        }
                        view.showComments(comments);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }
}
