/*
 * Reports whether the menu is shown by checking this layout's own visibility.
 */
package com.yzp.common.client.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The reader's menu: the top bar and the bottom bar, shown and hidden together.
 */
public class ReaderMenuLayout extends RelativeLayout {

    public ReaderMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isShow() {
        // Only this view's own flag counts, so it returns true even when a parent is hidden.
        return getVisibility() == VISIBLE;
    }
}
