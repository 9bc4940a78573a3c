/*
 * Passes no title, so the title view is hidden, and takes both button labels from the caller.
 */
package com.yzp.common.client.widget;

import android.content.Context;

/**
 * Confirms un-collecting: the cancel button (cancelText) un-collects, the confirm button keeps it.
 */
public class UnCollectDialog extends TwoButtonDialog {

    public UnCollectDialog(Context context, String cancelText, String confirmText, String content) {
        super(context, null, content, cancelText, confirmText);
    }
}
