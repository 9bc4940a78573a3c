package com.yzp.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welririo.cx.R;

/**
 * Tells the user how many reading coupons a reward brought.
 */
public class CouponGetDialog extends Dialog {

    private final String title;
    private final String couponNum;

    private CouponGetDialog(Builder builder) {
        super(builder.context);
        this.title = builder.title;
        this.couponNum = builder.couponNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reader_confirm);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText("获得" + couponNum + "张阅读券");
        findViewById(R.id.btn_dialog_cancel).setVisibility(View.GONE);
        Button confirm = findViewById(R.id.btn_dialog_confirm);
        confirm.setText("知道了");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog() {
        show();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String couponNum;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCouponNum(String couponNum) {
            this.couponNum = couponNum;
            return this;
        }

        public CouponGetDialog build() {
            return new CouponGetDialog(this);
        }
    }
}
