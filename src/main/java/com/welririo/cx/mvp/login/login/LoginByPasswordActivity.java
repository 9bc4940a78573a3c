/*
 * Logs in with an account and password. The login button calls login, which checks both fields and
 * posts a LoginPassRequest. Only a response with code "200" and non-null data counts as a login.
 * That LoginEntity is stored through LocalDataManager, where EditActivity later reads it, and the
 * screen closes.
 */
package com.welririo.cx.mvp.login.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import cartoon.service.ComicApi;

import com.welririo.cx.R;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.api.LoginPassRequest;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.LoginEntity;
import com.yzp.common.client.bean.ResponseDateT;
import com.yzp.common.client.data.LocalDataManager;

/**
 * Account and password login. A successful login is stored and the screen closes.
 */
public class LoginByPasswordActivity extends BaseActivity {
    private EditText accountEdit;
    private EditText passwordEdit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginByPasswordActivity.class));
    }

    private void login() {
        String account = accountEdit.getText().toString().trim();
        // The account is trimmed but the password is not, so spaces in a password are sent as
        // typed.
        String password = passwordEdit.getText().toString();
        // The account is checked before the password, so with both empty only the account hint
        // shows.
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.login_account_hint));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.login_password_hint));
            return;
        }
        ApiClient.create(ComicApi.class).loginByAccount(new LoginPassRequest(account, password))
                .compose(IoMainSchedulers.ioMain())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<LoginEntity> response) {
                        // A "200" response without data shows the server message instead of
                        // storing null.
                        if ("200".equals(response.getCode()) && response.getData() != null) {
                            // Replaces whatever login was stored before.
                            LocalDataManager.getInstance().setLoginInfo(response.getData());
                            showToast(getString(R.string.login_success));
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Every failure shows the generic network-error string, not the
                        // exception's message.
                        showToast(getString(R.string.me_net_error));
                    }
                });
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_login_password);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViewsAndListener() {
        accountEdit = findViewById(R.id.et_account);
        passwordEdit = findViewById(R.id.et_password);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    @Override
    public void initData() {

    }
}
