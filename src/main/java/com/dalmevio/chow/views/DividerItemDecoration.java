/*
 * Draws a solid divider after each child of a linear RecyclerView. getItemOffsets reserves
 * dividerSize pixels below each item for vertical lists, or to its right for horizontal ones, and
 * onDraw paints a rectangle into that gap. The orientation field picks both the offset side and
 * the draw routine, so the two stay matched.
 */
package com.dalmevio.chow.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	private int orientation = 1;
	private Paint paint;
	private int dividerSize = 1;

	public DividerItemDecoration(Context context, int orientation) {
		this.orientation = orientation;
		if (orientation != LinearLayoutManager.VERTICAL
				&& orientation != LinearLayoutManager.HORIZONTAL) {
			// Rejects any value other than the two LinearLayoutManager orientations.
			throw new IllegalArgumentException("请传入正确的参数");
		}
		// Converts 1 dp to pixels and truncates, so density 3.0 gives 3 px and density 1.5 gives 1
		// px.
		dividerSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dividerSize, context
						.getResources().getDisplayMetrics());
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.parseColor("#f2f2f2"));
		paint.setStyle(Paint.Style.FILL);
	}

	private void drawVertical(Canvas canvas, RecyclerView parent) {

		// The divider spans the parent's width inside its horizontal padding and starts just past
		// the child's bottom margin, matching the offset reserved below it.
		final int left = parent.getPaddingLeft();
		final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
		final int childSize = parent.getChildCount();

		for (int i = 0; i < childSize; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			final int top = child.getBottom() + layoutParams.bottomMargin;

			final int bottom = top + dividerSize;
			canvas.drawRect(left, top, right, bottom, paint);
		}
	}

	private void drawHorizontal(Canvas canvas, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
		final int childSize = parent.getChildCount();
		for (int i = 0; i < childSize; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// Mirrors drawVertical: a strip dividerSize wide sits right of each child's margin and
			// spans the padded height.
			final int left = child.getRight() + layoutParams.rightMargin;
			final int right = left + dividerSize;
			canvas.drawRect(left, top, right, bottom, paint);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		if (orientation == LinearLayoutManager.VERTICAL) {
			outRect.set(0, 0, 0, dividerSize);
		} else {
			outRect.set(0, 0, dividerSize, 0);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (orientation == LinearLayoutManager.VERTICAL) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}
}
