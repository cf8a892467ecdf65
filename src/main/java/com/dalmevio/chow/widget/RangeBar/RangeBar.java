package com.dalmevio.chow.widget.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * 区间选择条：tickCount 个刻度，两个滑块可拖动，松手后停在最近的刻度上。
 * The listener hears the tick indices (0 .. tickCount - 1) of the left and right thumb whenever a
 * drag changes either; setTickCount and reset move the thumbs back to both ends without calling
 * it.
 */
public class RangeBar extends View {

    /**
     * left and right are tick indices, left <= right; both ends selected is (0, tickCount - 1).
     */
    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    private static final int DEFAULT_TICK_COUNT = 3;
    // 刻度线高度 dp（Bar 画在 0 高度，刻度不可见）
    private static final float DEFAULT_TICK_HEIGHT_DP = 0.0f;
    // 底线宽度 dp
    private static final float DEFAULT_BAR_WEIGHT_DP = 2.0f;
    private static final int DEFAULT_BAR_COLOR = 0xFFCCCCCC;
    // 选中区间线宽度 dp
    private static final float DEFAULT_CONNECTING_LINE_WEIGHT_DP = 3.0f;
    private static final int DEFAULT_CONNECTING_LINE_COLOR = 0xFFE07B00;
    // 圆形滑块半径 dp 与颜色（常态 / 按下）
    private static final float DEFAULT_THUMB_RADIUS_DP = 10.0f;
    private static final int DEFAULT_THUMB_COLOR_NORMAL = 0xFFE07B00;
    private static final int DEFAULT_THUMB_COLOR_PRESSED = 0xFFC06600;
    // Used when the parent sets no size (wrap_content).
    private static final int DEFAULT_WIDTH_DP = 250;
    private static final int DEFAULT_HEIGHT_DP = 48;

    private int tickCount = DEFAULT_TICK_COUNT;
    /**
     * Value of one tick step (for example 50 for prices counted in steps of 50). The bar itself
     * works in indices; owners turn an index into a value with this step.
     */
    private int baseOffset = 1;

    private Bar bar;
    private ConnectingLine connectingLine;
    private Thumb leftThumb;
    private Thumb rightThumb;

    private int leftIndex = 0;
    private int rightIndex = DEFAULT_TICK_COUNT - 1;

    /**
     * Set when a touch lands on both thumbs at one spot; the first move picks the thumb.
     */
    private boolean bothThumbsHit;
    private float downX;

    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * EXACTLY takes the given size, AT_MOST the smaller of it and the default, UNSPECIFIED the
     * default.
     */
    private int measureDimension(int measureSpec, int defaultSize) {
        int size = MeasureSpec.getSize(measureSpec);
        MeasureSpecMode mode = MeasureSpecMode.getMode(measureSpec);
        if (mode == MeasureSpecMode.EXACTLY) {
            return size;
        } else if (mode == MeasureSpecMode.AT_MOST) {
            return Math.min(defaultSize, size);
        }
        return defaultSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec, (int) dp(DEFAULT_WIDTH_DP)),
                measureDimension(heightMeasureSpec, (int) dp(DEFAULT_HEIGHT_DP)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createBar();
    }

    /**
     * Builds the bar, the thumbs and the line between them for the current size and tick count,
     * and puts the thumbs on leftIndex and rightIndex. Nothing is built before the view has a
     * size.
     */
    private void createBar() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Context context = getContext();
        float y = getHeight() / 2f;
        // The bitmaps only give the thumbs their size; with colors and a radius they are drawn as
        // circles.
        leftThumb = new Thumb(context, y, DEFAULT_THUMB_COLOR_NORMAL, DEFAULT_THUMB_COLOR_PRESSED,
                DEFAULT_THUMB_RADIUS_DP, android.R.drawable.radiobutton_on_background,
                android.R.drawable.radiobutton_on_background);
        rightThumb = new Thumb(context, y, DEFAULT_THUMB_COLOR_NORMAL, DEFAULT_THUMB_COLOR_PRESSED,
                DEFAULT_THUMB_RADIUS_DP, android.R.drawable.radiobutton_on_background,
                android.R.drawable.radiobutton_on_background);
        // The bar is inset so a thumb at either end is drawn whole.
        float margin = Math.max(leftThumb.getHalfWidth(), dp(DEFAULT_THUMB_RADIUS_DP)) + 1;
        float barLength = getWidth() - 2 * margin;
        bar = new Bar(context, margin, y, barLength, tickCount, DEFAULT_TICK_HEIGHT_DP,
                dp(DEFAULT_BAR_WEIGHT_DP), DEFAULT_BAR_COLOR);
        connectingLine = new ConnectingLine(context, y, DEFAULT_CONNECTING_LINE_WEIGHT_DP,
                DEFAULT_CONNECTING_LINE_COLOR);
        placeThumbs();
    }

    private float tickX(int index) {
        return bar.getLeft() + (bar.getRight() - bar.getLeft()) * index / (tickCount - 1);
    }

    private void placeThumbs() {
        if (bar == null) {
            return;
        }
        leftThumb.setPosition(tickX(leftIndex));
        rightThumb.setPosition(tickX(rightIndex));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bar == null) {
            return;
        }
        bar.draw(canvas);
        connectingLine.draw(canvas, leftThumb, rightThumb);
        leftThumb.draw(canvas);
        rightThumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bar == null) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return onActionDown(x, event.getY());
            case MotionEvent.ACTION_MOVE:
                onActionMove(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onActionUp();
                return true;
        }
        return false;
    }

    private boolean onActionDown(float x, float y) {
        boolean leftHit = leftThumb.hitTest(x, y);
        boolean rightHit = rightThumb.hitTest(x, y);
        bothThumbsHit = false;
        if (leftHit && rightHit) {
            if (leftThumb.getPosition() == rightThumb.getPosition()) {
                bothThumbsHit = true;
                downX = x;
            } else if (Math.abs(x - leftThumb.getPosition()) <= Math.abs(x - rightThumb.getPosition())) {
                leftThumb.press();
            } else {
                rightThumb.press();
            }
        } else if (leftHit) {
            leftThumb.press();
        } else if (rightHit) {
            rightThumb.press();
        } else {
            return false;
        }
        // A scrolling parent must not take the drag away.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    private void onActionMove(float x) {
        if (bothThumbsHit && x != downX) {
            // Thumbs on one spot: moving left drags the left one, moving right the right one.
            bothThumbsHit = false;
            if (x < downX) {
                leftThumb.press();
            } else {
                rightThumb.press();
            }
        }
        // A thumb follows the finger within the bar and never passes the other thumb.
        if (leftThumb.isPressed()) {
            leftThumb.setPosition(Math.max(bar.getLeft(), Math.min(x, rightThumb.getPosition())));
        } else if (rightThumb.isPressed()) {
            rightThumb.setPosition(Math.min(bar.getRight(), Math.max(x, leftThumb.getPosition())));
        } else {
            return;
        }
        invalidate();
        notifyIfChanged();
    }

    /**
     * Releases the thumb and snaps it onto its nearest tick.
     */
    private void onActionUp() {
        bothThumbsHit = false;
        if (leftThumb.isPressed()) {
            leftThumb.release();
            leftThumb.setPosition(bar.getThumbX(leftThumb));
        } else if (rightThumb.isPressed()) {
            rightThumb.release();
            rightThumb.setPosition(bar.getThumbX(rightThumb));
        }
        invalidate();
        notifyIfChanged();
    }

    private void notifyIfChanged() {
        int newLeftIndex = bar.getNearestIndex(leftThumb);
        int newRightIndex = bar.getNearestIndex(rightThumb);
        if (newLeftIndex != leftIndex || newRightIndex != rightIndex) {
            leftIndex = newLeftIndex;
            rightIndex = newRightIndex;
            if (listener != null) {
                listener.onIndexChangeListener(this, leftIndex, rightIndex);
            }
        }
    }

    /**
     * 设置刻度数（至少 2 个）；滑块回到两端
     */
    public void setTickCount(int tickCount) {
        if (tickCount < 2) {
            return;
        }
        this.tickCount = tickCount;
        leftIndex = 0;
        rightIndex = tickCount - 1;
        createBar();
        invalidate();
    }

    public void setBaseOffset(int baseOffset) {
        this.baseOffset = baseOffset;
    }

    /**
     * 复位：滑块回到两端（不通知监听）
     */
    public void reset() {
        leftIndex = 0;
        rightIndex = tickCount - 1;
        placeThumbs();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }
}
