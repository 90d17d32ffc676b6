package com.telvefen.user.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a vertical grid, painted in one colour. Columns get the horizontal
 * span between them (none at the outer edges, and every cell keeps the same width); rows get the
 * vertical span below them, the last row only when showLastLine is set.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final float mHorizontalSpan;
    private final float mVerticalSpan;
    private final boolean mShowLastLine;
    private final Paint mPaint;

    private GridItemDecoration(Builder builder) {
        mHorizontalSpan = builder.mHorizontalSpan;
        mVerticalSpan = builder.mVerticalSpan;
        mShowLastLine = builder.mShowLastLine;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(builder.mColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        // Splits the gaps so every cell loses the same width: with 2 columns and a 10px span the
        // left cell gives 5px on its right and the right cell 5px on its left.
        outRect.left = Math.round(column * mHorizontalSpan / spanCount);
        outRect.right = Math.round(mHorizontalSpan - (column + 1) * mHorizontalSpan / spanCount);
        boolean lastRow = position / spanCount == (itemCount - 1) / spanCount;
        outRect.bottom = !lastRow || mShowLastLine ? Math.round(mVerticalSpan) : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mPaint.getColor() == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The strips beside and below the cell, each as wide as the offset reserved there.
            c.drawRect(left - offsets.left, top, left, bottom, mPaint);
            c.drawRect(right, top, right + offsets.right, bottom, mPaint);
            c.drawRect(left - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom, mPaint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    public static class Builder {
        private final Context mContext;
        private float mHorizontalSpan;
        private float mVerticalSpan;
        private int mColor;
        private boolean mShowLastLine;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Gap between rows, in px.
         */
        public Builder setVerticalSpan(float verticalSpan) {
            mVerticalSpan = verticalSpan;
            return this;
        }

        /**
         * Gap between columns, in px.
         */
        public Builder setHorizontalSpan(float horizontalSpan) {
            mHorizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            mShowLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
