/*
 * Requests one page of a home tab from getMoreRecommendations and sends the result to the attached
 * view. The action string decides whether the view appends the page or replaces its list. A
 * failure also dismisses the view's loading state.
 */
package com.welririo.cx.mvp.home.channel;

import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.base.BasePresenter;
import com.welririo.cx.bean.api.IdPageRequest;
import com.welririo.cx.bean.comic.BookListModel;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;

import java.util.List;

import javax.inject.Inject;

import cartoon.service.ComicApi;

/**
 * Loads the pages of one home tab from the "more recommendations" endpoint.
 */
public class HomeChannelPresenter extends BasePresenter<HomeChannelContract.HomeChannelView>
        implements HomeChannelContract.Presenter {
    /**
     * Three items per page, sent as text because IdPageRequest takes strings here.
     */
    private static final String PAGE_SIZE = "3";

    @Inject
    public HomeChannelPresenter() {
    }

    @Override
    public void loadPage(String tabId, String action, int page) {
        // With no view attached no request is made.
        if (!isViewAttached()) {
            return;
        }
        // The view is taken once, and both callbacks use this reference.
        HomeChannelContract.HomeChannelView view = getView();
        ApiClient.create(ComicApi.class)
                .getMoreRecommendations(new IdPageRequest(tabId, String.valueOf(page), PAGE_SIZE))
                .compose(IoMainSchedulers.ioMain())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public void onSuccess(ResponseDateT<List<BookListModel>> response) {
                        // Any action other than "up", including "down", "default" or null, is
                        // treated as a refresh.
                        if ("up".equals(action)) {
                            view.onLoadMoreSuccess(response.getData());
                        } else {
                            view.onRefreshSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Loading is dismissed before the error is shown; the success path does
                        // not dismiss it here.
                        view.dismissLoading();
                        view.showError(e.getMessage());
                    }
                });
    }
}
