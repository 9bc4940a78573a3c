/*
 * Sets item offsets for a RecyclerView so that, for view types registered through addConfig under
 * a GridLayoutManager, the row's outer edges and inner gaps are split so each column loses the
 * same width. Every other item gets only `spacing` below it. All values are in dp and are
 * converted with Tools.dp2px on each call.
 */
package com.welririo.cx.mvp.decoration;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yzp.common.client.utils.Tools;

/**
 * Spreads the gaps of a grid row evenly over its items, for each view type that has a Config
 * (values in dp). Items of other types only get the spacing below them.
 */
public class GridSectionMultiAvgGapItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keyed by adapter view type; a second addConfig for the same type replaces the first.
     */
    private final SparseArray<Config> configs = new SparseArray<>();
    /**
     * Starts at 0, so items without a Config get no bottom space until setSpacing is called.
     */
    private int spacing;

    public static class Config {
        final int gapHorizontal;
        final int gapVertical;
        final int edgeLeft;
        final int edgeRight;

        public Config(int gapHorizontal, int gapVertical, int edgeLeft, int edgeRight) {
            this.gapHorizontal = gapHorizontal;
            this.gapVertical = gapVertical;
            this.edgeLeft = edgeLeft;
            this.edgeRight = edgeRight;
        }
    }

    public void addConfig(int viewType, Config config) {
        configs.put(viewType, config);
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, and without an adapter no view type can be
        // read; outRect is then left as passed in.
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return;
        }
        Config config = configs.get(parent.getAdapter().getItemViewType(position));
        if (config == null || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            outRect.set(0, 0, 0, Tools.dp2px(parent.getContext(), spacing));
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanCount = manager.getSpanCount();
        // Assumes every item in the row has the same span size: with spanCount 6 and span size 2
        // there are 3 columns, and span index 4 gives column 4 / 2 = 2.
        int columns = spanCount / lookup.getSpanSize(position);
        int column = lookup.getSpanIndex(position, spanCount) / lookup.getSpanSize(position);
        int gap = Tools.dp2px(parent.getContext(), config.gapHorizontal);
        int left = Tools.dp2px(parent.getContext(), config.edgeLeft);
        int right = Tools.dp2px(parent.getContext(), config.edgeRight);
        // every item takes the same share of the row's edges and gaps
        int share = (left + right + (columns - 1) * gap) / columns;
        // Continuing the example, column 0 gets left 16 and right 0, column 1 gets 8 and 8, and
        // column 2 gets 0 and 16. Adjacent right and left offsets then sum to the gap of 8, and
        // each item loses 16.
        int itemLeft = left + column * (gap - share);
        // The vertical gap is applied only below each item; the top offset is always 0.
        outRect.set(itemLeft, 0, share - itemLeft, Tools.dp2px(parent.getContext(), config.gapVertical));
    }
}
