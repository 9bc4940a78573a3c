/*
 * Binds the home index fragment's views: it looks up the pager, tab strip, search icon, search
 * field and header container, and sends clicks on the search field and the rl_search container to
 * the fragment's onViewClicked. unbind, allowed once, nulls those fields and removes both
 * listeners.
 */
package com.welririo.cx.mvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welririo.cx.R;

public class HomeIndexFragment_ViewBinding implements Unbinder {
  private HomeIndexFragment target;

  private View edtSearchView;
  private View rlSearchView;

  @UiThread
  public HomeIndexFragment_ViewBinding(final HomeIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_Search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
    edtSearchView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTablayout = Utils.findRequiredViewAsType(source, R.id.rl_tablayout, "field 'rlTablayout'", RelativeLayout.class);
    // rl_search has no fragment field; it is bound only for its click, so its view is kept here
    // solely to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tablayout = null;
    target.ivSearch = null;
    target.edtSearch = null;
    target.rlTablayout = null;

    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
