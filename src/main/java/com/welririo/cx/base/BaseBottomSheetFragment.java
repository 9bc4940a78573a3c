/*
 * Bottom-sheet counterpart of the MVP fragment base. onCreateView inflates getLayoutId and binds
 * it. onViewCreated builds a fragment component from the host BaseActivity's appComponent, injects
 * and attaches the presenter, and sets up views and toolbar, and onLazyInitView triggers initData.
 * Loading, message, toast and confirm calls go to the host activity, guarded by an
 * attached-and-not-removing check. Resume, pause and visibility changes write this sheet's
 * registered page name into PageTracker.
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

public abstract class BaseBottomSheetFragment<P extends BaseComponent.MvpPresenter> extends SupportBootomSheetFragment implements IBase, BaseComponent.MvpView {

    /**
     * Cached host: the first non-null getActivity result is cast and kept.
     */
    private BaseActivity activity;
    public FragmentComponent appComponent;
    private Unbinder unbinder;
    @Inject
    @Nullable
    protected P presenter;


    /**
     * Set when the sheet becomes visible. While it is still 0, a hide or pause does not mark the
     * sheet as the previous page.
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
     * Guards every forwarded call, so none reach the host once the fragment is detached or being
     * removed.
     */
    private boolean isViewAlive() {
        return isAdded() && !isRemoving();
    }

    @Override
    public void dismissLoading() {
        // Closes the host's shared dialog, which may have been opened by the host itself.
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


    public BaseActivity getBaseActivity() {
        if (activity == null)
            activity = (BaseActivity) getActivity();
        return activity;
    }

    @Nullable
    protected String getPageName() {
        // Null when this class has no entry in PageTracker.pageNames, in which case tracking is
        // skipped.
        return PageTracker.pageNames.get(this.getClass().getName());
    }


    public void showConfirmDialog(String title, String content, SweetAlertDialog.OnSweetClickListener listener) {
        // Goes to the host's cancelable warning dialog.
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
        // Views bind against rootView, and onDestroyView releases the binding.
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

        // getUserVisibleHint filters out pages that are resumed but not shown to the user.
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
        // Depends on the host activity's appComponent, which its onCreate sets. Injection happens
        // before attachPresenter so the presenter exists to attach.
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
        // Data loading is deferred to this lazy-init callback rather than run with view setup.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible makes this the current page and stamps resumeTime. Being hidden records
        // it as previous only if resumeTime is nonzero.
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

    public abstract int getLayoutId();
}
