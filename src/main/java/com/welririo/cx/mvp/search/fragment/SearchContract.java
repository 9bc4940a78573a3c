/*
 * Defines the search screen's MVP contract. The view receives keyword comic results, engine
 * results, suggestions and the hot-search list. The presenter offers the requests that fill them.
 * SearchComicPresenter implements the presenter side and calls every view method except
 * showComicSuggestions.
 */
package com.welririo.cx.mvp.search.fragment;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.ComicHotSearchEntity;
import com.welririo.cx.bean.comic.ComicSearchEntity;
import com.welririo.cx.bean.comic.EnginSearchEntity;

import java.util.List;

public interface SearchContract {
    interface SearchContractView extends BaseComponent.BaseView {
        void showComicResults(ComicSearchEntity searchEntity);

        void showEngineResults(List<EnginSearchEntity> engineResults);

        void showComicSuggestions(ComicSearchEntity searchEntity);

        void showHotSearch(ComicHotSearchEntity hotSearch);
    }

    interface SearchPresenter extends BaseComponent.MvpPresenter<SearchContractView> {
        void searchFromEngine(String key);
        void loadHotSearch();
        void extractEngineResults(String html);
        void searchComics(String key);
    }
}
