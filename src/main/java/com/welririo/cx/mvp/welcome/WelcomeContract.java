/*
 * MVP contract for the welcome screen. The view can be told to go to the main screen, and the
 * presenter takes uidstr and accstr through loadRecommend.
 */
package com.welririo.cx.mvp.welcome;

import com.welririo.cx.base.BaseComponent;

public interface WelcomeContract {
    interface WelcomeView extends BaseComponent.MvpView {
        void navigateToMain();
    }
    interface WelcomePresenter extends BaseComponent.MvpPresenter<WelcomeView> {
        void loadRecommend(String uidstr, String accstr);
    }
}
