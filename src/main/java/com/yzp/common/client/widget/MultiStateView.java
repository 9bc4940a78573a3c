/*
 * Base for state-page containers. It only stores the reload listener, which subclasses invoke when
 * the user asks to reload.
 */
package com.yzp.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that can stand a state page (loading, error, no network) in front of its content.
 */
public class MultiStateView extends FrameLayout {

    public interface onReLoadlistener {
        void onReload();
    }

    /**
     * Protected so subclasses can call it. It is null until set, and while null, taps that ask for
     * a reload do nothing.
     */
    protected onReLoadlistener reLoadlistener;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonReLoadlistener(onReLoadlistener listener) {
        this.reLoadlistener = listener;
    }
}
