package com.telvefen.user.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that lays out every row when its RecyclerView is wrap_content inside a scrolling parent,
 * so the grid takes its full height and the parent does the scrolling. GridLayoutManager's
 * auto-measure already measures all children under an unspecified height, which is this case.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
