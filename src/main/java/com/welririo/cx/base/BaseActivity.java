/*
 * Base for MVP activities: onCreate builds the activity DI component, runs the subclass hooks in a
 * fixed order, binds views, and injects and attaches the presenter, and onDestroy releases them
 * again. One loading dialog backs showProgress, showMessage and dismissLoading, and the fragment
 * base classes reach it through their host activity. Every resume re-applies the night overlay and
 * writes this screen's page name into PageTracker, and every pause marks it as the previous page.
 */
package com.welririo.cx.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welririo.cx.NEWSApplication;
import com.welririo.cx.R;
import com.welririo.cx.di.component.ActivityComponent;
import com.welririo.cx.di.component.AppComponent;
import com.welririo.cx.utils.PageTracker;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.yzp.common.client.data.LocalDataManager;
import com.yzp.common.client.inter.IBase;

import module.ActivityModule;

import javax.inject.Inject;

public abstract class BaseActivity<P extends BaseComponent.MvpPresenter> extends SupportActivity implements IBase, BaseComponent.MvpView, BGASwipeBackHelper.Delegate {

    /**
     * Single dialog shared by showProgress, showMessage and dismissLoading. Dismissing keeps the
     * reference, so once created it stays non-null.
     */
    public SweetAlertDialog loadingDialog;
    /**
     * Called in onCreate right after appComponent is built and before views are bound, so it can
     * use the component.
     */
    public abstract void initComponent();


    /**
     * Fragments build their own component from this field in onViewCreated, so this activity's
     * onCreate must have set it first.
     */
    public ActivityComponent appComponent;
    private Unbinder unbinder;
    /**
     * Filled by initDagger and may stay null, so every attach and detach below checks for null.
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

    /**
     * Runs after initDagger in onCreate, so an injected presenter is present when attachView is
     * called.
     */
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
     * Each call closes the previous loading dialog and builds a new one in its place.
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
        // Reuses whatever dialog exists, including one made by showProgress, and only swaps its
        // title. A new non-cancelable progress dialog is created only when none exists yet.
        // Example: showProgress("Loading", 40) followed by showMessage("Saved") shows the same
        // dialog, now titled "Saved".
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


    /**
     * Removes the translucent-status flag and lets content draw under a transparent status bar.
     * With on=true it adds LAYOUT_STABLE; with on=false it adds LIGHT_STATUS_BAR instead. onCreate
     * calls it with false.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (on) {
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // dark status bar icons on a light background
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Error-styled dialog with only a confirm button; the listener fires on confirm only.
     */
    public void showConfirmDialog(String title, String content, SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setConfirmText("确定")
                .setTitleText(title)
                .setContentText(content)
                .setConfirmClickListener(listener)
                .show();
    }

    /**
     * Warning-styled dialog with confirm and cancel buttons; no listener is set for cancel. The
     * fragment base classes route their showConfirmDialog here.
     */
    public void showCancelableConfirmDialog(String title, String content, SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setContentText(content)
                .setConfirmClickListener(listener)
                .show();
    }


    private long lastResumeTime = 0;

    private View nightModeView;

    /**
     * Layouts without a view with id v_night are left untouched. Any exception while reading the
     * preference hides the overlay. Because this runs on every resume, a changed setting shows
     * when the user returns to the screen.
     */
    public void updateNightMode() {
        nightModeView = findViewById(R.id.v_night);
        if (nightModeView == null) {
            return;
        }
        boolean result = false;
        try {
            result = LocalDataManager.getInstance().getNightModel();
            if (result) {
                nightModeView.setVisibility(View.VISIBLE);
            } else {
                nightModeView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            nightModeView.setVisibility(View.GONE);
        }

    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showToast(String message) {
        // Toasts are skipped once the activity is finishing.
        if (!isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appComponent = AppComponent.builder().activityModule(new ActivityModule(this)).application(NEWSApplication.getInstance()).build();
        initComponent();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatus(false);
        }
        // ButterKnife looks views up in the window content, so the layout must already be set by
        // this point.
        unbinder = ButterKnife.bind(this);
        // Order matters: injection supplies the presenter, attachment gives it the view, and only
        // then do toolbar, view and data setup run, so initData can use the presenter.
        this.initDagger();
        attachPresenter();
        this.initToolbar();
        this.initViewsAndListener();
        this.initData();

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is torn down, so it does not outlive the
        // activity.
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
        String currentPage = getPageName();
        // Classes without an entry in PageTracker.pageNames leave the tracker untouched.
        if (currentPage != null) {
            PageTracker.previousPage = currentPage;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateNightMode();
        String currentPage = getPageName();
        if (currentPage != null) {
            PageTracker.currentPage = currentPage;
        }
        lastResumeTime = System.currentTimeMillis();
    }

    @Nullable
    protected String getPageName() {
        // Looks up the fully qualified class name in PageTracker.pageNames and returns null for
        // unregistered classes.
        return PageTracker.pageNames.get(this.getClass().getName());
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        swipeBackLayout.swipeBackward();
    }


    @Override
    public boolean isSupportSwipeBack() {
        // Every subclass supports swipe-back unless it overrides this.
        return true;
    }


    @Override
    public void onSwipeBackLayoutSlide(float fractionAnchor) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }
}
