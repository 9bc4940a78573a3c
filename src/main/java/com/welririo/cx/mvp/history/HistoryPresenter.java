/*
 * Fetches the reader's comic history and deletes entries through ComicApi, passing results back to
 * the attached history view. Each public call returns at once when no view is attached, stores the
 * current view in a field, and builds a request whose response is tied to the view's lifecycle
 * before subscribing. Loaded pages are marked unselected and given item type 5 before delivery,
 * and the action argument then decides whether the view replaces or extends its list. Failures
 * only hide the loading indicator.
 */
package com.welririo.cx.mvp.history;

import cartoon.service.ComicApi;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.base.BasePresenter;
import com.welririo.cx.bean.api.IdRequest;
import com.welririo.cx.bean.api.PageRequestBase;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Function;

public class HistoryPresenter extends BasePresenter<HistoryContract.HistoryContractView>
        implements HistoryContract.HistoryContractPresenter {
    private static final String TAG = "HistoryCfPresenter";

    @Inject
    public HistoryPresenter() {

    }

    @Override
    public void deleteHistory(String ids, String token) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // The whole ids string goes into a single IdRequest, so one call sends one delete request.
        IdRequest request = new IdRequest(ids);
        ApiClient.create(ComicApi.class).deleteHistory(request)
                .compose(IoMainSchedulers.ioMain())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseDateT response) {
                        // The call counts as successful when the code is "200", leading zeros
                        // allowed, e.g. "0200"; any other code, a word included, is a failure.
                        if (response.getCode().matches("0*200")) {
                            view.showToast("删除成功");
                            view.showDeleteResult(response.getData());
                        } else {
                            view.showToast("删除失败,请重试");
                        }
                    }
                });

    }

    @Override
    public void loadBookPage(String token, String queryType, String curSort, String action, int page) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // Pages hold 21 items; page is passed through unchanged, so the caller keeps track of
        // which page comes next.
        PageRequestBase pageRequestBase = new PageRequestBase(page, 21);
        ApiClient.create(ComicApi.class).getReadHistory(pageRequestBase)
                .compose(IoMainSchedulers.ioMain())
                .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> response) throws Exception {
                        for (BookListModel model : response.getData()) {
                            model.setIsSelect(false);
                            model.itemType = 5;
                        }
                        return response;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseDateT<List<BookListModel>> response) {
                        // Any action other than "up", such as a refresh, replaces the shown list;
                        // "up" appends the page below the rows already shown.
                        if (!action.equals("up")) {
                            view.showBooks(response.getData());
                        } else {
                            view.appendBooks(response.getData());
                        }
                    }
                });
    }

    /**
     * Shared by both request chains: the observers read this field when their callbacks fire, so
     * it holds the view of the latest call.
     */
    private HistoryContract.HistoryContractView view;
}
