/*
 * Keeps one view reference between attachView and detachView. After detach, getView returns null,
 * so results that arrive late must not touch the view unchecked.
 */
package com.welririo.cx.base;

/**
 * Holds the attached view; requests check isViewAttached before calling back.
 */
public class BasePresenter<V> implements BaseComponent.MvpPresenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    protected boolean isViewAttached() {
        return view != null;
    }

    protected V getView() {
        return view;
    }
}
