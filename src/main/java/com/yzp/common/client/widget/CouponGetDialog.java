/*
 * Built through its Builder: the caller sets a title and a coupon count, and build() passes them
 * to TwoButtonDialog. Because the cancel label is null, that button is hidden and only the confirm
 * button remains.
 */
package com.yzp.common.client.widget;

import android.content.Context;

/**
 * Tells the user how many reading coupons a reward brought.
 */
public class CouponGetDialog extends TwoButtonDialog {

    private CouponGetDialog(Builder builder) {
        // The count is placed into the content text exactly as given, with no number formatting.
        super(builder.context, builder.title, "获得" + builder.couponNum + "张阅读券", null, "知道了");
    }

    /**
     * Only calls show(), so either method displays the dialog.
     */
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
