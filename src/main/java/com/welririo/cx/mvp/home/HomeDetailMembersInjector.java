/*
 * Dagger members injector for the home detail fragment: injectMembers pulls one HomeIndexPresenter
 * and one RxBus from the providers given at construction and stores them in the fragment,
 * presenter first through BaseFragmentInjector, then the bus through injectRxBus.
 */
package com.welririo.cx.mvp.home;

import com.welririo.cx.base.BaseFragmentInjector;

import app.bus.RxBus;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeDetailMembersInjector implements MembersInjector<HomeDetailFragment> {
    private final Provider<HomeIndexPresenter> presenterProvider;
    private final Provider<RxBus> busProvider;

    public HomeDetailMembersInjector(Provider<HomeIndexPresenter> mPresenterProvider, Provider<RxBus> mRxBusProvider) {
        this.presenterProvider = mPresenterProvider;
        this.busProvider = mRxBusProvider;
    }

    @Override
    public void injectMembers(HomeDetailFragment instance) {
        BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
        injectRxBus(instance, busProvider.get());
    }

    public static MembersInjector<HomeDetailFragment> create(Provider<HomeIndexPresenter> mPresenterProvider, Provider<RxBus> mRxBusProvider) {
        return new HomeDetailMembersInjector(mPresenterProvider, mRxBusProvider);
    }

    /**
     * Static and public so the bus can be set without an injector instance; the annotation records
     * the fragment field it writes.
     */
    @InjectedFieldSignature("com.welririo.cx.mvp.home.HomeDetailFragment.mRxBus")
    public static void injectRxBus(HomeDetailFragment instance, RxBus rxBus) {
        instance.mRxBus = rxBus;
    }
}
