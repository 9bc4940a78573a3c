/*
 * Dagger factory for HomeIndexPresenter: get() and create() each build a new presenter with the
 * no-argument constructor, while getInstance() returns one shared factory that the holder class
 * creates on first use.
 */
package com.welririo.cx.mvp.home;

import dagger.internal.Factory;

public final class HomeIndexPresenter_Factory implements Factory<HomeIndexPresenter> {
    public HomeIndexPresenter_Factory() {
    }

    public static HomeIndexPresenter_Factory getInstance() {
        return HomeIndexPresenter_Factory.InstanceHolder.INSTANCE;
    }

    public static HomeIndexPresenter create() {
        return new HomeIndexPresenter();
    }

    @Override
    public HomeIndexPresenter get() {
        return create();
    }

    private static final class InstanceHolder {
        private static final HomeIndexPresenter_Factory INSTANCE = new HomeIndexPresenter_Factory();

        private InstanceHolder() {
        }
    }
}
