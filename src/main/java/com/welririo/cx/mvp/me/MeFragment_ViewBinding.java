/*
 * Connects MeFragment's fields and click handler to views in its layout. The constructor finds
 * each required view by id under the given root, casts it to the field's type and stores it in the
 * fragment. For ten ids it also attaches a debouncing listener that forwards to onViewClicked, and
 * keeps the view so the listener can be removed later. unbind reverses this once: it clears the
 * fragment's 29 view fields and the ten listeners, and a second call throws. Four of the clickable
 * ids, cv_mydownload, cv_feedback, cv_history and cv_secret, get a listener but no fragment field.
 */
package com.welririo.cx.mvp.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welririo.cx.R;
import com.yzp.common.client.widget.cirimage.IdentityImageView;

public class MeFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private MeFragment target;

    /**
     * Views that received a click listener, kept only so unbind can detach those listeners.
     */
    private View usericonView;
    private View tologinView;
    private View rechargeView;
    private View mycouponView;
    private View signView;
    private View logoutView;
    private View mydownloadView;
    private View feedbackView;
    private View historyView;
    private View secretView;

    /**
     * Must run on the UI thread. A lookup fails with an exception whose message uses the
     * description string, e.g. "field 'ivUsericon' and method 'onViewClicked'", when the id is
     * missing from source or the view has another type.
     */
    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so it is cast and
        // remembered before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon' and method 'onViewClicked'");
        target.ivUsericon = Utils.castView(view, R.id.iv_usericon, "field 'ivUsericon'", IdentityImageView.class);
        usericonView = view;
        // DebouncingOnClickListener drops taps that arrive before its re-enable has run on the
        // main thread, so a quick double tap reaches onViewClicked once. The view passed on lets
        // onViewClicked switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_tologin, "field 'rlTologin' and method 'onViewClicked'");
        target.rlTologin = Utils.castView(view, R.id.rl_tologin, "field 'rlTologin'", RelativeLayout.class);
        tologinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvVipLine = Utils.findRequiredViewAsType(source, R.id.tv_vip_line, "field 'tvVipLine'", TextView.class);
        target.tvVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
        target.btnVipMe = Utils.findRequiredViewAsType(source, R.id.btn_vip_me, "field 'btnVipMe'", Button.class);
        target.rlMealsTime = Utils.findRequiredViewAsType(source, R.id.rl_meals_time, "field 'rlMealsTime'", RelativeLayout.class);
        target.ivCorner = Utils.findRequiredViewAsType(source, R.id.iv_corner, "field 'ivCorner'", ImageView.class);
        target.ivMerecharge = Utils.findRequiredViewAsType(source, R.id.iv_merecharge, "field 'ivMerecharge'", ImageView.class);
        target.rlMylikecardflag = Utils.findRequiredViewAsType(source, R.id.rl_mylikecardflag, "field 'rlMylikecardflag'", RelativeLayout.class);
        target.ivMerecright = Utils.findRequiredViewAsType(source, R.id.iv_merecright, "field 'ivMerecright'", ImageView.class);
        target.ivGoldicon = Utils.findRequiredViewAsType(source, R.id.iv_goldicon, "field 'ivGoldicon'", ImageView.class);
        target.ivMoneynum = Utils.findRequiredViewAsType(source, R.id.iv_moneynum, "field 'ivMoneynum'", TextView.class);
        target.rlMylikecardBalance = Utils.findRequiredViewAsType(source, R.id.rl_mylikecard_balance, "field 'rlMylikecardBalance'", RelativeLayout.class);
        target.rlMylikecard = Utils.findRequiredViewAsType(source, R.id.rl_mylikecard, "field 'rlMylikecard'", RelativeLayout.class);
        // cvRecharge, cvMycoupon, cvSign and cvLogout follow the same field-plus-listener pattern
        // as the avatar and the login row.
        view = Utils.findRequiredView(source, R.id.cv_recharge, "field 'cvRecharge' and method 'onViewClicked'");
        target.cvRecharge = Utils.castView(view, R.id.cv_recharge, "field 'cvRecharge'", CardView.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMycoupon = Utils.findRequiredViewAsType(source, R.id.iv_mycoupon, "field 'ivMycoupon'", ImageView.class);
        target.rlMycouponFlag = Utils.findRequiredViewAsType(source, R.id.rl_mycoupon_flag, "field 'rlMycouponFlag'", RelativeLayout.class);
        target.ivMerright = Utils.findRequiredViewAsType(source, R.id.iv_merright, "field 'ivMerright'", ImageView.class);
        target.ivCouponicon = Utils.findRequiredViewAsType(source, R.id.iv_couponicon, "field 'ivCouponicon'", ImageView.class);
        target.ivCouponnum = Utils.findRequiredViewAsType(source, R.id.iv_couponnum, "field 'ivCouponnum'", TextView.class);
        target.rlMycouponBalance = Utils.findRequiredViewAsType(source, R.id.rl_mycoupon_balance, "field 'rlMycouponBalance'", RelativeLayout.class);
        target.rlMycoupon = Utils.findRequiredViewAsType(source, R.id.rl_mycoupon, "field 'rlMycoupon'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cv_mycoupon, "field 'cvMycoupon' and method 'onViewClicked'");
        target.cvMycoupon = Utils.castView(view, R.id.cv_mycoupon, "field 'cvMycoupon'", CardView.class);
        mycouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The night mode checkbox gets no listener here; MeFragment.initViewsAndListener attaches
        // its own change listener.
        target.cbNightmode = Utils.findRequiredViewAsType(source, R.id.cb_nightmode, "field 'cbNightmode'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.cv_sign, "field 'cvSign' and method 'onViewClicked'");
        target.cvSign = Utils.castView(view, R.id.cv_sign, "field 'cvSign'", CardView.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_logout, "field 'cvLogout' and method 'onViewClicked'");
        target.cvLogout = Utils.castView(view, R.id.cv_logout, "field 'cvLogout'", CardView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views only get a listener. The fragment keeps no field for them and
        // tells them apart by id in onViewClicked, which has no case for cv_mydownload.
        view = Utils.findRequiredView(source, R.id.cv_mydownload, "method 'onViewClicked'");
        mydownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_feedback, "method 'onViewClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_history, "method 'onViewClicked'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_secret, "method 'onViewClicked'");
        secretView = view;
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
        MeFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call sees the bindings as released even though
        // the fragment is still referenced locally.
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed views. MeFragment's
        // null checks on tvUsername, ivUsericon and the cards rely on this.
        target.ivUsericon = null;
        target.tvUsername = null;
        target.rlUserInfo = null;
        target.rlTologin = null;
        target.ivVip = null;
        target.tvVipLine = null;
        target.tvVipInfo = null;
        target.btnVipMe = null;
        target.rlMealsTime = null;
        target.ivCorner = null;
        target.ivMerecharge = null;
        target.rlMylikecardflag = null;
        target.ivMerecright = null;
        target.ivGoldicon = null;
        target.ivMoneynum = null;
        target.rlMylikecardBalance = null;
        target.rlMylikecard = null;
        target.cvRecharge = null;
        target.ivMycoupon = null;
        target.rlMycouponFlag = null;
        target.ivMerright = null;
        target.ivCouponicon = null;
        target.ivCouponnum = null;
        target.rlMycouponBalance = null;
        target.rlMycoupon = null;
        target.cvMycoupon = null;
        target.cbNightmode = null;
        target.cvSign = null;
        target.cvLogout = null;

        // Each listener holds the fragment through the captured target, so detaching it and
        // dropping the view breaks that link from the view tree.
        usericonView.setOnClickListener(null);
        usericonView = null;
        tologinView.setOnClickListener(null);
        tologinView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        mycouponView.setOnClickListener(null);
        mycouponView = null;
        signView.setOnClickListener(null);
        signView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        mydownloadView.setOnClickListener(null);
        mydownloadView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        secretView.setOnClickListener(null);
        secretView = null;
    }
}
