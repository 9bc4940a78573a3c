/*
 * Behaves exactly like a LinearLayoutManager, which is vertical by default; the subclass only
 * passes the Context on.
 */
package com.welririo.cx.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the reader's page list.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
