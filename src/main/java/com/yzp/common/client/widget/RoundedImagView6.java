/*
 * Rounds its corners by clipping to an outline instead of altering the bitmap, so any image source
 * works.
 */
package com.yzp.common.client.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to corners of 6dp.
 */
public class RoundedImagView6 extends AppCompatImageView {

    public RoundedImagView6(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed at construction from the display density: 6 dp at density 3 is 18
        // px.
        final float radius = 6 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline uses the view's current size each time it is requested, so it
                // follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
