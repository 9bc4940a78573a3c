/*
 * Connects ChapterDetailFragment's view fields to the inflated layout. The constructor looks up
 * each id in source, casts the view to the field's type and assigns it, and throws if a view is
 * missing or of the wrong type. The order-toggle row is the only view that gets a click listener:
 * its debouncing listener calls toggleOrder. unbind nulls every field and clears the target, so it
 * can run once, and a second call throws IllegalStateException.
 */
package com.welririo.cx.mvp.bookDetail.bookDetailChanel;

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

public class ChapterDetailFragment_ViewBinding implements Unbinder {
  private ChapterDetailFragment target;

  private View chapterOrderView;

  @UiThread
  public ChapterDetailFragment_ViewBinding(final ChapterDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.tv_chapterorder = Utils.findRequiredViewAsType(source, R.id.tv_chapterorder, "field 'tv_chapterorder'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.vIndex = Utils.findRequiredView(source, R.id.v_index, "field 'vIndex'");
    target.ivOreder2 = Utils.findRequiredViewAsType(source, R.id.iv_oreder2, "field 'ivOreder2'", ImageView.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chapterorder, "field 'rl_chapterorder' and method 'toggleOrder'");
    target.rl_chapterorder = Utils.castView(view, R.id.rl_chapterorder, "field 'rl_chapterorder'", RelativeLayout.class);
    // Kept apart from the fragment field so unbind can still detach the listener after that field
    // is nulled.
    chapterOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvToast = null;
    target.tv_chapterorder = null;
    target.mRlTopToast = null;
    target.mPtrFrameLayout = null;
    target.vIndex = null;
    target.ivOreder2 = null;
    target.rlChapter = null;
    target.rl_chapterorder = null;

    // Removing the listener drops the click handler, which holds a reference to the fragment.
    chapterOrderView.setOnClickListener(null);
    chapterOrderView = null;
  }
}
