/*
 * Each request builds a ComicApi client through ApiClient and runs it with
 * IoMainSchedulers.ioMain() and the view's bindLifecycle() transformer. A BaseObserver then passes
 * the response data back to the view. The view field holds the view fetched at request time and is
 * read by the callbacks; a later request overwrites it.
 */
package com.welririo.cx.mvp.me;

import cartoon.service.ComicApi;

import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.base.BasePresenter;
import com.welririo.cx.bean.comic.UserInfoEntity;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;
import com.yzp.common.client.bean.UpdateInfoEntity;

import javax.inject.Inject;

/**
 * Loads user info and update info for MeView. Each request is skipped while no view is attached.
 */
public class MePresenter extends BasePresenter<MeContract.MeView> implements MeContract.Presenter {

    private MeContract.MeView view;

    @Inject
    public MePresenter() {
    }

    /**
     * Called directly by MeFragment, outside MeContract.Presenter. A failure only dismisses
     * loading; a success forwards data that may be null, which showUserInfo ignores.
     */
    public void loadUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApi.class).getUserInfo()
                .compose(IoMainSchedulers.ioMain())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UserInfoEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseDateT<UserInfoEntity> data) {
                        view.showUserInfo(data.getData());
                    }
                });
    }

    @Override
    public void checkUpdate(String platform) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApi.class).checkUpdate()
                .compose(IoMainSchedulers.ioMain())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UpdateInfoEntity>>() {
                    // Failures of the update check are ignored without telling the view.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseDateT<UpdateInfoEntity> data) {
                        // A response with no data leaves the view untouched.
                        if (data.getData() != null) {
                            view.showUpdateInfo(data.getData());
                        }

                    }
                });
    }
}
