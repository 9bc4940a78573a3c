/*
 * Builds a title-less consent dialog from its layout and forwards taps on its two buttons and
 * three text links to one listener, each to its own callback.
 */
package com.yzp.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.welririo.cx.R;

/**
 * The privacy consent: agree, disagree, and links to the user agreement, the children's rules
 * and the privacy policy.
 */
public class SecretDialog extends Dialog {
    /**
     * Read at tap time, so it may be set after construction; while it is null, every tap is
     * ignored.
     */
    private onClickListener listener;

    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();

        void OnClickArge();

        void OnClickChild();

        void OnClickSecret();
    }

    public SecretDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_secret);
        // None of these handlers dismisses the dialog, so closing it after agree or disagree is
        // the listener's job.
        findViewById(R.id.btn_secret_cancel).setOnClickListener(v -> {
            if (listener != null) listener.OnClickCancel();
        });
        findViewById(R.id.btn_secret_confirm).setOnClickListener(v -> {
            if (listener != null) listener.OnClickConfirm();
        });
        findViewById(R.id.tv_secret_arge).setOnClickListener(v -> {
            if (listener != null) listener.OnClickArge();
        });
        findViewById(R.id.tv_secret_child).setOnClickListener(v -> {
            if (listener != null) listener.OnClickChild();
        });
        findViewById(R.id.tv_secret_secret).setOnClickListener(v -> {
            if (listener != null) listener.OnClickSecret();
        });
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}
