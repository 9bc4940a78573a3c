/*
 * Hands out one shared factory instance, created lazily by the holder class; its get builds a new
 * ChapterDetailPresenter on every call, so the factory never reuses a presenter.
 */
package com.welririo.cx.mvp.bookDetail.bookDetailChanel;

import dagger.internal.Factory;

public final class ChapterDetailPresenter_Factory implements Factory<ChapterDetailPresenter> {
  public static ChapterDetailPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public ChapterDetailPresenter get() {
    return newPresenter();
  }

  public static ChapterDetailPresenter newPresenter() {
    return new ChapterDetailPresenter();
  }

  private static final class InstanceHolder {
    private static final ChapterDetailPresenter_Factory INSTANCE = new ChapterDetailPresenter_Factory();
  }
}
