// Stand-in for ActionBar-PullToRefresh's library PullToRefreshLayout (library not served): a FrameLayout that turns a pull into a refresh.
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * A touch that goes down on a pullable child that is scrolled to its top (cannot scroll up) and
 * then moves down by more than {@link #PULL_DISTANCE_DP} dp starts a refresh: the listener's
 * onRefreshStarted(child) is called once, the children get ACTION_CANCEL, and a bar is drawn at
 * the top until setRefreshComplete(). No pull starts while refreshing or while disabled
 * (setEnabled(false)). Set up through ActionBarPullToRefresh.from(activity)...setup(layout).
 */
public class PullToRefreshLayout extends FrameLayout {

    public static final int PULL_DISTANCE_DP = 80;

    private final List<View> pullables = new ArrayList<View>();
    private final Paint barPaint = new Paint();
    private OnRefreshListener listener;
    private boolean refreshing;
    private View pulledView;
    private float downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
    }

    /** Called by the setup wizard. */
    void setUp(List<View> pullableViews, OnRefreshListener refreshListener) {
        pullables.clear();
        pullables.addAll(pullableViews);
        listener = refreshListener;
    }

    /** Ends the refresh started by a pull and hides the bar. */
    public void setRefreshComplete() {
        refreshing = false;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached when no child takes the touch: keep the stream while a pull may be going on.
        boolean started = track(ev);
        return started || pulledView != null || super.onTouchEvent(ev);
    }

    /** Follows one gesture; true when it has just started a refresh. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulledView = isEnabled() && !refreshing ? pullableAt(ev.getX(), ev.getY()) : null;
                return false;
            case MotionEvent.ACTION_MOVE:
                float distance = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                distance = Math.max(distance, ViewConfiguration.get(getContext()).getScaledTouchSlop());
                if (pulledView != null && ev.getY() - downY > distance) {
                    View view = pulledView;
                    pulledView = null;
                    refreshing = true;
                    invalidate();
                    if (listener != null) {
                        listener.onRefreshStarted(view);
                    }
                    return true;
                }
                return false;
            default: // UP, CANCEL
                pulledView = null;
                return false;
        }
    }

    private View pullableAt(float x, float y) {
        Rect rect = new Rect();
        for (View view : pullables) {
            if (!view.isShown() || !isDescendant(view)) {
                continue;
            }
            view.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(view, rect);
            if (rect.contains((int) x, (int) y) && !view.canScrollVertically(-1)) {
                return view;
            }
        }
        return null;
    }

    private boolean isDescendant(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == this) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            canvas.drawRect(0, 0, getWidth(), 4 * getResources().getDisplayMetrics().density, barPaint);
        }
    }
}
