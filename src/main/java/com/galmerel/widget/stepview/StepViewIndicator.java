package com.galmerel.widget.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of step circles joined by a line. Steps up to completedPosition are drawn in
 * currentColor (in two-status mode: earlier steps completedColor, the step at completedPosition
 * currentColor), later steps as rings in barColor. The circles' x centres are known after layout;
 * the OnDrawListener hears onReady (posted, once the layout pass is over) each time they change.
 */
public class StepViewIndicator extends View {

    public interface OnDrawListener {
        void onReady();
    }

    private static final float CIRCLE_RADIUS_DP = 6;
    private static final float SHADOW_RADIUS_DP = 10;
    private static final float LINE_HEIGHT_DP = 2;

    private int stepSize = 0;
    private int completedPosition = 0;
    private int barColor = Color.GRAY;
    private int currentColor = Color.RED;
    private int completedColor = Color.GREEN;
    private boolean completeTwoStatus;
    private boolean showSelectShadow;
    /**
     * Distance between neighbouring centres in px; 0 or less spreads the steps over the width.
     */
    private float delta = -1;

    private final List<Float> thumbContainerXPosition = new ArrayList<Float>();
    private OnDrawListener drawListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float circleRadius;
    private float shadowRadius;
    private float lineHeight;

    public StepViewIndicator(Context context) {
        this(context, null);
    }

    public StepViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepViewIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StepsViewIndicator);
            stepSize = a.getInt(R.styleable.StepsViewIndicator_numOfSteps, 0);
            a.recycle();
        }
        circleRadius = dp(CIRCLE_RADIUS_DP);
        shadowRadius = dp(SHADOW_RADIUS_DP);
        lineHeight = dp(LINE_HEIGHT_DP);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Each step gets a cell of width delta (or width / stepSize); the circle sits in its middle.
     */
    private float cellWidth(int width) {
        if (delta > 0) {
            return delta;
        }
        return stepSize > 0 ? (float) (width - getPaddingLeft() - getPaddingRight()) / stepSize : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = (int) (stepSize * (delta > 0 ? delta : shadowRadius * 4)) + getPaddingLeft() + getPaddingRight();
        int minHeight = (int) (shadowRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(minWidth, widthMeasureSpec), resolveSize(minHeight, heightMeasureSpec));
    }

    /**
     * Works out the centres for the laid-out width, and tells the listener when they differ from
     * the ones it last heard.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float cell = cellWidth(right - left);
        List<Float> positions = new ArrayList<Float>();
        for (int i = 0; i < stepSize; i++) {
            positions.add(getPaddingLeft() + cell * (i + 0.5f));
        }
        if (!positions.equals(thumbContainerXPosition)) {
            thumbContainerXPosition.clear();
            thumbContainerXPosition.addAll(positions);
            if (drawListener != null && !positions.isEmpty()) {
                // Posted: the listener adds views, which must not happen in the middle of layout.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (drawListener != null) {
                            drawListener.onReady();
                        }
                    }
                });
            }
        }
    }

    private int stepColor(int step) {
        if (step > completedPosition) {
            return barColor;
        }
        if (completeTwoStatus && step < completedPosition) {
            return completedColor;
        }
        return currentColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = thumbContainerXPosition.size();
        if (count == 0) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        // 连线：通往已完成步骤的一段用该步骤的颜色
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count - 1; i++) {
            paint.setColor(stepColor(i + 1));
            canvas.drawRect(thumbContainerXPosition.get(i) + circleRadius, centerY - lineHeight / 2,
                    thumbContainerXPosition.get(i + 1) - circleRadius, centerY + lineHeight / 2, paint);
        }

        for (int i = 0; i < count; i++) {
            float x = thumbContainerXPosition.get(i);
            int color = stepColor(i);
            if (i == completedPosition && showSelectShadow) {
                // 当前步骤的阴影
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                paint.setAlpha(0x40);
                canvas.drawCircle(x, centerY, shadowRadius, paint);
                paint.setAlpha(0xFF);
            }
            if (i <= completedPosition) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(x, centerY, circleRadius, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(lineHeight);
                paint.setColor(color);
                canvas.drawCircle(x, centerY, circleRadius - lineHeight / 2, paint);
            }
        }
    }

    /**
     * The circles' x centres, in this view's coordinates; empty until the view is laid out.
     */
    public List<Float> getThumbContainerXPosition() {
        return thumbContainerXPosition;
    }

    public void setDrawListener(OnDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    public void setStepSize(int stepSize) {
        this.stepSize = stepSize;
        requestLayout();
        invalidate();
    }

    public void setCompletedPosition(int completedPosition) {
        this.completedPosition = completedPosition;
        invalidate();
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        invalidate();
    }

    public void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
        invalidate();
    }

    public void setCompletedColor(int completedColor) {
        this.completedColor = completedColor;
        invalidate();
    }

    public void setCompleteTwoStatus(boolean completeTwoStatus) {
        this.completeTwoStatus = completeTwoStatus;
        invalidate();
    }

    public void setDelta(float delta) {
        this.delta = delta;
        requestLayout();
        invalidate();
    }

    public void setShowSelectShadow(boolean showSelectShadow) {
        this.showSelectShadow = showSelectShadow;
        invalidate();
    }
}
