/*
 * Fills the reader activity's injected members from two Dagger providers. The constructor and
 * create only store the providers, so nothing is fetched until injectMembers runs. Each run asks
 * both providers again, first for the presenter and then for the bus.
 */
package com.welririo.cx.mvp.bookchapter;

import com.welririo.cx.base.BaseFragmentInjector;

import app.bus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector for ComicChapterActivity: the presenter, then the RxBus.
 */
public final class ComicChapterActivity_MembersInjector implements MembersInjector<ComicChapterActivity> {
  private final Provider<ComicChapterPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public ComicChapterActivity_MembersInjector(
      Provider<ComicChapterPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<ComicChapterActivity> create(
      Provider<ComicChapterPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new ComicChapterActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(ComicChapterActivity instance) {
    // The presenter is handed to BaseFragmentInjector before the bus is written. Whether get()
    // returns a new object or a shared one depends on each provider's scope.
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, so Dagger can match this setter to
   * the activity's injected rxBus field.
   */
  @InjectedFieldSignature("com.welririo.cx.mvp.bookchapter.ComicChapterActivity.rxBus")
  public static void injectRxBus(ComicChapterActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
