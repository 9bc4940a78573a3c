/*
 * Holds one layout id per state, set through chained setters. Each show call removes any earlier
 * state page, hides the content children, then inflates the new page and adds it on top.
 * showContent removes the page and makes the children visible again. At most one state page exists
 * at a time, and it is tracked in stateView.
 */
package com.yzp.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * MultiStateView configured with one layout per state. A tap on the retry or no-network page
 * asks for a reload.
 */
public class SimpleMultiStateView extends MultiStateView {

    /**
     * Layout ids start at 0 and must be set before the matching show call.
     */
    private int emptyResource;
    private int retryResource;
    private int loadingResource;
    private int noNetResource;
    private View stateView;

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMultiStateView setEmptyResource(int layout) {
        emptyResource = layout;
        return this;
    }

    public SimpleMultiStateView setRetryResource(int layout) {
        retryResource = layout;
        return this;
    }

    public SimpleMultiStateView setLoadingResource(int layout) {
        loadingResource = layout;
        return this;
    }

    public SimpleMultiStateView setNoNetResource(int layout) {
        noNetResource = layout;
        return this;
    }

    /**
     * Returns the same view; the setters have already applied everything.
     */
    public SimpleMultiStateView build() {
        return this;
    }

    public void showErrorView() {
        showState(retryResource, true);
    }

    public void showLoadingView() {
        showState(loadingResource, false);
    }

    public void showNoNetView() {
        showState(noNetResource, true);
    }

    /**
     * Every child left after the page is removed becomes visible, whatever visibility it had
     * before a state was shown.
     */
    public void showContent() {
        removeStateView();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }

    /**
     * Hiding runs before addView, so the new page ends up the only visible child.
     */
    private void showState(int layout, boolean reloadOnTap) {
        removeStateView();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        // Inflated with this as parent but not attached, so the page gets this layout's params
        // before addView.
        stateView = LayoutInflater.from(getContext()).inflate(layout, this, false);
        // Only the error and no-network pages reload on tap; the loading page gets no listener.
        if (reloadOnTap) {
            stateView.setOnClickListener(v -> {
                if (reLoadlistener != null) {
                    reLoadlistener.onReload();
                }
            });
        }
        addView(stateView);
    }

    private void removeStateView() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }
}
