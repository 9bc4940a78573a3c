/*
 * Splits the space across three columns so every item gives up the same width to offsets while
 * neighbours stay one space apart.
 */
package com.yzp.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a three-column grid without a header row: space between columns and above every
 * row but the first.
 */
public class SpacesItemThreeNoHeadDecoration extends RecyclerView.ItemDecoration {
    private static final int SPAN = 3;
    private final int space;

    public SpacesItemThreeNoHeadDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % SPAN;
        // With space 30, column 0 gets left 0 and right 20, column 1 gets left 10 and right 10,
        // and column 2 gets left 20 and right 0. Each item gives up 20, and every gap between
        // columns is 30.
        outRect.left = column * space / SPAN;
        outRect.right = space - (column + 1) * space / SPAN;
        // Positions 0 to 2 form the first row, which gets no top offset.
        if (position >= SPAN) {
            outRect.top = space;
        }
    }
}
