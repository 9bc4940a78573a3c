package com.yzp.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welririo.cx.R;

/**
 * Confirms un-collecting: the cancel button (cancelText) un-collects, the confirm button keeps it.
 */
public class UnCollectDialog extends Dialog {

    private final String cancelText;
    private final String confirmText;
    private final String content;
    private onClickListener listener;

    public UnCollectDialog(Context context, String cancelText, String confirmText, String content) {
        super(context);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reader_confirm);
        findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        Button confirm = findViewById(R.id.btn_dialog_confirm);
        Button cancel = findViewById(R.id.btn_dialog_cancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.OnClickConfirm();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.OnClickCancel();
            }
        });
    }

    public interface onClickListener {
        void OnClickConfirm();

        void OnClickCancel();
    }
}
