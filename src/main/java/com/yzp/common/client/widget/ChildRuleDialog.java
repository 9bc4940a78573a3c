/*
 * Shows a titled rule text in the shared two-button layout, with both button labels taken from the
 * app's string resources.
 */
package com.yzp.common.client.widget;

import android.content.Context;

import com.welririo.cx.R;

/**
 * A titled rule text with cancel and confirm buttons.
 */
public class ChildRuleDialog extends TwoButtonDialog {

    public ChildRuleDialog(Context context, String title, String content) {
        super(context, title, content, context.getString(R.string.home_cancel), context.getString(R.string.home_confirm));
    }
}
