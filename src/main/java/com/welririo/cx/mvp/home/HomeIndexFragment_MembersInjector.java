package com.welririo.cx.mvp.home;

import com.welririo.cx.base.BaseComponent.MvpPresenter;
import com.welririo.cx.base.BaseFragmentInjector;

import app.bus.RxBus;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields. Base members go through BaseFragmentInjector first, and
 * mRxBus is set after that.
 */
public final class HomeIndexFragment_MembersInjector implements MembersInjector<HomeIndexFragment> {
    private final Provider<MvpPresenter> baseProvider;
    private final Provider<RxBus> busProvider;

    public HomeIndexFragment_MembersInjector(Provider<MvpPresenter> baseProvider,
                                             Provider<RxBus> busProvider) {
        this.baseProvider = baseProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<HomeIndexFragment> create(Provider<MvpPresenter> baseProvider, Provider<RxBus> busProvider) {
        return new HomeIndexFragment_MembersInjector(baseProvider, busProvider);
    }

    /**
     * mRxBus is assigned directly, so the field must stay visible to this package.
     */
    @InjectedFieldSignature("com.welririo.cx.mvp.home.HomeIndexFragment.mRxBus")
    public static void injectMRxBus(HomeIndexFragment instance, RxBus mRxBus) {
        instance.mRxBus = mRxBus;
    }

    @Override
    public void injectMembers(HomeIndexFragment instance) {
        // A new value is taken from each provider on every injection.
        BaseFragmentInjector.injectPresenter(instance, this.baseProvider.get());
        injectMRxBus(instance, this.busProvider.get());
    }
}
