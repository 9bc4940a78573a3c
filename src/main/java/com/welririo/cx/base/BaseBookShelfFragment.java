/*
 * Base for MVP fragments hosted by a BaseActivity. The view is inflated from getLayoutId and bound
 * in onCreateView. onViewCreated then builds a fragment component from the host's appComponent,
 * injects and attaches the presenter and runs view setup, while initData waits for the lazy-init
 * callback. Dialog, progress and toast calls are forwarded to the host activity, so fragment and
 * host share one loading dialog. PageTracker is updated from onResume, onPause and
 * setUserVisibleHint, with resumeTime also serving as a has-been-shown flag. Subclasses must also
 * implement initData2, initTopView and onVisibilityChanged.
 */
package com.welririo.cx.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welririo.cx.di.component.FragmentComponent;
import com.welririo.cx.di.component.FragmentComponentBuilder;
import com.welririo.cx.utils.PageTracker;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.yzp.common.client.inter.IBase;

import javax.inject.Inject;

public abstract class BaseBookShelfFragment<P extends BaseComponent.MvpPresenter> extends SupportFragment implements IBase, BaseComponent.MvpView {

    /**
     * The host is cast to BaseActivity on first use and cached; a host of any other type fails the
     * cast.
     */
    private BaseActivity activity;
    public FragmentComponent appComponent;
    private Unbinder unbinder;
    @Inject
    @Nullable
    protected P presenter;

    /**
     * Zero until the page is first shown to the user. A nonzero value lets a later hide or pause
     * record it as the previous page.
     */
    private long resumeTime = 0;
    private boolean visible = false;


    private void attachPresenter() {
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
    }

    private View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * True while attached and not being removed. Forwarding calls made outside that window are
     * dropped.
     */
    private boolean isViewAlive() {
        return isAdded() && !isRemoving();
    }

    @Override
    public void dismissLoading() {
        if (isViewAlive() && getBaseActivity() != null) {
            getBaseActivity().dismissLoading();
        }

    }

    @Override
    public void showProgress(String msg, int progress) {
        if (isViewAlive() && getBaseActivity() != null) {
            getBaseActivity().showProgress(msg, progress);
        }

    }

    @Override
    public void showMessage(String msg) {
        if (isViewAlive() && getBaseActivity() != null) {
            getBaseActivity().showMessage(msg);
        }

    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    /**
     * If this is called before attachment, getActivity is null, nothing is cached, and the next
     * call tries again.
     */
    public BaseActivity getBaseActivity() {
        if (activity == null)
            activity = (BaseActivity) getActivity();
        return activity;
    }

    @Nullable
    protected String getPageName() {
        return PageTracker.pageNames.get(this.getClass().getName());
    }

    public void showConfirmDialog(String title, String content, SweetAlertDialog.OnSweetClickListener listener) {
        // Uses the host's warning dialog with a cancel button, not its error dialog.
        getBaseActivity().showCancelableConfirmDialog(title, content, listener);
    }

    @Override
    public void close() {

    }

    @Override
    public Context getContext() {
        return this.getActivity();
    }

    @Override
    public void showToast(String message) {
        if (isViewAlive() && getBaseActivity() != null) {
            getBaseActivity().showToast(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflateContentView(inflater, container);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // Only a page the user is looking at, and one already shown, is recorded as previous.
        if (getUserVisibleHint()) {

            if (resumeTime != 0) {

                String currentPage = getPageName();
                if (currentPage != null) {
                    PageTracker.previousPage = currentPage;
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        if (getUserVisibleHint()) {
            String currentPage = getPageName();
            if (currentPage != null) {
                PageTracker.currentPage = currentPage;
            }
            resumeTime = System.currentTimeMillis();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host's onCreate must have set appComponent before this runs. Injection precedes
        // attachPresenter, and views are set up before the toolbar.
        appComponent = FragmentComponentBuilder.builder().activityComponent(getBaseActivity().appComponent).build();
        this.initDagger();
        super.onViewCreated(view, savedInstanceState);
        attachPresenter();
        initViewsAndListener();
        initToolbar();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    public abstract void initData2();

    public abstract void initTopView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            String currentPage = getPageName();
            if (currentPage != null) {
                PageTracker.currentPage = currentPage;
            }
            resumeTime = System.currentTimeMillis();
        } else {
            if (resumeTime != 0) {
                String currentPage = getPageName();
                if (currentPage != null) {
                    PageTracker.previousPage = currentPage;
                }
            }
        }

    }

    public abstract void onVisibilityChanged(boolean visible);

    /**
     * Layout inflated by onCreateView.
     */
    public abstract int getLayoutId();
}
