/*
 * Campaign presenter built on BasePresenter, with an @Inject constructor so Dagger can create it.
 * Each request method only stores the currently attached view from getView in the view field. No
 * request is issued, so nothing reaches showResult or showCampaign.
 */
package com.welririo.cx.mvp.webdetail;

import com.welririo.cx.base.BasePresenter;

import javax.inject.Inject;

public class CampaignPresenter extends BasePresenter<CampaignContract.CampaignView> implements CampaignContract.CampaignPresenter {
    private final static String TAG = "ActPresenter";
    private CampaignContract.CampaignView view;

    @Inject
    public CampaignPresenter() {

    }
    @Override
    public void requestCampaign(String uidstr, String accstr, String tokenstr) {
        this.view = this.getView();
    }

    @Override
    public void requestCampaignList(String uidstr, String accstr, String tokenstr) {
        this.view = this.getView();
    }

    @Override
    public void requestCampaignDetail(String uidstr, String accstr, String tokenstr) {
        this.view = this.getView();
    }


}
