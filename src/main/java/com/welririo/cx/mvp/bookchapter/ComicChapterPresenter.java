/*
 * Sends the reader's network requests and turns each response into one call on the chapter view.
 * Every request follows the same path: a ComicApi call made by ApiClient, passed through
 * IoMainSchedulers.ioMain, tied to the view by bindLifecycle, and handled by a BaseObserver.
 * Chapter fetches read the stored chapterId, so setChapterId or init must run before loadChapter
 * or loadChapterAfterAd. All three chapter fetches share showChapter, which picks the view
 * callback from the type string.
 */
package com.welririo.cx.mvp.bookchapter;

import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.base.BasePresenter;
import com.welririo.cx.bean.api.IdPageRequest;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.bean.comic.ChapterAdEntity;
import com.welririo.cx.bean.comic.ChapterListModel;
import com.welririo.cx.bean.comic.CouponRewardEntity;
import com.welririo.cx.bean.comic.PreviewComicChapterEntity;
import com.welririo.cx.bean.db.DBChapters;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;

import cartoon.service.ComicApi;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the reader. It keeps the id of the chapter the next load fetches.
 */
public class ComicChapterPresenter extends BasePresenter<ComicChapterContract.ComicChapterView> {

    /**
     * Chapter id used by loadChapter and loadChapterAfterAd. It is 0 until set and is sent as its
     * decimal text, so 42 becomes "42".
     */
    private long chapterId;

    @Inject
    public ComicChapterPresenter() {
    }

    /**
     * Widens the int id to long and stores it for the next chapter load; the view is reached later
     * through getView().
     */
    public void init(ComicChapterContract.ComicChapterView view, int chapterId) {
        setChapterId(chapterId);
    }

    public void setChapterId(long id) {
        this.chapterId = id;
    }

    /**
     * Asks ApiClient for a ComicApi on every request instead of holding one instance.
     */
    private ComicApi api() {
        return ApiClient.create(ComicApi.class);
    }

    /**
     * type "default" opens the chapter, "up" appends the next one, "down" puts the previous one
     * in front.
     */
    public void loadChapter(String deviceId, String type) {
        // Routes the result by type through showChapter to onChapterLoaded, onNextChapter or
        // onPreviousChapter.
        showChapter(api().getBookChapters(new IdRequest(chapterId + "")), type);
    }

    public void loadChapterAfterAd(String type, String deviceId, String channel) {
        // Uses the same routing as loadChapter, but fetches through getVideoChapters.
        showChapter(api().getVideoChapters(new IdRequest(chapterId + "")), type);
    }

    private void showChapter(Observable<ResponseDateT<DBChapters>> call, String type) {
        // The view is read once when the request starts, and both callbacks use this same
        // reference.
        final ComicChapterContract.ComicChapterView view = getView();
        call.compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT<DBChapters>>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<DBChapters>>() {
                    @Override
                    public void onSuccess(ResponseDateT<DBChapters> response) {
                        DBChapters chapter = response.getData();
                        // Example: "up" goes to onNextChapter and "down" to onPreviousChapter.
                        // "default" or any other string, including null, goes to onChapterLoaded.
                        if ("up".equals(type)) {
                            view.onNextChapter(chapter);
                        } else if ("down".equals(type)) {
                            view.onPreviousChapter(chapter);
                        } else {
                            view.onChapterLoaded(chapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Every failure dismisses loading first. A failed page turn only shows a
                        // toast, so the open chapter stays; a failed first load passes null to
                        // onChapterLoaded.
                        view.dismissLoading();
                        if ("up".equals(type) || "down".equals(type)) {
                            view.showToast("网络加载失败");
                        } else {
                            view.onChapterLoaded(null);
                        }
                    }
                });
    }

    /**
     * Fetches the chapter the order unlocked.
     */
    public void queryOrder(String orderId, String deviceId, String channel) {
        // Sends the order id rather than chapterId and always routes as "default", so the result
        // replaces the chapter on screen.
        showChapter(api().getCouponChapters(new IdRequest(orderId)), "default");
    }

    public void loadBookDetail(String bookId, String type) {
        final ComicChapterContract.ComicChapterView view = getView();
        // type is not part of the request. It is handed back unchanged to onBookLoaded, so the
        // view can tell why it asked.
        api().getBookDetail(new IdRequest(bookId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT<BookListModel>>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onSuccess(ResponseDateT<BookListModel> response) {
                        view.onBookLoaded(response.getData(), type);
                    }
                });
    }

    public void loadChapterList(String deviceId, String bookId, String page, String pageSize, String type) {
        final ComicChapterContract.ComicChapterView view = getView();
        // page and pageSize travel as strings inside IdPageRequest. The list reaches the view as
        // returned, which may be null.
        api().getChapterList(new IdPageRequest(bookId, page, pageSize))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT<List<ChapterListModel>>>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public void onSuccess(ResponseDateT<List<ChapterListModel>> response) {
                        view.onChapterListLoaded(response.getData());
                    }
                });
    }

    public void loadReadRecord(String bookId, String uid, String deviceId) {
        final ComicChapterContract.ComicChapterView view = getView();
        // Only bookId is sent. A successful reply just triggers onRequestComplete, and its data is
        // not read.
        api().updateReadComic(new IdRequest(bookId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT response) {
                        view.onRequestComplete();
                    }
                });
    }

    public void loadChapterAd(String channel) {
        final ComicChapterContract.ComicChapterView view = getView();
        api().getChapterAds()
                .compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT<ChapterAdEntity>>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ChapterAdEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<ChapterAdEntity> response) {
                        view.onChapterAdLoaded(response.getData());
                    }
                });
    }

    /**
     * Any tap toggles the menu. isViewAttached skips the call when no view is attached.
     */
    public void onReaderTap(float x, float y) {
        if (isViewAttached()) {
            getView().toggleMenu();
        }
    }

    public void likeChapter(String deviceId, String uid, String token, String chapterId) {
        final ComicChapterContract.ComicChapterView view = getView();
        // Sends the chapterId argument, not the presenter's stored field.
        api().likeChapter(new IdRequest(chapterId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT<CouponRewardEntity>>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<CouponRewardEntity> response) {
                        // Code "200" counts as success. Any other code shows the server's message
                        // as a toast.
                        if ("200".equals(response.getCode())) {
                            view.showCouponReward(response.getData());
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server whether the chapter is locked for this user; if so the unlock page shows.
     */
    public void loadUnlockInfo(String chapterId, ComicChapterContract.ComicChapterView view) {
        // Uses the view passed in rather than getView() for both lifecycle binding and callbacks.
        api().getChapterPreview(new IdRequest(chapterId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT<PreviewComicChapterEntity>>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<PreviewComicChapterEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<PreviewComicChapterEntity> response) {
                        PreviewComicChapterEntity preview = response.getData();
                        // The unlock page shows only when lock is exactly 1. Null data, a null
                        // lock or any other value, such as 0, changes nothing. For example, coupon
                        // 3 gives the hint "我的阅读券3张".
                        if (preview != null && preview.getLock() != null && preview.getLock() == 1) {
                            view.onChapterDetail("我的阅读券" + preview.getCoupon() + "张", preview.getChapter());
                        }
                    }
                });
    }

    public void addCollect(String deviceId, String comicId) {
        final ComicChapterContract.ComicChapterView view = getView();
        api().addToBookcase(new IdRequest(comicId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT response) {
                        // A reply with any code other than "200" is dropped without telling the
                        // view.
                        if ("200".equals(response.getCode())) {
                            view.showCollectSuccess(response.getData());
                        }
                    }
                });
    }

    public void cancelCollect(String deviceId, String comicId) {
        final ComicChapterContract.ComicChapterView view = getView();
        // The response is not inspected; only BaseObserver's own handling applies.
        api().removeFromBookcase(new IdRequest(comicId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                });
    }

    public void likeComment(String uid, String token, String commentId) {
        final ComicChapterContract.ComicChapterView view = getView();
        api().likeComment(new IdRequest(commentId))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.<ResponseDateT>bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                });
    }
}
