/*
 * Builds a title-less dialog from its layout, loads the given picture URL into its image and
 * forwards taps on the picture and the close button to one listener.
 */
package com.yzp.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

import com.welririo.cx.R;
import com.yzp.common.client.utils.ImageLoaderUtil;

/**
 * The home page's popup picture: tapping the picture confirms, the close button cancels.
 */
public class RegisterDialog extends Dialog {
    /**
     * Read when a tap happens, so it can be set after construction; while it is null, taps do
     * nothing.
     */
    private onClickListener listener;

    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }

    public RegisterDialog(Context context, String picUrl) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_register);
        ImageView pic = findViewById(R.id.iv_register_pic);
        ImageLoaderUtil.LoadImage(context, picUrl, pic);
        // Neither handler dismisses the dialog; closing it is up to the listener.
        pic.setOnClickListener(v -> {
            if (listener != null) listener.OnClickConfirm();
        });
        findViewById(R.id.btn_register_close).setOnClickListener(v -> {
            if (listener != null) listener.OnClickCancel();
        });
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }
}
