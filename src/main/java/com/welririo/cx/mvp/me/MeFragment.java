/*
 * Shows the user's name, avatar and coupon count, plus the sign, coupon and logout cards. The
 * content comes from login data in LocalDataManager and from the ActStatus stored under "act_key"
 * in the application's data map. When the fragment becomes visible while resumed, updateUserState
 * does one of two things: it asks the presenter for fresh user info and redraws from stored login
 * data, or it resets to the logged-out look. After either, it sets the sign card. The presenter
 * answers later through showUserInfo, which caches the entity and shows the coupon count. Every
 * bound click lands in onViewClicked, which logs out or opens another screen, sending logged-out
 * users to password login where a login is needed. The night mode checkbox saves its state and
 * asks the host activity to update its mode.
 */
package com.welririo.cx.mvp.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import app.bus.RxBus;

import com.welririo.cx.NEWSApplication;
import com.welririo.cx.R;
import com.welririo.cx.base.BaseFragment;
import com.welririo.cx.bean.comic.ActStatus;
import com.welririo.cx.bean.comic.UserInfoEntity;
import com.welririo.cx.mvp.editpage.EditActivity;
import com.welririo.cx.mvp.feedback.FeedBackActivity;
import com.welririo.cx.mvp.history.HistoryActivity;
import com.welririo.cx.mvp.login.login.LoginByPasswordActivity;
import com.welririo.cx.mvp.signed.SignedActivity;
import com.welririo.cx.mvp.webdetail.CampaignActivity;
import com.yzp.common.client.bean.UpdateInfoEntity;
import com.yzp.common.client.data.Constant;
import com.yzp.common.client.data.LocalDataManager;
import com.yzp.common.client.utils.ImageLoaderUtil;
import com.yzp.common.client.utils.Tools;
import com.yzp.common.client.widget.cirimage.IdentityImageView;

import javax.inject.Inject;

public class MeFragment extends BaseFragment<MePresenter> implements MeContract.MeView {
    private static final String TAG = "MeFragment";


    /**
     * Set by MeFragmentMembersInjector.injectRxBus, not by view binding.
     */
    @Inject
    RxBus mRxBus;
    @BindView(R.id.iv_usericon)
    IdentityImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rl_tologin)
    RelativeLayout rlTologin;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip_line)
    TextView tvVipLine;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    @BindView(R.id.btn_vip_me)
    Button btnVipMe;
    @BindView(R.id.rl_meals_time)
    RelativeLayout rlMealsTime;
    @BindView(R.id.iv_corner)
    ImageView ivCorner;
    @BindView(R.id.iv_merecharge)
    ImageView ivMerecharge;
    @BindView(R.id.rl_mylikecardflag)
    RelativeLayout rlMylikecardflag;
    @BindView(R.id.iv_merecright)
    ImageView ivMerecright;
    @BindView(R.id.iv_goldicon)
    ImageView ivGoldicon;
    @BindView(R.id.iv_moneynum)
    TextView ivMoneynum;
    @BindView(R.id.rl_mylikecard_balance)
    RelativeLayout rlMylikecardBalance;
    @BindView(R.id.rl_mylikecard)
    RelativeLayout rlMylikecard;
    @BindView(R.id.cv_recharge)
    CardView cvRecharge;
    @BindView(R.id.iv_mycoupon)
    ImageView ivMycoupon;
    @BindView(R.id.rl_mycoupon_flag)
    RelativeLayout rlMycouponFlag;
    @BindView(R.id.iv_merright)
    ImageView ivMerright;
    @BindView(R.id.iv_couponicon)
    ImageView ivCouponicon;
    @BindView(R.id.iv_couponnum)
    TextView ivCouponnum;
    @BindView(R.id.rl_mycoupon_balance)
    RelativeLayout rlMycouponBalance;
    @BindView(R.id.rl_mycoupon)
    RelativeLayout rlMycoupon;
    @BindView(R.id.cv_mycoupon)
    CardView cvMycoupon;
    @BindView(R.id.cb_nightmode)
    CheckBox cbNightmode;
    /**
     * Last non-null user info delivered to showUserInfo; it stays null until the first successful
     * load, and logout does not reset it.
     */
    UserInfoEntity userInfo;
    @BindView(R.id.cv_sign)
    CardView cvSign;
    @BindView(R.id.cv_logout)
    CardView cvLogout;

    /**
     * Simple name of the runtime class, taken once when the fragment is constructed;
     * updateUserState requires it to be non-null.
     */
    private final String className = getClass().getSimpleName();

    //退出登陆后清除第三方登陆留下的数据
    private void clearThirdPartyPlatform() {
        // The clear call is skipped when no third-party platform is recorded, as judged by
        // Tools.isEmptyString.
        if (!Tools.isEmptyString(LocalDataManager.getInstance().getThirdPlatForm())) {
            LocalDataManager.getInstance().clearThirdPlatForm();
        }
    }

    /**
     * Creates a fragment with no arguments; all displayed state is loaded later from
     * LocalDataManager and the presenter.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * 更新登陆状态UI
     */
    private void updateLoginUI() {
        // Redraws the logged-in state from stored login info. A null or empty nick shows the
        // set_nick prompt instead of a blank name.
        if (tvUsername != null) {
            tvUsername.setText(TextUtils.isEmpty(LocalDataManager.getInstance().getLoginInfo().getNick()) ?
                    getString(R.string.set_nick) : LocalDataManager.getInstance().getLoginInfo().getNick());
        }


        // The coupon card follows ActStatus.getCoupon(): 1 shows it, and any other value such as 0
        // hides it. A missing "act_key" entry or a null coupon value leaves its visibility as it
        // was.
        if (NEWSApplication.getInstance().getDataMap() != null && NEWSApplication.getInstance().getDataMap().get("act_key") != null) {
            ActStatus actStatus = (ActStatus) NEWSApplication.getInstance().getDataMap().get("act_key");
            if (actStatus != null) {
                if (actStatus.getCoupon() != null) {
                    if (cvMycoupon != null) {
                        cvMycoupon.setVisibility(actStatus.getCoupon() == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            }

        }
        // The avatar is loaded only when login info and its icon are both present; otherwise the
        // view keeps whatever image it already shows.
        if (ivUsericon != null && LocalDataManager.getInstance().getLoginInfo() != null && LocalDataManager.getInstance().getLoginInfo().getIcon() != null) {
            ImageLoaderUtil.LoadImage(getActivity(), LocalDataManager.getInstance().getLoginInfo().getIcon(), ivUsericon.getBigCircleImageView());
        }
        // The logout card is shown only while LocalDataManager reports a login.
        if (LocalDataManager.getInstance().isLogin()) {
            cvLogout.setVisibility(View.VISIBLE);
        } else {
            cvLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets to the logged-out look: the login_or_register prompt, the launcher icon as avatar,
     * and the coupon and logout cards hidden. Shared by updateUserState and the logout click.
     */
    private void showLoggedOutUI() {
        if (tvUsername != null) tvUsername.setText(getString(R.string.login_or_register));
        if (ivUsericon != null)
            ivUsericon.getBigCircleImageView().setImageResource(R.mipmap.ic_lanucher);
        if (cvMycoupon != null) cvMycoupon.setVisibility(View.GONE);
        cvLogout.setVisibility(View.GONE);
    }

    /**
     * Applies the coupon card's rule to the sign card using ActStatus.getSign(): 1 shows it, other
     * values hide it, and missing data leaves it unchanged.
     */
    private void updateSignVisibility() {
        if (NEWSApplication.getInstance().getDataMap() != null && NEWSApplication.getInstance().getDataMap().get("act_key") != null) {
            ActStatus actStatus = (ActStatus) NEWSApplication.getInstance().getDataMap().get("act_key");
            if (actStatus != null) {
                if (actStatus.getSign() != null) {
                    if (cvSign != null) {
                        cvSign.setVisibility(actStatus.getSign() == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            }

        }
    }


    /**
     * Work happens only when isShowCoupon is true and the fragment is attached to an activity.
     * With isShowCoupon false, as from onFragmentHidden, nothing on screen changes.
     */
    public void updateUserState(boolean isShowCoupon, boolean isNeedRefresh) {
        if (isShowCoupon) {
            if (getActivity() != null && className != null) {
                if (LocalDataManager.getInstance().isLogin()) {
                    // The network request starts first but answers asynchronously. updateLoginUI
                    // therefore draws from stored data right away, and the coupon count appears
                    // later through showUserInfo.
                    presenter.loadUserInfo();
                    updateLoginUI();
                } else {
                    showLoggedOutUI();
                }
                // Runs for logged-in and logged-out users alike, since the sign card depends only
                // on ActStatus.
                updateSignVisibility();
            }
        } else {
            if (getActivity() != null) {

            }
        }
    }

    /**
     * Null data from the presenter is ignored, keeping the previous count. Otherwise the entity is
     * cached and the coupon count is shown as text, e.g. a count of 3 becomes "3".
     */
    @Override
    public void showUserInfo(UserInfoEntity data) {
        if (data != null) {
            userInfo = data;
            rlMycouponBalance.setVisibility(View.VISIBLE);
            ivCouponnum.setText(userInfo.getCoupon_num()+"");
        }
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        // Passing false makes updateUserState change nothing, so hiding the fragment leaves the
        // panel as it was.
        updateUserState(false, true);
    }

    /**
     * Requests field injection from appComponent, which sets presenter and mRxBus through
     * MeFragmentMembersInjector.
     */
    @Override
    public void initDagger() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
    }


    @Override
    public void initViewsAndListener() {
        // The checkbox is set from the stored preference before the listener is attached. This
        // initial setChecked therefore neither saves the value again nor triggers updateNightMode.
        cbNightmode.setChecked(LocalDataManager.getInstance().getNightModel());
        cbNightmode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved before the host activity is asked to update its night mode.
                LocalDataManager.getInstance().setNightModel(isChecked);
                getBaseActivity().updateNightMode();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }


    @Override
    public void initToolbar() {

    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showUpdateInfo(UpdateInfoEntity updateInfo) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives clicks from all ten views wired in MeFragment_ViewBinding and tells them apart by
     * id. cv_mydownload has no case here, so its click does nothing. Logged-out users are sent to
     * LoginByPasswordActivity from the sign, coupon, recharge, avatar and login entries.
     */
    @OnClick({R.id.cv_logout, R.id.cv_feedback, R.id.cv_history, R.id.cv_sign, R.id.cv_recharge, R.id.cv_mycoupon, R.id.cv_mydownload, R.id.cv_secret, R.id.iv_usericon, R.id.rl_tologin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_logout:
                // Logout clears third-party platform data first, then stored login info, then
                // resets the UI; the cached userInfo is left in place.
                clearThirdPartyPlatform();
                LocalDataManager.getInstance().clearLoginInfo();
                showLoggedOutUI();

                break;
            case R.id.cv_feedback:

                FeedBackActivity.start(getActivity());
                break;
            case R.id.cv_history:
                HistoryActivity.start(getActivity());
                break;
            case R.id.cv_sign:
                if (LocalDataManager.getInstance().isLogin()) {
                    SignedActivity.start(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), LoginByPasswordActivity.class));
                }
                break;
            case R.id.cv_secret:
                // Opens the address held in Constant.SECRUTURL in CampaignActivity.
                CampaignActivity.start(getContext(), Constant.SECRUTURL);
                break;
            // The avatar and the login row share one branch: EditActivity when logged in, password
            // login otherwise.
            case R.id.iv_usericon:
            case R.id.rl_tologin:
                if (LocalDataManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), EditActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginByPasswordActivity.class));
                }
                break;
            case R.id.cv_mycoupon:
                if (LocalDataManager.getInstance().isLogin()) {
                    if (userInfo != null) {
                        userInfo.getCoupon_num();
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginByPasswordActivity.class));
                }
                break;
            case R.id.cv_recharge:
                if (LocalDataManager.getInstance().isLogin()) {


                } else {
                    startActivity(new Intent(getActivity(), LoginByPasswordActivity.class));
                }
                break;
        }

    }


    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The refresh runs only when the fragment is also resumed, so a visibility change before
        // onResume does not start a load.
        if (isResumed()) {
            updateUserState(true, true);
        }
    }
}
