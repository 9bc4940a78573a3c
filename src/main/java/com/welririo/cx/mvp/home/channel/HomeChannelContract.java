/*
 * Declares the presenter and view for the paged list of one home tab. The presenter loads a page
 * by tab id and sends the result to the view's refresh or load-more callback according to the
 * action string.
 */
package com.welririo.cx.mvp.home.channel;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.BookListModel;

import java.util.List;

/**
 * Contract of the paged list of one home tab.
 */
public interface HomeChannelContract {
    interface Presenter extends BaseComponent.MvpPresenter<HomeChannelView> {
        /**
         * action "up" appends the page; "down" and "default" replace the list.
         */
        void loadPage(String tabId, String action, int page);
    }

    interface HomeChannelView extends BaseComponent.MvpView {
        /**
         * Both callbacks receive the response data as it came, which may be null.
         */
        void onRefreshSuccess(List<BookListModel> data);

        void onLoadMoreSuccess(List<BookListModel> data);

        void showError(String msg);
    }
}
