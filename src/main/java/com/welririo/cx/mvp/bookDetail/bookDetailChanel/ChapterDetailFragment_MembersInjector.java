/*
 * Supplies a ChapterDetailFragment with its presenter and event bus. Each injectMembers call takes
 * a new value from both providers, passes the presenter to BaseFragmentInjector.injectPresenter,
 * then stores the bus in the fragment's rxBus field through injectRxBus. create is a static
 * shortcut for the constructor, and injectRxBus can be used on its own to set only the bus.
 */
package com.welririo.cx.mvp.bookDetail.bookDetailChanel;

import com.welririo.cx.base.BaseFragmentInjector;

import app.bus.RxBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChapterDetailFragment_MembersInjector
    implements MembersInjector<ChapterDetailFragment> {
  private final Provider<ChapterDetailPresenter> chapterPresenterProvider;

  private final Provider<RxBus> rxBusProvider;

  public ChapterDetailFragment_MembersInjector(
      Provider<ChapterDetailPresenter> chapterPresenterProvider, Provider<RxBus> rxBusProvider) {
    this.chapterPresenterProvider = chapterPresenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<ChapterDetailFragment> create(
      Provider<ChapterDetailPresenter> chapterPresenterProvider, Provider<RxBus> rxBusProvider) {
    return new ChapterDetailFragment_MembersInjector(chapterPresenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(ChapterDetailFragment instance) {
    BaseFragmentInjector.injectPresenter(instance, chapterPresenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.welririo.cx.mvp.bookDetail.bookDetailChanel.ChapterDetailFragment.rxBus")
  public static void injectRxBus(
      ChapterDetailFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
