/*
 * Dagger factory for HistoryPresenter: one lazily created factory instance, held in a nested
 * holder class, hands out a new presenter on every get or newInstance call.
 */
package com.welririo.cx.mvp.history;

import dagger.internal.Factory;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
    @Override
    public HistoryPresenter get() {
        return newInstance();
    }

    public static HistoryPresenterFactory getInstance() {
        return HistoryPresenterFactoryHolder.INSTANCE;
    }

    public static HistoryPresenter newInstance() {
        return new HistoryPresenter();
    }

    private static final class HistoryPresenterFactoryHolder {
        private static final HistoryPresenterFactory INSTANCE = new HistoryPresenterFactory();
    }
}
