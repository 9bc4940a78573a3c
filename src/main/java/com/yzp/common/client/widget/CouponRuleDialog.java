/*
 * Shows a titled rule text with two fixed button labels; what each button does is left to the
 * listener.
 */
package com.yzp.common.client.widget;

import android.content.Context;

/**
 * The reading-coupon rules; cancel leads on to signing in, confirm closes.
 */
public class CouponRuleDialog extends TwoButtonDialog {

    public CouponRuleDialog(Context context, String title, String rule) {
        super(context, title, rule, "去签到", "关闭");
    }
}
