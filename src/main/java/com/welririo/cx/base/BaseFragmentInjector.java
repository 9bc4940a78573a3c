/*
 * Static helpers that assign a presenter to the protected field of a BaseFragment or BaseActivity.
 * Java allows that access only from the same package, and the private constructor prevents
 * instances.
 */
package com.welririo.cx.base;

/**
 * Lets injectors in other packages set the protected presenter of the base screens.
 */
public final class BaseFragmentInjector {

    private BaseFragmentInjector() {
    }

    public static <P extends BaseComponent.MvpPresenter> void injectPresenter(BaseFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }

    public static <P extends BaseComponent.MvpPresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
