/*
 * Fills HomeChannelActivity's view fields by id from a source view, which defaults to the window's
 * decor view, and connects the back button to onViewClicked through a DebouncingOnClickListener.
 * unbind() sets every bound field to null and removes the click listener. Calling unbind() a
 * second time throws, because target is already null.
 */
package com.welririo.cx.mvp.home.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welririo.cx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeChannelActivity_ViewBinding implements Unbinder {
    private HomeChannelActivity target;

    private View backTitleView;

    @UiThread
    public HomeChannelActivity_ViewBinding(HomeChannelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeChannelActivity_ViewBinding(HomeChannelActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
        target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        // The back view is kept here so that unbind() can still remove its listener after
        // target.backTitle has been set to null.
        backTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeChannelActivity target = this.target;
        // A second unbind() throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvToast = null;
        target.mRlTopToast = null;
        target.mPtrFrameLayout = null;
        target.backTitle = null;
        target.title = null;

        // Removing the listener breaks the link from the view back to the activity through
        // target.onViewClicked.
        backTitleView.setOnClickListener(null);
        backTitleView = null;
    }
}
