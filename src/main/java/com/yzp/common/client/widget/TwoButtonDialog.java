/*
 * Subclasses pass their texts through the constructor, which inflates the shared layout and fills
 * four text views through setText. The listener, set afterwards, receives the button taps.
 */
package com.yzp.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welririo.cx.R;

/**
 * A title, a text and a cancel and a confirm button. A null title or label hides it. Either
 * button tells the listener, then closes the dialog.
 */
public class TwoButtonDialog extends Dialog {

    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }

    /**
     * Read at click time, so setting it after construction works; while it is null, a tap only
     * closes the dialog.
     */
    private onClickListener listener;

    public TwoButtonDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_button);
        setText(R.id.tv_dialog_title, title);
        setText(R.id.tv_dialog_content, content);
        setText(R.id.btn_dialog_cancel, cancelText).setOnClickListener(v -> {
            // The listener runs before dismiss, so it sees the dialog still open.
            if (listener != null) listener.OnClickCancel();
            dismiss();
        });
        setText(R.id.btn_dialog_confirm, confirmText).setOnClickListener(v -> {
            if (listener != null) listener.OnClickConfirm();
            dismiss();
        });
    }

    /**
     * Returns the view so the button's click listener can be chained onto it. A null text hides
     * the view; any other text shows it, even an empty one.
     */
    private TextView setText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return view;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}
