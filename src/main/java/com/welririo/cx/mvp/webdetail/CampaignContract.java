/*
 * Declares the MVP pair for the campaign screen. The view receives results through showResult and
 * showCampaign. The presenter exposes three request methods, each taking uidstr, accstr and
 * tokenstr strings.
 */
package com.welririo.cx.mvp.webdetail;

import com.welririo.cx.base.BaseComponent;
import com.yzp.common.client.bean.ResponseDateT;

public interface CampaignContract {
    interface CampaignView extends BaseComponent.MvpView {
        void showResult(Object result);
        void showCampaign(ResponseDateT response);
    }
    interface CampaignPresenter extends BaseComponent.MvpPresenter<CampaignContract.CampaignView> {
        void requestCampaign(String uidstr, String accstr, String tokenstr);
        void requestCampaignList(String uidstr, String accstr, String tokenstr);
        void requestCampaignDetail(String uidstr, String accstr, String tokenstr);

    }
}
