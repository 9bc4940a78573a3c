package com.yzp.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welririo.cx.R;

public class CommentCouponDialog extends Dialog {

    private final String title;
    private final String desc;
    private onClickListener listener;

    public CommentCouponDialog(Context context, String title, String desc) {
        super(context);
        this.title = title;
        this.desc = desc;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reader_confirm);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(desc);
        Button confirm = findViewById(R.id.btn_dialog_confirm);
        Button cancel = findViewById(R.id.btn_dialog_cancel);
        confirm.setVisibility(View.GONE);
        cancel.setText("知道了");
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
