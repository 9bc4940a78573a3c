/*
 * Defines the history screen's MVP pair: the presenter deletes entries and loads pages of read
 * history, and the view receives a full list, an appended page or a delete result.
 */
package com.welririo.cx.mvp.history;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.BookListModel;

import java.util.List;

public interface HistoryContract {
    interface HistoryContractPresenter extends BaseComponent.MvpPresenter<HistoryContractView> {
        void deleteHistory(String ids, String token);

        void loadBookPage(String token, String queryType, String curSort, String action, int page);
    }

    interface HistoryContractView extends BaseComponent.MvpView {
        void showBooks(List<BookListModel> books);

        void showDeleteResult(Object object);

        void appendBooks(List<BookListModel> books);
    }
}
