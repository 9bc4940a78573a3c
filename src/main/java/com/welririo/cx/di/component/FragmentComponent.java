/*
 * Injects four fragments, each by creating its members injector from a presenter source and an
 * RxBus provider and applying it to the fragment. The presenter sources differ: factory instances
 * from getInstance for the home and me tabs, a constructor reference for the book detail, and a
 * newly created factory for the chapter list.
 */
package com.welririo.cx.di.component;

import app.bus.RxBus;

import com.welririo.cx.mvp.bookDetail.BookDetailPresenter;
import com.welririo.cx.mvp.bookDetail.bookDetailChanel.BookDetailFragment;
import com.welririo.cx.mvp.bookDetail.bookDetailChanel.BookDetailFragment_MembersInjector;
import com.welririo.cx.mvp.bookDetail.bookDetailChanel.ChapterDetailFragment;
import com.welririo.cx.mvp.bookDetail.bookDetailChanel.ChapterDetailFragment_MembersInjector;
import com.welririo.cx.mvp.bookDetail.bookDetailChanel.ChapterDetailPresenter_Factory;
import com.welririo.cx.mvp.home.HomeDetailFragment;
import com.welririo.cx.mvp.home.HomeDetailMembersInjector;
import com.welririo.cx.mvp.home.HomeIndexPresenter_Factory;
import com.welririo.cx.mvp.me.MeFragment;
import com.welririo.cx.mvp.me.MeFragmentMembersInjector;
import com.welririo.cx.mvp.me.MePresenterFactory;

/**
 * Injects fragments with the generated-style factories and members injectors.
 */
public class FragmentComponent {

    public void inject(HomeDetailFragment fragment) {
        // getInstance hands over one factory object, so whether presenters are shared between
        // fragments is up to that factory.
        HomeDetailMembersInjector.create(HomeIndexPresenter_Factory.getInstance(), RxBus::getInstance).injectMembers(fragment);
    }

    public void inject(MeFragment fragment) {
        MeFragmentMembersInjector.create(MePresenterFactory.getInstance(), RxBus::getInstance).injectMembers(fragment);
    }

    public void inject(BookDetailFragment fragment) {
        // BookDetailPresenter::new returns a new presenter on every provider call.
        BookDetailFragment_MembersInjector.create(BookDetailPresenter::new, RxBus::getInstance).injectMembers(fragment);
    }

    public void inject(ChapterDetailFragment fragment) {
        // create() builds a new factory on every inject call.
        ChapterDetailFragment_MembersInjector.create(ChapterDetailPresenter_Factory.create(), RxBus::getInstance).injectMembers(fragment);
    }
}
