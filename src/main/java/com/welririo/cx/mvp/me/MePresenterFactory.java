/*
 * Dagger factory returning a new MePresenter on every get call; getInstance returns one shared
 * factory created when InstanceHolder is first used.
 */
package com.welririo.cx.mvp.me;

import dagger.internal.Factory;

public final class MePresenterFactory implements Factory<MePresenter> {
    @Override
    public MePresenter get() {
        return newPresenter();
    }

    public static MePresenterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MePresenter newPresenter() {
        return new MePresenter();
    }

    private static final class InstanceHolder {
        private static final MePresenterFactory INSTANCE = new MePresenterFactory();
    }
}
