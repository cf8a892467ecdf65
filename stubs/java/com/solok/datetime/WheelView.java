// Stand-in for the com.solok.datetime WheelView (library not served): a vertical picker wheel over a WheelAdapter.
package com.solok.datetime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the visible items of its adapter around the current item (which sits in the middle row,
 * between two lines, with the label to its right). A vertical drag moves by one item per row
 * height dragged (down = earlier items). setCurrentItem and the drag tell the changing listeners
 * when the current item changes. Row height is {@link #b} + {@link #a}.
 */
public class WheelView extends View {

    /** Extra height of every row on top of the text size, in px (shared by all wheels). */
    public static int a = 15;

    /** Text size of the items, in px. */
    public int b = 24;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint shadowPaint = new Paint();
    private WheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private boolean cyclic = false;
    private boolean needShadows = true;
    private String label;

    // drag state
    private float downY;
    private int downItem;
    private float dragOffset;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.rgb(0xC0, 0xC0, 0xC0));
        linePaint.setStrokeWidth(2f);
        shadowPaint.setColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Whether the rows above and below the current one are faded. */
    public void setNeedShaddos(boolean need) {
        this.needShadows = need;
        invalidate();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes {@code index} current (wrapped when cyclic; an index out of range is ignored
     * otherwise) and tells the listeners if it changed.
     */
    public void setCurrentItem(int index) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        return Math.max(1, b + a);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemPaint.setTextSize(b);
        int maxLength = adapter == null ? 0 : adapter.getMaximumLength();
        int width = (int) (itemPaint.measureText("0") * Math.max(maxLength, 1)
                + (label == null ? 0 : itemPaint.measureText(label) * 2))
                + getPaddingLeft() + getPaddingRight() + 2 * a;
        int height = visibleItems * itemHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        int rowHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerTop = getHeight() / 2f - rowHeight / 2f;
        itemPaint.setTextSize(b);
        float baseline = rowHeight / 2f + b / 3f;

        int half = visibleItems / 2 + 1; // one more each side, for the drag offset
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            itemPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(text, centerX, centerTop + i * rowHeight + dragOffset + baseline, itemPaint);
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, linePaint);
        if (label != null && label.length() > 0 && count > 0) {
            itemPaint.setColor(Color.BLACK);
            String current = adapter.getItem(currentItem);
            float textHalf = current == null ? 0 : itemPaint.measureText(current) / 2f;
            itemPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, centerX + textHalf + a / 2f, centerTop + baseline, itemPaint);
            itemPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (needShadows) {
            canvas.drawRect(0, 0, getWidth(), centerTop, shadowPaint);
            canvas.drawRect(0, centerTop + rowHeight, getWidth(), getHeight(), shadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        int rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                int target = downItem - Math.round(dy / rowHeight);
                if (!cyclic) {
                    target = Math.max(0, Math.min(itemCount() - 1, target));
                }
                setCurrentItem(target);
                // What is left of the drag after the item moves, so the text follows the finger.
                dragOffset = dy - (downItem - target) * (float) rowHeight;
                dragOffset = Math.max(-rowHeight / 2f, Math.min(rowHeight / 2f, dragOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
