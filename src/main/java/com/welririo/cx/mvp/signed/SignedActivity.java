/*
 * Shows how many days the user has signed in and lets them sign in for the day.
 * initViewsAndListener finds the two views and wires the buttons, and initData asks the server for
 * the current state. Both server responses end in showSignState, which writes the day count and
 * disables the button once signed. A successful sign-in updates the screen from its own response
 * without reloading the list.
 */
package com.welririo.cx.mvp.signed;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import cartoon.service.ComicApi;

import com.welririo.cx.R;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.comic.SignEntity;
import com.welririo.cx.bean.comic.SignListEntity;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;

/**
 * Daily sign-in: shows the signed days and signs in once a day for a coupon reward.
 */
public class SignedActivity extends BaseActivity {
    private TextView daysView;
    private Button signButton;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignedActivity.class));
    }

    /**
     * A null days value shows 0, and any other number is shown as it is, e.g. 5 becomes "5" in the
     * sign_days string. A true signed value disables the button, so signIn can't be sent again
     * from this screen.
     */
    private void showSignState(Integer days, boolean signed) {
        daysView.setText(getString(R.string.sign_days, days == null ? "0" : days + ""));
        signButton.setEnabled(!signed);
        signButton.setText(signed ? R.string.sign_done : R.string.sign_btn);
    }

    private void loadSignList() {
        ApiClient.create(ComicApi.class).getSignList()
                .compose(IoMainSchedulers.ioMain())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<SignListEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<SignListEntity> response) {
                        SignListEntity data = response.getData();
                        if (data != null) {
                            // The user counts as signed only when signed is exactly 1; null, 0 or
                            // any other value leaves the button enabled.
                            showSignState(data.getDays(), data.getSigned() != null && data.getSigned() == 1);
                        }
                    }
                });
    }

    private void signIn() {
        ApiClient.create(ComicApi.class).signIn()
                .compose(IoMainSchedulers.ioMain())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<SignEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<SignEntity> response) {
                        SignEntity data = response.getData();
                        // Success needs the code string to be exactly "200" and data to be
                        // present. Anything else shows the server's msg and leaves the button as
                        // it was.
                        if ("200".equals(response.getCode()) && data != null) {
                            showToast(getString(R.string.sign_reward, data.getCoupon() + ""));
                            showSignState(data.getDays(), true);
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(getString(R.string.me_net_error));
                    }
                });
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_signed);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViewsAndListener() {
        // showSignState uses these two fields, so it relies on this method running before any
        // response from initData arrives.
        daysView = findViewById(R.id.tv_sign_days);
        signButton = findViewById(R.id.btn_sign);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        signButton.setOnClickListener(v -> signIn());
    }

    @Override
    public void initData() {
        loadSignList();
    }
}
