/*
 * Dagger factory for CampaignPresenter. One shared factory is created lazily through the
 * holder-class idiom, and every get call builds a new presenter through createPresenter instead of
 * reusing one.
 */
package com.welririo.cx.mvp.webdetail;

import dagger.internal.Factory;

public final class CampaignPresenter_Factory implements Factory<CampaignPresenter> {

    private static final class InstanceHolder {
        private static final CampaignPresenter_Factory INSTANCE = new CampaignPresenter_Factory();
    }

    public static CampaignPresenter_Factory getInstance() {

        return InstanceHolder.INSTANCE;
    }
    public static CampaignPresenter createPresenter() {

        return new CampaignPresenter();
    }

    @Override
    public CampaignPresenter get() {

        return createPresenter();
    }
}
