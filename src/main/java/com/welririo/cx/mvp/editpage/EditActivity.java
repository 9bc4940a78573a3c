/*
 * Changes the user's nickname on the server and in the locally stored login. initViewsAndListener
 * fills the field from LocalDataManager's stored login and wires the save button. saveNickname
 * sends the trimmed name; on code "200" it writes the name into the stored LoginEntity and closes
 * the screen. Both places read getLoginInfo without a null check, so a stored login must exist
 * before this screen opens.
 */
package com.welririo.cx.mvp.editpage;

import android.text.TextUtils;
import android.widget.EditText;

import cartoon.service.ComicApi;

import com.welririo.cx.R;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.api.UserInfoUpdateRequest;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.LoginEntity;
import com.yzp.common.client.bean.ResponseDateT;
import com.yzp.common.client.data.LocalDataManager;

/**
 * Profile editor: changes the nickname on the server and in the stored login.
 */
public class EditActivity extends BaseActivity {
    private EditText nickEdit;

    private void saveNickname() {
        String nick = nickEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast(getString(R.string.edit_nick_hint));
            return;
        }
        // The response type is raw because only the code and message are read.
        ApiClient.create(ComicApi.class).updateNickname(new UserInfoUpdateRequest(nick))
                .compose(IoMainSchedulers.ioMain())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT response) {
                        if ("200".equals(response.getCode())) {
                            // Reads, changes and stores back the same LoginEntity, so only the
                            // nick differs from what was stored.
                            LoginEntity loginInfo = LocalDataManager.getInstance().getLoginInfo();
                            // Uses the trimmed value that was sent, so the local copy matches what
                            // the server received.
                            loginInfo.setNick(nick);
                            LocalDataManager.getInstance().setLoginInfo(loginInfo);
                            showToast(getString(R.string.edit_success));
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Every failure shows the same network-error string, not the exception's
                        // message.
                        showToast(getString(R.string.me_net_error));
                    }
                });
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_edit);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViewsAndListener() {
        nickEdit = findViewById(R.id.et_nick);
        // Prefills the field with the current stored nickname.
        nickEdit.setText(LocalDataManager.getInstance().getLoginInfo().getNick());
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> saveNickname());
    }

    @Override
    public void initData() {

    }
}
