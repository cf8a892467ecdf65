/*
 * Sizes a RecyclerView to wrap its items instead of filling the parent. onMeasure measures every
 * adapter item through the recycler and sums sizes along the scroll orientation. The cross-axis
 * size comes from the first item only. EXACTLY specs then override the computed size. measureChild
 * writes each child's size into the shared childSize array, which onMeasure reads right after each
 * call.
 */
package com.dalmevio.chow.ui.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Scratch buffer holding {width, height} of the child just measured, margins included; it is
     * reused for every child.
     */
    private int childSize[] = new int[2];

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // LinearLayoutManager measures itself by default; this onMeasure replaces that and needs the item count set first.
        setAutoMeasureEnabled(false);
    }

    /**
     * Builds the child's specs from the parent spec, this manager's padding and the child's layout
     * params, then adds margins. The view is recycled afterwards so layout can reuse it.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] childSize) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() +
                    getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() +
                    getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            childSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            childSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int height = 0;
        int width = 0;
        for (int i = 0; i < getItemCount(); i++) {
            // Each child is measured from an UNSPECIFIED parent spec, so the child is not capped
            // by the RecyclerView's own size.
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec
                    .UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec
                    .UNSPECIFIED), childSize);
            // Example, vertical with items 100x40, 120x50, 80x30: height becomes 40+50+30 = 120,
            // and width is the first item's 100.
            if (getOrientation() == HORIZONTAL) {
                width = width + childSize[0];
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                height = height + childSize[1];
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        // AT_MOST is not handled, so the summed size is kept even if it exceeds widthSize; the
        // same holds for height below.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;

            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:

                break;
        }
        // With no items, both sizes are 0 unless the spec is EXACTLY.
        setMeasuredDimension(width, height);
    }
}
