/*
 * Injects three activities by assembling their members injectors by hand: each inject call pairs a
 * presenter source with an RxBus provider and applies it to the given activity. Nothing is cached
 * between calls, so every injection makes fresh injector objects.
 */
package com.welririo.cx.di.component;

import app.bus.RxBus;

import com.welririo.cx.base.BaseFragmentInjector;
import com.welririo.cx.mvp.bookchapter.ComicChapterPresenter;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity_MembersInjector;
import com.welririo.cx.mvp.history.HistoryActivity;
import com.welririo.cx.mvp.history.HistoryPresenterFactory;
import com.welririo.cx.mvp.search.fragment.SearchComicPresenter_Factory;
import com.welririo.cx.mvp.search.main.SearchActivity;
import com.welririo.cx.mvp.search.main.SearchActivity_MembersInjector;

/**
 * Injects activities with the generated-style factories and members injectors.
 */
public class ActivityComponent {

    public void inject(SearchActivity activity) {
        // RxBus::getInstance is passed twice, so both bus-typed dependencies resolve to whatever
        // that method returns.
        SearchActivity_MembersInjector.create(SearchComicPresenter_Factory.create(), RxBus::getInstance, RxBus::getInstance)
                .injectMembers(activity);
    }

    public void inject(ComicChapterActivity activity) {
        // A constructor reference as the provider means each call to it yields a new
        // ComicChapterPresenter.
        ComicChapterActivity_MembersInjector.create(ComicChapterPresenter::new, RxBus::getInstance).injectMembers(activity);
    }

    public void inject(HistoryActivity activity) {
        // No members injector here: one presenter is taken from HistoryPresenterFactory and handed
        // to BaseFragmentInjector.
        BaseFragmentInjector.injectPresenter(activity, HistoryPresenterFactory.getInstance().get());
    }
}
