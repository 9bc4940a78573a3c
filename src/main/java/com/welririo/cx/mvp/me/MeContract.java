/*
 * Pairs a view that displays user info and update info with a presenter that can start an update
 * check for a given platform string.
 */
package com.welririo.cx.mvp.me;

import com.welririo.cx.base.BaseComponent;
import com.welririo.cx.bean.comic.UserInfoEntity;
import com.yzp.common.client.bean.UpdateInfoEntity;

public interface MeContract {
    interface MeView extends BaseComponent.MvpView {
        void showUserInfo(UserInfoEntity data);

        void showUpdateInfo(UpdateInfoEntity data);
    }

    interface Presenter extends BaseComponent.MvpPresenter<MeContract.MeView> {
        void checkUpdate(String platform);
    }
}
