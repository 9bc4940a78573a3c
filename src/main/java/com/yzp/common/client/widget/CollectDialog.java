/*
 * A two-button dialog with a caller-supplied title and text and fixed button labels.
 */
package com.yzp.common.client.widget;

import android.content.Context;

/**
 * Asks whether to add the comic to the bookcase.
 */
public class CollectDialog extends TwoButtonDialog {

    public CollectDialog(Context context, String title, String content) {
        super(context, title, content, "不了", "收藏");
    }
}
