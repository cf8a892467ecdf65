package com.dalmevio.chow.widget.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows slide left to reveal a menu of buttons. The menu of each row is made by
 * the SwipeMenuCreator; a click on one of its buttons goes to the OnMenuItemClickListener. Only
 * one row is open at a time, and a touch anywhere else first closes it.
 */
public class SwipeMenuListView extends ListView {

    /**
     * position is the row's position in the adapter given to setAdapter; index is the button's
     * place in the menu. Returning false closes the row's menu, true leaves it open.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    private final int touchSlop;
    private float downX;
    private float downY;
    private int touchState = TOUCH_STATE_NONE;
    /**
     * The row under the current gesture, and the row whose menu is open.
     */
    private SwipeMenuLayout touchView;
    private SwipeMenuLayout openView;
    /**
     * True while a gesture that closed an open menu runs; it does nothing else.
     */
    private boolean swallowGesture;

    SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Rows are wrapped so each carries its menu; the creator is read when rows are made, so it
     * may be set before or after the adapter.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        openView = null;
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(this, adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Called by a row when one of its menu buttons is clicked.
     */
    void onMenuItemClick(SwipeMenuLayout layout, SwipeMenu menu, int index) {
        boolean keepOpen = false;
        if (onMenuItemClickListener != null) {
            keepOpen = onMenuItemClickListener.onMenuItemClick(layout.getPosition(), menu, index);
        }
        if (!keepOpen) {
            layout.smoothCloseMenu();
            if (openView == layout) {
                openView = null;
            }
        }
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    /**
     * Every gesture starts here, whether or not a row's child takes the touch: this finds the row,
     * and takes the gesture over once it turns into a sideways drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_STATE_NONE;
                touchView = rowAt(downX, downY);
                swallowGesture = false;
                if (openView != null && openView.isOpen()
                        && (openView != touchView || !openView.isOnMenu(downX))) {
                    // A touch outside the open menu only closes it.
                    openView.smoothCloseMenu();
                    openView = null;
                    touchView = null;
                    swallowGesture = true;
                    return true;
                }
                if (touchView != null) {
                    touchView.startDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchView != null && touchState == TOUCH_STATE_NONE) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (Math.abs(dy) > touchSlop) {
                        touchState = TOUCH_STATE_Y;
                    } else if (Math.abs(dx) > touchSlop) {
                        touchState = TOUCH_STATE_X;
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (swallowGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowGesture = false;
            }
            return true;
        }
        if (touchView == null) {
            return super.onTouchEvent(ev);
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (touchState == TOUCH_STATE_NONE) {
                    if (Math.abs(ev.getY() - downY) > touchSlop) {
                        touchState = TOUCH_STATE_Y;
                    } else if (Math.abs(dx) > touchSlop) {
                        touchState = TOUCH_STATE_X;
                        // The list stops tracking this gesture: no scroll, press or click.
                        cancelSuperTouch(ev);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (touchState == TOUCH_STATE_X) {
                    touchView.drag(dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_STATE_X) {
                    touchView.settle();
                    openView = touchView.isOpen() ? touchView : null;
                    touchState = TOUCH_STATE_NONE;
                    touchView = null;
                    cancelSuperTouch(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void cancelSuperTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }
}
