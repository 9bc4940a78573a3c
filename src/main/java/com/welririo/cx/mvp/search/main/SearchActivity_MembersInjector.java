/*
 * Fills a SearchActivity's injected fields from three providers. create or the constructor stores
 * the providers, and injectMembers pulls one value from each and writes it into the activity. The
 * static inject methods each write a single field, so a caller can set one field without the
 * others.
 */
package com.welririo.cx.mvp.search.main;

import app.bus.RxBus;

import com.welririo.cx.base.BaseFragmentInjector;
import com.welririo.cx.mvp.search.fragment.SearchComicPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the presenter through the base hook, then the two RxBus fields. mBus and mRxBus come
 * from separate providers, so whether they get the same bus depends on how
 * RxBus is provided.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchComicPresenter> presenterProvider;

  private final Provider<RxBus> mBusProvider;

  private final Provider<RxBus> mRxBusProvider;

  public SearchActivity_MembersInjector(Provider<SearchComicPresenter> presenterProvider,
      Provider<RxBus> mBusProvider, Provider<RxBus> mRxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.mBusProvider = mBusProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  /**
   * Does the same as the constructor; the providers are only stored here, so nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<SearchComicPresenter> presenterProvider, Provider<RxBus> mBusProvider,
      Provider<RxBus> mRxBusProvider) {
    return new SearchActivity_MembersInjector(presenterProvider, mBusProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The presenter goes in first through the shared base helper. Each get() runs once per
    // injected activity.
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMRxBus(instance, mRxBusProvider.get());
  }

  /**
   * The field is assigned directly, so mBus must stay visible to this package; the annotation
   * records which field this method fills.
   */
  @InjectedFieldSignature("com.welririo.cx.mvp.search.main.SearchActivity.mBus")
  public static void injectMBus(SearchActivity instance, RxBus mBus) {
    instance.mBus = mBus;
  }

  @InjectedFieldSignature("com.welririo.cx.mvp.search.main.SearchActivity.mRxBus")
  public static void injectMRxBus(SearchActivity instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
