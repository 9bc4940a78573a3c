/*
 * Offsets every item but the first by the space on its left, so gaps appear only between items and
 * not before the first.
 */
package com.yzp.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal lists: a gap of the given pixels between neighbouring items.
 */
public class SpacesItemHerDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemHerDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildAdapterPosition returns -1 for a view no longer in the adapter, and such a view
        // also gets the space.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? 0 : space;
    }
}
