/*
 * General MVP fragment base hosted by a BaseActivity. onCreateView inflates getLayoutId and binds
 * views. onViewCreated builds the fragment component from the host's appComponent, injects and
 * attaches the presenter, and calls initViewsAndListener then initToolbar, and onLazyInitView
 * calls initData. onDestroyView unbinds and detaches the presenter. Dialog, toast and progress
 * requests are forwarded to the host activity, and PageTracker's current and previous page follow
 * resume, pause and user-visibility changes.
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

public abstract class BaseFragment<P extends BaseComponent.MvpPresenter> extends SupportFragment implements IBase, BaseComponent.MvpView {

    private BaseActivity activity;
    /**
     * Built in onViewCreated from the host's component; null before that.
     */
    public FragmentComponent appComponent;
    private Unbinder unbinder;
    /**
     * Injected by initDagger during onViewCreated. It may remain null, so attach and detach check
     * it.
     */
    @Inject
    @Nullable
    protected P presenter;


    private boolean visible = false;

    /**
     * Millisecond timestamp of the last time the fragment became visible; 0 means never shown.
     */
    private long resumeTime = 0;

    private boolean initialized = false;


    private void attachPresenter() {
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
    }

    private View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }


    /**
     * The forwarding methods below return without effect when this is false.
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
            // Uses the host's shared loading dialog, so a later showProgress from host or fragment
            // replaces it.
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
     * Lazy cast of the host; it stays null and is retried while the fragment is not attached.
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
        // Forwards to the host's warning dialog, which has a cancel button.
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
        // Releases the ButterKnife binding of the destroyed view.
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

        // Pause only marks this page as previous if the user sees it and it has been shown at
        // least once.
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


        // Resuming a page hidden inside a pager does not change the current page.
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
        // Needs the host's appComponent, so the host's onCreate must have run. initDagger precedes
        // super.onViewCreated and attachPresenter.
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
        // initData is tied to the superclass's lazy-init callback, not to view creation.
        initData();
    }

    public abstract int getLayoutId();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Example: showing the page sets currentPage and resumeTime, and hiding it afterwards sets
        // previousPage. A hide before any show leaves the tracker alone.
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

}
