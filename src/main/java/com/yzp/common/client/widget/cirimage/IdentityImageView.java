/*
 * Wraps a single ImageView that fills the frame and is clipped to the oval inside its bounds.
 * Callers load pictures into it through the getter.
 */
package com.yzp.common.client.widget.cirimage;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Round avatar: one image clipped to a circle, filling the view.
 */
public class IdentityImageView extends FrameLayout {
    private final ImageView bigCircleImageView;

    public IdentityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bigCircleImageView = new ImageView(context);
        // CENTER_CROP fills the oval without gaps by cropping the picture's longer side.
        bigCircleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bigCircleImageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval follows the image view's current size, so a non-square view shows an
                // ellipse rather than a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        bigCircleImageView.setClipToOutline(true);
        addView(bigCircleImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the same instance every time, the one created in the constructor.
     */
    public ImageView getBigCircleImageView() {
        return bigCircleImageView;
    }
}
