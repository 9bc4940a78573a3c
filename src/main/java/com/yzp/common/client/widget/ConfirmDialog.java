/*
 * A two-button prompt with no title, since a null title is hidden, and labels from string
 * resources.
 */
package com.yzp.common.client.widget;

import android.content.Context;

import com.welririo.cx.R;

/**
 * A message with cancel and confirm buttons.
 */
public class ConfirmDialog extends TwoButtonDialog {

    public ConfirmDialog(Context context, String message) {
        super(context, null, message, context.getString(R.string.home_cancel), context.getString(R.string.home_confirm));
    }
}
