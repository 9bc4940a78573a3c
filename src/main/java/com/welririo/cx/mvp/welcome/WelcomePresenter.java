/*
 * Welcome presenter with a no-argument @Inject constructor for Dagger. loadRecommend has an empty
 * body, so calling it has no effect.
 */
package com.welririo.cx.mvp.welcome;

import com.welririo.cx.base.BasePresenter;

import javax.inject.Inject;

public class WelcomePresenter extends BasePresenter<WelcomeContract.WelcomeView> implements WelcomeContract.WelcomePresenter {
    private final static String TAG = "RecommendWatchPresenter";
    private WelcomeContract.WelcomeView view;

    @Inject
    public WelcomePresenter() {

    }
    @Override
    public void loadRecommend(String uidstr, String accstr) {
    }
}
