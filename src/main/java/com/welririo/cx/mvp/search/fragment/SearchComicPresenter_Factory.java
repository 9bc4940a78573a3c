/*
 * Dagger factory that builds SearchComicPresenter through its no-argument @Inject constructor. It
 * hands out one shared factory, but get() returns a new presenter on each call.
 */
package com.welririo.cx.mvp.search.fragment;

import dagger.internal.Factory;

public final class SearchComicPresenter_Factory implements Factory<SearchComicPresenter> {
  @Override
  public SearchComicPresenter get() {
    return newInstance();
  }

  public static SearchComicPresenter_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static SearchComicPresenter newInstance() {
    return new SearchComicPresenter();
  }

  /**
   * The holder class is loaded on first use of create(), which creates the single factory instance
   * lazily.
   */
  private static final class SingletonHolder {
    private static final SearchComicPresenter_Factory INSTANCE = new SearchComicPresenter_Factory();
  }
}
