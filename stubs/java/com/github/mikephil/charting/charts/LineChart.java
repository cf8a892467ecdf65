// Stand-in for MPAndroidChart 1.x LineChart (library not served): a small View that draws its LineData.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Draws, inside a content area: grid background, horizontal grid lines at the y labels, vertical
 * grid lines per x index (if enabled), the border sides asked for, one polyline per data set in
 * its colour with a circle at each value, the y labels (left or right), the x labels (bottom or
 * top), the description, and on touch a highlight with the marker view. The y range starts at
 * zero (or below, for negative values) and is rounded out to whole label steps. There is no
 * zooming or dragging; those settings are only kept.
 */
public class LineChart extends BarLineChartBase {

    // Paint ids as the callers pass them to getPaint/setPaint (the library's numbering).
    private static final int PAINT_GRID = 3;
    private static final int PAINT_GRID_BACKGROUND = 4;
    private static final int PAINT_YLABEL = 5;
    private static final int PAINT_XLABEL = 6;
    private static final int PAINT_DESCRIPTION = 11;
    private static final int PAINT_BORDER = 12;

    private final Map<Integer, Paint> paints = new HashMap<Integer, Paint>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();

    private LineData data;
    private MarkerView markerView;
    private String description = "Description";
    private String unit = "";
    private boolean drawYValues = true;
    private boolean drawVerticalGrid = true;
    private boolean drawGridBackground = true;
    private boolean drawBorder = true;
    private boolean drawUnitsInChart = false;
    private boolean drawLegend = true;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoom = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean scrollDisabled = false;
    private Set<BorderPosition> borderPositions = EnumSet.of(BorderPosition.LEFT, BorderPosition.BOTTOM);

    private float yChartMin = 0f;
    private float yChartMax = 1f;
    private float yStep = 1f;
    /** Share of the x range drawn, 0..1, moved by animateX. */
    private float phaseX = 1f;
    private int highlightX = -1;
    private int highlightSet = -1;
    private final RectF content = new RectF();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float dp = dp(1);
        Paint grid = newPaint(PAINT_GRID, Color.rgb(192, 192, 192));
        grid.setStyle(Paint.Style.STROKE);
        grid.setStrokeWidth(1f);
        newPaint(PAINT_GRID_BACKGROUND, Color.rgb(240, 240, 240)).setStyle(Paint.Style.FILL);
        newPaint(PAINT_YLABEL, Color.BLACK).setTextSize(10 * dp);
        newPaint(PAINT_XLABEL, Color.BLACK).setTextSize(10 * dp);
        newPaint(PAINT_DESCRIPTION, Color.BLACK).setTextSize(9 * dp);
        Paint border = newPaint(PAINT_BORDER, Color.BLACK);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextSize(9 * dp);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(dp);
    }

    private Paint newPaint(int which, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paints.put(which, paint);
        return paint;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---- data --------------------------------------------------------------------------------

    public void setData(LineData data) {
        this.data = data;
        highlightX = -1;
        highlightSet = -1;
        computeYRange();
        invalidate();
    }

    /** The data the chart shows (null before setData). */
    public LineData getDataCurrent() {
        return data;
    }

    public float getYChartMin() {
        return yChartMin;
    }

    public float getYChartMax() {
        return yChartMax;
    }

    /** Draws the lines from left to right over {@code durationMillis}. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseX = 0f;
        animator.start();
    }

    // ---- settings ----------------------------------------------------------------------------

    /** The paint with the given id; a new default paint is made for an id not used before. */
    public Paint getPaint(int which) {
        Paint paint = paints.get(which);
        if (paint == null) {
            paint = newPaint(which, Color.BLACK);
        }
        return paint;
    }

    public void setPaint(Paint paint, int which) {
        paints.put(which, paint);
        invalidate();
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public void setBorderPositions(BorderPosition[] positions) {
        borderPositions = positions == null || positions.length == 0
                ? EnumSet.noneOf(BorderPosition.class)
                : EnumSet.copyOf(Arrays.asList(positions));
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    public void setDrawUnitsInChart(boolean enabled) {
        this.drawUnitsInChart = enabled;
    }

    public void setDrawYValues(boolean enabled) {
        this.drawYValues = enabled;
    }

    public void setDrawVerticalGrid(boolean enabled) {
        this.drawVerticalGrid = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorder(boolean enabled) {
        this.drawBorder = enabled;
    }

    /** Kept only: this stand-in draws no legend. */
    public void setDrawLegend(boolean enabled) {
        this.drawLegend = enabled;
    }

    /** Kept only: this stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Kept only: this stand-in does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    /** Kept only: this stand-in does not drag. */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /** Kept only: this stand-in does not scale. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /** A touch on the chart keeps the parents (e.g. a ScrollView) from taking the gesture. */
    public void disableScroll() {
        this.scrollDisabled = true;
    }

    // ---- geometry ----------------------------------------------------------------------------

    private void computeYRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getYVals()) {
                    min = Math.min(min, e.getVal());
                    max = Math.max(max, e.getVal());
                }
            }
        }
        if (min > max) { // no values
            min = 0f;
            max = 1f;
        }
        min = Math.min(min, 0f); // the axis starts at zero
        if (max <= min) {
            max = min + 1f;
        }
        yStep = niceStep((max - min) / yLabels.getLabelCount());
        yChartMin = (float) (Math.floor(min / yStep) * yStep);
        yChartMax = (float) (Math.ceil(max / yStep) * yStep);
        if (yChartMax <= yChartMin) {
            yChartMax = yChartMin + yStep;
        }
    }

    /** Rounds a raw step up to one significant digit; a digit above 5 becomes the next power of ten. */
    private static float niceStep(float raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = Math.ceil(raw / magnitude - 1e-9);
        return (float) ((digit > 5 ? 10 : digit) * magnitude);
    }

    private int xCount() {
        return data == null ? 0 : data.getXValCount();
    }

    private float xPos(float xIndex) {
        int count = xCount();
        if (count <= 1) {
            return content.centerX();
        }
        return content.left + xIndex * content.width() / (count - 1);
    }

    private float yPos(float value) {
        return content.bottom - (value - yChartMin) / (yChartMax - yChartMin) * content.height();
    }

    private String yLabelText(float value) {
        int digits = yStep >= 1 ? 0 : (int) Math.ceil(-Math.log10(yStep));
        String text = Utils.formatNumber(value, digits, false);
        return drawUnitsInChart ? text + unit : text;
    }

    private void computeContentRect() {
        float pad = dp(8);
        Paint yPaint = getPaint(PAINT_YLABEL);
        Paint xPaint = getPaint(PAINT_XLABEL);
        float yLabelWidth = 0;
        for (float v = yChartMin; v <= yChartMax + yStep / 2; v += yStep) {
            yLabelWidth = Math.max(yLabelWidth, yPaint.measureText(yLabelText(v)));
        }
        float xLabelHeight = xPaint.getTextSize() + dp(4);
        boolean yRight = yLabels.getPosition() == YLabels.YLabelPosition.RIGHT;
        boolean xBottom = xLabels.getPosition() == XLabels.XLabelPosition.BOTTOM;
        content.set(
                getPaddingLeft() + pad + (yRight ? 0 : yLabelWidth + dp(4)),
                getPaddingTop() + pad + (xBottom ? 0 : xLabelHeight),
                getWidth() - getPaddingRight() - pad - (yRight ? yLabelWidth + dp(4) : 0),
                getHeight() - getPaddingBottom() - pad - (xBottom ? xLabelHeight : 0));
    }

    // ---- drawing -----------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        computeYRange();
        computeContentRect();
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            canvas.drawRect(content, getPaint(PAINT_GRID_BACKGROUND));
        }
        drawGrid(canvas);
        if (drawBorder) {
            drawBorder(canvas);
        }
        drawLines(canvas);
        drawYLabels(canvas);
        drawXLabels(canvas);
        drawDescription(canvas);
        drawHighlight(canvas);
    }

    private void drawGrid(Canvas canvas) {
        Paint grid = getPaint(PAINT_GRID);
        for (float v = yChartMin; v <= yChartMax + yStep / 2; v += yStep) {
            float y = yPos(v);
            canvas.drawLine(content.left, y, content.right, y, grid);
        }
        if (drawVerticalGrid) {
            for (int i = 0; i < xCount(); i++) {
                float x = xPos(i);
                canvas.drawLine(x, content.top, x, content.bottom, grid);
            }
        }
    }

    private void drawBorder(Canvas canvas) {
        Paint border = getPaint(PAINT_BORDER);
        for (BorderPosition side : borderPositions) {
            switch (side) {
                case LEFT:
                    canvas.drawLine(content.left, content.top, content.left, content.bottom, border);
                    break;
                case RIGHT:
                    canvas.drawLine(content.right, content.top, content.right, content.bottom, border);
                    break;
                case TOP:
                    canvas.drawLine(content.left, content.top, content.right, content.top, border);
                    break;
                case BOTTOM:
                    canvas.drawLine(content.left, content.bottom, content.right, content.bottom, border);
                    break;
            }
        }
    }

    private void drawLines(Canvas canvas) {
        float lastX = Math.max(0, xCount() - 1) * phaseX;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getYVals();
            Path path = new Path();
            boolean first = true;
            for (Entry e : entries) {
                if (e.getXIndex() > lastX) {
                    continue;
                }
                if (first) {
                    path.moveTo(xPos(e.getXIndex()), yPos(e.getVal()));
                    first = false;
                } else {
                    path.lineTo(xPos(e.getXIndex()), yPos(e.getVal()));
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, linePaint);

            circlePaint.setColor(set.getCircleColor());
            valuePaint.setColor(set.getColor());
            for (Entry e : entries) {
                if (e.getXIndex() > lastX) {
                    continue;
                }
                float x = xPos(e.getXIndex());
                float y = yPos(e.getVal());
                canvas.drawCircle(x, y, dp(set.getCircleSize()), circlePaint);
                if (drawYValues) {
                    canvas.drawText(yLabelText(e.getVal()), x, y - dp(set.getCircleSize()) - dp(3), valuePaint);
                }
            }
        }
    }

    private void drawYLabels(Canvas canvas) {
        Paint paint = getPaint(PAINT_YLABEL);
        paint.setColor(yLabels.getTextColor());
        boolean right = yLabels.getPosition() == YLabels.YLabelPosition.RIGHT;
        paint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = right ? content.right + dp(4) : content.left - dp(4);
        for (float v = yChartMin; v <= yChartMax + yStep / 2; v += yStep) {
            canvas.drawText(yLabelText(v), x, yPos(v) + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        Paint paint = getPaint(PAINT_XLABEL);
        paint.setColor(xLabels.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        List<String> labels = data.getXVals();
        int count = xCount();
        float spacing = count > 1 ? content.width() / (count - 1) : content.width();
        int step = 1;
        if (xLabels.isAdjustXLabelsEnabled() && spacing > 0) {
            float widest = 0;
            for (String label : labels) {
                widest = Math.max(widest, paint.measureText(label));
            }
            step = Math.max(1, (int) Math.ceil((widest + dp(4)) / spacing));
        }
        float y = xLabels.getPosition() == XLabels.XLabelPosition.BOTTOM
                ? content.bottom + dp(4) + paint.getTextSize()
                : content.top - dp(4);
        for (int i = 0; i < labels.size(); i += step) {
            float x = xPos(i) + (xLabels.isCenterXLabelTextEnabled() && count > 1 ? spacing / 2 : 0);
            canvas.drawText(labels.get(i), x, y, paint);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || description.length() == 0) {
            return;
        }
        Paint paint = getPaint(PAINT_DESCRIPTION);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - getPaddingRight() - dp(4),
                getHeight() - getPaddingBottom() - dp(4), paint);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlightX < 0 || highlightSet < 0 || highlightSet >= data.getDataSets().size()) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(highlightSet);
        Entry entry = set.getEntryForXIndex(highlightX);
        if (entry == null) {
            return;
        }
        float x = xPos(highlightX);
        float y = yPos(entry.getVal());
        highlightPaint.setColor(set.getHighLightColor());
        canvas.drawLine(x, content.top, x, content.bottom, highlightPaint);
        canvas.drawLine(content.left, y, content.right, y, highlightPaint);
        if (markerView != null) {
            markerView.refreshContent(entry, highlightSet);
            markerView.draw(canvas, x, y);
        }
    }

    // ---- touch: highlight the value nearest to the finger ------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || xCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollDisabled && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                highlightNearest(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    private void highlightNearest(float touchX, float touchY) {
        int count = xCount();
        int index = count <= 1 ? 0
                : Math.round((touchX - content.left) / content.width() * (count - 1));
        index = Math.max(0, Math.min(count - 1, index));
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            Entry e = sets.get(i).getEntryForXIndex(index);
            if (e != null && Math.abs(yPos(e.getVal()) - touchY) < bestDistance) {
                bestDistance = Math.abs(yPos(e.getVal()) - touchY);
                bestSet = i;
            }
        }
        highlightX = bestSet < 0 ? -1 : index;
        highlightSet = bestSet;
        invalidate();
    }
}
