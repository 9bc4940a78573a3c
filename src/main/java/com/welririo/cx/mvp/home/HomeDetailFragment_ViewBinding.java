/*
 * Binds the home detail fragment's views: the constructor looks up each required view in the
 * inflated layout and stores it in the fragment, wiring the network-retry button and the coupon
 * image to the fragment's onViewClicked. unbind reverses this once, nulling the fragment's view
 * fields and detaching both click listeners so the fragment keeps no references to the old layout.
 */
package com.welririo.cx.mvp.home;

import android.view.View;
import android.widget.Button;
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

public class HomeDetailFragment_ViewBinding implements Unbinder {
  private HomeDetailFragment target;

  private View ivNeterrorAgView;
  private View ivGetcouponwayView;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type, naming the
   * field in the message, so a layout change breaks binding at once rather than later with a null
   * view.
   */
  @UiThread
  public HomeDetailFragment_ViewBinding(final HomeDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.ivNetloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'", ImageView.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    // The view is kept in a field as well as cast into the fragment, because unbind needs it to
    // clear the listener after the fragment's field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    ivNeterrorAgView = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a quick
    // double tap reaches onViewClicked once; both clickable views call the same method, passing
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_getcouponway, "field 'ivGetcouponway' and method 'onViewClicked'");
    target.ivGetcouponway = Utils.castView(view, R.id.iv_getcouponway, "field 'ivGetcouponway'", ImageView.class);
    ivGetcouponwayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailFragment target = this.target;
    // A second unbind throws rather than running on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvToast = null;
    target.mRlTopToast = null;
    target.mPtrFrameLayout = null;
    target.ivNetloading = null;
    target.tvLoadnet = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;
    target.ivGetcouponway = null;
    target.ivLoading = null;
    target.rlLoading = null;

    ivNeterrorAgView.setOnClickListener(null);
    ivNeterrorAgView = null;
    ivGetcouponwayView.setOnClickListener(null);
    ivGetcouponwayView = null;
  }
}
