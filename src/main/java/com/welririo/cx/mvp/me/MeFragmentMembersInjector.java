/*
 * Fills a MeFragment's injected fields from two providers: first a MePresenter passed to
 * BaseFragmentInjector.injectPresenter, then an RxBus written directly to mRxBus. Each
 * injectMembers call asks each provider once.
 */
package com.welririo.cx.mvp.me;

import app.bus.RxBus;

import com.welririo.cx.base.BaseFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MeFragmentMembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MePresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public MeFragmentMembersInjector(Provider<MePresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MePresenter> presenterProvider,
      Provider<RxBus> rxBusProvider) {
    return new MeFragmentMembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * The annotation names the field this method writes; mRxBus is package-private so this class can
   * assign it.
   */
  @InjectedFieldSignature("com.welririo.cx.mvp.me.MeFragment.mRxBus")
  public static void injectRxBus(MeFragment instance, RxBus rxBus) {
    instance.mRxBus = rxBus;
  }
}
