/*
 * Dagger factory for WelcomePresenter. getInstance returns one shared factory, created lazily
 * through the holder class, while get and createPresenter build a new presenter on every call.
 */
package com.welririo.cx.mvp.welcome;

import dagger.internal.Factory;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {

    private static final class InstanceHolder {
        private static final WelcomePresenter_Factory INSTANCE = new WelcomePresenter_Factory();
    }

    public static WelcomePresenter_Factory getInstance() {

        return InstanceHolder.INSTANCE;
    }
    public static WelcomePresenter createPresenter() {

        return new WelcomePresenter();
    }

    @Override
    public WelcomePresenter get() {

        return createPresenter();
    }
}
