/*
 * The confirm label is null, so TwoButtonDialog hides that button and only the cancel button
 * remains.
 */
package com.yzp.common.client.widget;

import android.content.Context;

/**
 * Tells the user about reading coupons received; one button closes it.
 */
public class CommentCouponDialog extends TwoButtonDialog {

    public CommentCouponDialog(Context context, String title, String desc) {
        super(context, title, desc, "知道了", null);
    }
}
