/*
 * Gives every item the same offsets regardless of position. Neighbours in a row and consecutive
 * rows are each one space apart, with half a space at the outer edges.
 */
package com.yzp.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a four-column grid without a header: half the space on each side, the whole space
 * below.
 */
public class SpacesItemFourNoHeadDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemFourNoHeadDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Odd spaces lose a pixel to integer division: space 5 gives 2 per side, so columns end up
        // 4 apart.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
    }
}
