/*
 * Sends the user's typed feedback. The submit button calls submit, which rejects empty or blank
 * text with a hint toast and otherwise posts a FeedRequest. The screen closes only when the server
 * answers with code "200"; any other code shows the server's message and keeps the text.
 */
package com.welririo.cx.mvp.feedback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import cartoon.service.ComicApi;

import com.welririo.cx.R;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.base.BaseObserver;
import com.welririo.cx.bean.api.FeedRequest;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.http.IoMainSchedulers;
import com.yzp.common.client.bean.ResponseDateT;

/**
 * Sends the user's feedback text.
 */
public class FeedBackActivity extends BaseActivity {
    private EditText feedbackEdit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    private void submit() {
        // Trimming means text made only of spaces counts as empty and sends nothing.
        String content = feedbackEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.feedback_hint));
            return;
        }
        ApiClient.create(ComicApi.class).submitFeedback(new FeedRequest(content))
                .compose(IoMainSchedulers.ioMain())
                .compose(bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT response) {
                        if ("200".equals(response.getCode())) {
                            showToast(getString(R.string.feedback_success));
                            finish();
                        } else {
                            // The screen stays open with the text kept, so the user can send
                            // again.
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
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViewsAndListener() {
        feedbackEdit = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {

    }
}
