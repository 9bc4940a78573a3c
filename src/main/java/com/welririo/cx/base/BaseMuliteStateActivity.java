/*
 * Base for MVP activities that switch one SimpleMultiStateView between loading, error, no-network
 * and content layouts. onCreate builds the activity component, calls initBeforeView, binds views,
 * injects and attaches the presenter, and runs toolbar, view and data setup. Only after that does
 * it locate the state view by getViewRes. The state view's reload action calls onRetry, a no-op
 * here. Loading and confirm dialogs, toast and the swipe-back delegate match the plain activity
 * base, without status-bar, night-mode or page tracking.
 */
package com.welririo.cx.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welririo.cx.NEWSApplication;
import com.welririo.cx.R;
import com.welririo.cx.di.component.ActivityComponent;
import com.welririo.cx.di.component.AppComponent;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.yzp.common.client.inter.IMuliteStateBase;
import com.yzp.common.client.inter.InetRequest;
import com.yzp.common.client.widget.MultiStateView;
import com.yzp.common.client.widget.SimpleMultiStateView;

import module.ActivityModule;

import javax.inject.Inject;

public abstract class BaseMuliteStateActivity<P extends BaseComponent.MvpPresenter> extends SupportActivity implements IMuliteStateBase, InetRequest, BaseComponent.MvpView, BGASwipeBackHelper.Delegate {


    /**
     * Shared by showProgress, showMessage and dismissLoading. Dismissing keeps the reference so
     * showMessage can reuse it.
     */
    public SweetAlertDialog loadingDialog;
    /**
     * Runs after appComponent is built and before ButterKnife binds views.
     */
    public abstract void initBeforeView();


    public ActivityComponent appComponent;
    private Unbinder unbinder;
    /**
     * Injected by initDagger and stays null for screens without a presenter, hence the null
     * checks.
     */
    @Inject
    @Nullable
    protected P presenter;


    protected BGASwipeBackHelper swipeBackLayout;


    private void initSwipeBack() {
        swipeBackLayout = new BGASwipeBackHelper(this, this);
        swipeBackLayout.setSwipeBackEnable(true);
        swipeBackLayout.setIsOnlyTrackingLeftEdge(false);
        swipeBackLayout.setIsWeChatStyle(true);
        swipeBackLayout.setShadowResId(R.drawable.bga_sbl_shadow);
        swipeBackLayout.setIsNeedShowShadow(true);
        swipeBackLayout.setIsShadowAlphaGradient(true);
        swipeBackLayout.setSwipeBackThreshold(0.3f);
    }

    private void attachPresenter() {
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
    }


    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Always closes the previous loading dialog and creates a new one in its place.
     */
    @Override
    public void showProgress(String msg, int progress) {
        dismissLoading();
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        loadingDialog.setTitleText(msg);
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setProgress(progress);
        loadingDialog.show();
    }

    @Override
    public void showMessage(String msg) {
        // Creates the dialog lazily. Otherwise it reuses the current one, whatever its type, and
        // only changes its title.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setTitleText(msg);
        loadingDialog.show();

    }


    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }


    public void showConfirmDialog(String title, String content, SweetAlertDialog.OnSweetClickListener listener) {
        // Single confirm button; the listener fires only on confirm.
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setConfirmText("确定")
                .setTitleText(title)
                .setContentText(content)
                .setConfirmClickListener(listener)
                .show();
    }


    public void showCancelableConfirmDialog(String title, String content, SweetAlertDialog.OnSweetClickListener listener) {
        // Adds a cancel button that has no listener of its own.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setContentText(content)
                .setConfirmClickListener(listener)
                .show();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showToast(String message) {
        if (!isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt on each onCreate, with this activity passed into ActivityModule.
        appComponent = AppComponent.builder().activityModule(new ActivityModule(this)).application(NEWSApplication.getInstance()).build();

        this.initBeforeView();
        // The layout must already be set here, since ButterKnife looks views up in the window.
        unbinder = ButterKnife.bind(this);
        this.initDagger();
        attachPresenter();
        this.initToolbar();
        this.initViewsAndListener();
        this.initData();
        // Runs after initData, so showLoading or other state calls made during initData find
        // stateView null and are ignored.
        initStateView();
    }

    @Override
    public void onRetry() {
    }

    private SimpleMultiStateView stateView;

    private void initStateView() {
        // The cast requires the view with id getViewRes to be a SimpleMultiStateView. When the
        // layout has no such view, the state methods do nothing.
        stateView = (SimpleMultiStateView) findViewById(getViewRes());
        if (stateView == null) {
            return;
        }
        // build is called after all four layouts are set and before the reload listener is
        // attached.
        stateView.setEmptyResource(R.layout.view_empty)
                .setRetryResource(R.layout.view_retry)
                .setLoadingResource(R.layout.view_loading)
                .setNoNetResource(R.layout.view_nonet)
                .build()
                .setonReLoadlistener(new MultiStateView.onReLoadlistener() {
                    @Override
                    public void onReload() {
                        onRetry();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so the dialog does not outlive the activity.
        dismissLoading();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void showFaild() {
        if (stateView != null) {
            stateView.showErrorView();
        }
    }

    @Override
    public void showLoading() {
        if (stateView != null) {
            stateView.showLoadingView();
        }
    }

    @Override
    public void showNoNet() {
        if (stateView != null) {
            stateView.showNoNetView();
        }
    }

    @Override
    public void showSuccess() {
        // Also closes any loading dialog, so success clears both the dialog and the state overlay.
        dismissLoading();
        if (stateView != null) {
            stateView.showContent();
        }
    }


    @Override
    public void onSwipeBackLayoutExecuted() {
        swipeBackLayout.swipeBackward();
    }


    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is on for every subclass unless overridden.
        return true;
    }


    @Override
    public void onSwipeBackLayoutSlide(float fractionAnchor) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

}
