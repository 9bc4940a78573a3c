/*
 * Feeds every touch on a view into a GestureDetector, which reports single taps with their
 * coordinates and long presses to the callback. onTouch returns false, so the view still handles
 * the touch itself.
 */
package com.welririo.cx.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells taps and long presses on the reader apart from scrolls; the touch is never consumed, so
 * the list still scrolls.
 */
public class ReaderTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public ReaderTouchListener(Context context, final ReaderTouchCallback callback) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The coordinates are relative to the view and truncated to int, e.g. 120.7
                // becomes 120.
                callback.onTap((int) e.getX(), (int) e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // After a long press the detector skips onSingleTapUp for that touch, so one
                // gesture gives only one callback.
                callback.onLongPress();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }

    public interface ReaderTouchCallback {
        void onTap(int x, int y);

        void onLongPress();
    }
}
