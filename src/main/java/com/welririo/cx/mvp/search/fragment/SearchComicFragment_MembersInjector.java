package com.welririo.cx.mvp.search.fragment;

import app.bus.RxBus;

import com.welririo.cx.base.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the presenter through the base fragment hook, then the two RxBus fields. mBus and mRxBus
 * come from separate providers, so whether they get the same bus depends on how RxBus is provided.
 */
public final class SearchComicFragment_MembersInjector implements MembersInjector<SearchComicFragment> {
  private final Provider<SearchComicPresenter> presenterProvider;

  private final Provider<RxBus> mBusProvider;

  private final Provider<RxBus> mRxBusProvider;

  public SearchComicFragment_MembersInjector(Provider<SearchComicPresenter> presenterProvider,
      Provider<RxBus> mBusProvider, Provider<RxBus> mRxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.mBusProvider = mBusProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<SearchComicFragment> create(
      Provider<SearchComicPresenter> presenterProvider, Provider<RxBus> mBusProvider,
      Provider<RxBus> mRxBusProvider) {
    return new SearchComicFragment_MembersInjector(presenterProvider, mBusProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(SearchComicFragment instance) {
    // The presenter goes in first through the shared base helper. Each get() runs once per
    // injected fragment.
    BaseFragmentInjector.injectBaseMembers(instance, presenterProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMRxBus(instance, mRxBusProvider.get());
  }

  @InjectedFieldSignature("com.welririo.cx.mvp.search.fragment.SearchComicFragment.mBus")
  public static void injectMBus(SearchComicFragment instance, RxBus mBus) {
    instance.mBus = mBus;
  }

  @InjectedFieldSignature("com.welririo.cx.mvp.search.fragment.SearchComicFragment.mRxBus")
  public static void injectMRxBus(SearchComicFragment instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
