package com.yzp.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.welririo.cx.R;

/**
 * A titled rule text with cancel and confirm buttons.
 */
public class ChildRuleDialog extends Dialog {
    private onClickListener listener;

    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }

    public ChildRuleDialog(Context context, String title, String content) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_confirm);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> {
            if (listener != null) listener.OnClickCancel();
        });
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(v -> {
            if (listener != null) listener.OnClickConfirm();
        });
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}
