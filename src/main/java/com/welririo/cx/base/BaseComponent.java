/*
 * Groups three nested contracts. MvpView covers what presenters may ask of a screen, including a
 * transformer that ties Rx streams to its lifecycle. BaseView adds optional refresh and error
 * hooks, and MvpPresenter covers attaching and detaching the view.
 */
package com.welririo.cx.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Namespace for the MVP contracts every screen and presenter builds on.
 */
public interface BaseComponent {

    interface MvpView {
        void dismissLoading();

        void showProgress(String msg, int progress);

        void showMessage(String msg);

        <T> LifecycleTransformer<T> bindLifecycle();

        void close();

        void showToast(String message);
    }

    /**
     * A view with a refreshable list and an error state; both default to doing nothing.
     */
    interface BaseView extends MvpView {
        default void hideRefreshing() {
        }

        default void showError(String msg) {
        }
    }

    interface MvpPresenter<V> {
        void attachView(V view);

        void detachView();
    }
}
