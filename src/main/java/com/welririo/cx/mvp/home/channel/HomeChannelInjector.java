/*
 * Gives a HomeChannelActivity a new HomeChannelPresenter through BaseFragmentInjector and sets its
 * mBus to the RxBus instance.
 */
package com.welririo.cx.mvp.home.channel;

import com.welririo.cx.base.BaseFragmentInjector;

import app.bus.RxBus;

/**
 * Fills HomeChannelActivity's presenter (through the base package helper) and its RxBus.
 */
public final class HomeChannelInjector {
    private HomeChannelInjector() {
    }

    /**
     * Must run before the activity uses its presenter or bus; each call creates a new presenter.
     */
    public static void inject(HomeChannelActivity instance) {
        BaseFragmentInjector.injectPresenter(instance, new HomeChannelPresenter());
        instance.mBus = RxBus.getInstance();
    }
}
