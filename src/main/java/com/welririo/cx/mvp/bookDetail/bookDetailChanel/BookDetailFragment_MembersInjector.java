/*
 * Fills a BookDetailFragment's dependencies from two providers. Each injectMembers call takes a
 * fresh value from both providers. It first hands the presenter to
 * BaseFragmentInjector.injectPresenter, then stores the bus in the fragment's rxBus field through
 * injectRxBus. The providers are fixed at construction, create is a static shortcut for the
 * constructor, and injectRxBus can be called on its own to set only the bus.
 */
package com.welririo.cx.mvp.bookDetail.bookDetailChanel;

import com.welririo.cx.base.BaseFragmentInjector;
import com.welririo.cx.mvp.bookDetail.BookDetailPresenter;

import app.bus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BookDetailFragment_MembersInjector
    implements MembersInjector<BookDetailFragment> {
  private final Provider<BookDetailPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public BookDetailFragment_MembersInjector(
      Provider<BookDetailPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<BookDetailFragment> create(
      Provider<BookDetailPresenter> presenterProvider, Provider<RxBus> rxBusProvider) {
    return new BookDetailFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(BookDetailFragment instance) {
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.welririo.cx.mvp.bookDetail.bookDetailChanel.BookDetailFragment.rxBus")
  public static void injectRxBus(BookDetailFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
