/*
 * Turns four signals (resume, pause, the user-visible hint and hidden changes) into one visible
 * state, and fires callbacks only when that state flips. Resume and pause update the state
 * directly. Hint and hidden changes post a recheck to the main thread, and only while resumed. The
 * parent fragment's hint and hidden flag also count, so a child of a hidden parent stays
 * invisible.
 */
package com.welririo.cx.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * RxFragment with lazy loading and visibility callbacks. A fragment counts as visible while it is
 * resumed, has the user-visible hint, and neither it nor its parent is hidden. The first time it
 * becomes visible onLazyInitView runs, before the visible callbacks.
 */
public abstract class SupportFragment extends RxFragment {

    /**
     * Bound to the main looper, so posted rechecks run on the UI thread after the current callback
     * returns.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean lazyInitDone;
    /**
     * The last state sent to subclasses. dispatchVisible compares against it, so repeated signals
     * do not fire the callbacks twice.
     */
    private boolean supportVisible;
    private Bundle savedState;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownToUser()) {
            dispatchVisible(true);
            // Runs only when shown. A fragment resumed while hidden gets neither the visible
            // callbacks nor this refresh.
            refreshOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause always reports invisible. If the fragment was already invisible, the dispatch
        // returns without calling anything.
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        postDispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        postDispatchVisible();
    }

    /**
     * Posted, so that subclass overrides of the change finish before the visible callbacks run.
     */
    private void postDispatchVisible() {
        // Changes made while not resumed are ignored here, because onResume evaluates visibility
        // itself.
        if (isResumed()) {
            mainHandler.post(() -> {
                // Checked again because the fragment may pause between posting and running.
                if (isResumed()) {
                    dispatchVisible(isShownToUser());
                }
            });
        }
    }

    private boolean isShownToUser() {
        Fragment parent = getParentFragment();
        // Only the direct parent is checked. A hidden grandparent alone does not make this
        // fragment invisible.
        return getUserVisibleHint() && !isHidden()
                && (parent == null || (parent.getUserVisibleHint() && !parent.isHidden()));
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            // Example: on the first flip to visible, onLazyInitView, onVisible and
            // onFragmentVisible run in that order. Later flips run only the last two.
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onVisible();
            onFragmentVisible();
        } else {
            onInvisible();
            onFragmentHidden();
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void onFragmentVisible() {
    }

    public void onFragmentHidden() {
    }

    /**
     * Runs on every resume while the fragment is shown, after the lazy init on the first one.
     */
    public void refreshOnResume() {
    }

    public void hideLoading() {
    }

    public void hideRefreshing() {
    }

    public void handleMessage(String message) {
    }
}
