package com.dalmevio.chow.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dalmevio.chow.constant.EALLParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 折线图：多条折线共用一个横轴，每列宽 columnWidth，纵轴 0..yMax 分 yNums 格。
 * From top to bottom: the legend (one coloured dot and name per series), the chart with its grid
 * and lines, and the column titles. Touching a column marks it and shows every series' value
 * there, with the unit in EALLParameters.blankValue; the last column is marked when data arrives.
 */
public class LineView extends View {

    /**
     * Width of one column in pixels, shared by every LineView; the owner sets it before the data.
     * 0 means 60dp.
     */
    public static int columnWidth = 0;
    /**
     * Value at the top of the y axis; 0 or less means a third above the largest value.
     */
    public int yMax;

    private static final int[] DEFAULT_COLORS = {0xFFE07B00, 0xFF3F8FD2, 0xFF4CAF50, 0xFFE53935, 0xFF9C27B0};
    private static final int DEFAULT_HEIGHT_DP = 220;

    private ArrayList<String> bottomTextList = new ArrayList<String>();
    private ArrayList<ArrayList<Integer>> dataLists = new ArrayList<ArrayList<Integer>>();
    // 原始数值，标签显示用；未设置时用 dataLists
    private ArrayList<ArrayList<Integer>> originalDataLists;
    private String[] colorArray;
    // 各折线名称（数值提示用）
    private String[] typeTexts;
    // 图例
    private List<String> types = new ArrayList<String>();
    private int yNums = 4;
    private int selectedIndex = -1;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final RectF popupRect = new RectF();

    private float textSize;
    private float padding;
    private float legendHeight;
    private float bottomTextHeight;
    private float dotRadius;

    public LineView(Context context) {
        super(context);
        init();
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        padding = dp(6);
        legendHeight = textSize + 2 * padding;
        bottomTextHeight = textSize + 2 * padding;
        dotRadius = dp(3);

        gridPaint.setColor(0xFFE5E5E5);
        gridPaint.setStrokeWidth(1);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(textSize);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        dotPaint.setStyle(Paint.Style.FILL);
        popupPaint.setColor(0xCC333333);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int getColumnWidth() {
        return columnWidth > 0 ? columnWidth : (int) dp(60);
    }

    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.bottomTextList = bottomTextList == null ? new ArrayList<String>() : bottomTextList;
        requestLayout();
        invalidate();
    }

    /**
     * The lines are drawn from these values; the last column is marked.
     */
    public void setDataList(ArrayList<ArrayList<Integer>> dataLists) {
        this.dataLists = dataLists == null ? new ArrayList<ArrayList<Integer>>() : dataLists;
        selectedIndex = getColumnCount() - 1;
        requestLayout();
        invalidate();
    }

    /**
     * The values shown in the marked column; the lines come from setDataList.
     */
    public void setOriginaDatalListsList(ArrayList<ArrayList<Integer>> originalDataLists) {
        this.originalDataLists = originalDataLists;
        invalidate();
    }

    /**
     * Colours as "#RRGGBB" (or "#AARRGGBB", with or without '#'), one per series.
     */
    public void setColorArray(String[] colorArray) {
        this.colorArray = colorArray;
        invalidate();
    }

    public void setTypeTexts(String[] typeTexts) {
        this.typeTexts = typeTexts;
        invalidate();
    }

    /**
     * The legend: its entries replace the previous ones, so showing another chart does not add to
     * the old legend.
     */
    public void addType(List<String> types) {
        this.types = types == null ? new ArrayList<String>() : new ArrayList<String>(types);
        invalidate();
    }

    /**
     * Number of grid intervals on the y axis.
     */
    public void setYNums(int yNums) {
        if (yNums > 0) {
            this.yNums = yNums;
            invalidate();
        }
    }

    private int getColumnCount() {
        return bottomTextList.size();
    }

    private int colorOf(int series) {
        if (colorArray != null && series < colorArray.length && colorArray[series] != null) {
            String color = colorArray[series].trim();
            try {
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException e) {
                // falls through to the default colours
            }
        }
        return DEFAULT_COLORS[series % DEFAULT_COLORS.length];
    }

    private int topValue() {
        if (yMax > 0) {
            return yMax;
        }
        int max = 0;
        for (ArrayList<Integer> list : dataLists) {
            for (Integer value : list) {
                if (value != null && value > max) {
                    max = value;
                }
            }
        }
        return max > 0 ? max * 4 / 3 + 1 : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = getColumnWidth() * Math.max(getColumnCount(), 1);
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec),
                resolveSize((int) dp(DEFAULT_HEIGHT_DP), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float chartTop = legendHeight + padding + textSize;
        float chartBottom = getHeight() - bottomTextHeight;
        if (chartBottom <= chartTop) {
            return;
        }
        float chartHeight = chartBottom - chartTop;
        int top = topValue();
        int columnW = getColumnWidth();
        int columns = getColumnCount();

        drawLegend(canvas);

        // 横向网格线与纵轴刻度
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i <= yNums; i++) {
            float y = chartBottom - chartHeight * i / yNums;
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
            canvas.drawText(String.valueOf((long) top * i / yNums), padding, y - padding / 2, textPaint);
        }

        // 横轴文字
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < columns; i++) {
            float x = columnW * (i + 0.5f);
            canvas.drawText(bottomTextList.get(i), x, getHeight() - padding, textPaint);
        }

        if (selectedIndex >= 0 && selectedIndex < columns) {
            float x = columnW * (selectedIndex + 0.5f);
            canvas.drawLine(x, chartTop, x, chartBottom, gridPaint);
        }

        // 折线与数据点
        for (int s = 0; s < dataLists.size(); s++) {
            ArrayList<Integer> list = dataLists.get(s);
            int color = colorOf(s);
            linePaint.setColor(color);
            dotPaint.setColor(color);
            linePath.reset();
            int count = Math.min(list.size(), columns);
            for (int i = 0; i < count; i++) {
                float x = columnW * (i + 0.5f);
                float y = valueY(list.get(i), top, chartBottom, chartHeight);
                if (i == 0) {
                    linePath.moveTo(x, y);
                } else {
                    linePath.lineTo(x, y);
                }
            }
            canvas.drawPath(linePath, linePaint);
            for (int i = 0; i < count; i++) {
                float x = columnW * (i + 0.5f);
                float y = valueY(list.get(i), top, chartBottom, chartHeight);
                canvas.drawCircle(x, y, i == selectedIndex ? dotRadius * 1.6f : dotRadius, dotPaint);
            }
        }

        drawPopup(canvas, chartTop);
    }

    private float valueY(Integer value, int top, float chartBottom, float chartHeight) {
        int v = value == null ? 0 : Math.max(0, Math.min(value, top));
        return chartBottom - chartHeight * v / top;
    }

    private void drawLegend(Canvas canvas) {
        List<String> names = types;
        if (names.isEmpty() && typeTexts != null) {
            names = Arrays.asList(typeTexts);
        }
        float x = padding;
        float centerY = legendHeight / 2;
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i) == null ? "" : names.get(i);
            dotPaint.setColor(colorOf(i));
            canvas.drawCircle(x + dotRadius, centerY, dotRadius, dotPaint);
            x += dotRadius * 2 + padding / 2;
            canvas.drawText(name, x, centerY + textSize / 3, textPaint);
            x += textPaint.measureText(name) + padding * 2;
        }
    }

    /**
     * One line per series, "name: value unit", in a dark box beside the marked column (to its
     * left when it would run past the right edge).
     */
    private void drawPopup(Canvas canvas, float chartTop) {
        if (selectedIndex < 0 || selectedIndex >= getColumnCount() || dataLists.isEmpty()) {
            return;
        }
        ArrayList<ArrayList<Integer>> values = originalDataLists != null ? originalDataLists : dataLists;
        List<String> lines = new ArrayList<String>();
        List<Integer> lineSeries = new ArrayList<Integer>();
        float maxWidth = 0;
        for (int s = 0; s < values.size(); s++) {
            ArrayList<Integer> list = values.get(s);
            if (selectedIndex >= list.size()) {
                continue;
            }
            String name = typeTexts != null && s < typeTexts.length && typeTexts[s] != null ? typeTexts[s] + ": " : "";
            String line = name + list.get(selectedIndex) + EALLParameters.blankValue;
            lines.add(line);
            lineSeries.add(s);
            maxWidth = Math.max(maxWidth, textPaint.measureText(line));
        }
        if (lines.isEmpty()) {
            return;
        }
        float lineHeight = textSize + padding / 2;
        float boxWidth = maxWidth + padding * 2 + dotRadius * 2 + padding / 2;
        float boxHeight = lineHeight * lines.size() + padding;
        float x = getColumnWidth() * (selectedIndex + 0.5f) + padding;
        if (x + boxWidth > getWidth()) {
            x = getColumnWidth() * (selectedIndex + 0.5f) - padding - boxWidth;
        }
        x = Math.max(0, x);
        popupRect.set(x, chartTop, x + boxWidth, chartTop + boxHeight);
        canvas.drawRoundRect(popupRect, dp(3), dp(3), popupPaint);

        int textColor = textPaint.getColor();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.WHITE);
        for (int i = 0; i < lines.size(); i++) {
            float baseline = chartTop + padding / 2 + lineHeight * (i + 1) - padding / 2;
            dotPaint.setColor(colorOf(lineSeries.get(i)));
            canvas.drawCircle(x + padding + dotRadius, baseline - textSize / 3, dotRadius, dotPaint);
            canvas.drawText(lines.get(i), x + padding + dotRadius * 2 + padding / 2, baseline, textPaint);
        }
        textPaint.setColor(textColor);
    }

    /**
     * A tap marks the column under it; tapping the marked column again clears the mark.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                int index = (int) (event.getX() / getColumnWidth());
                if (index >= 0 && index < getColumnCount()) {
                    selectedIndex = index == selectedIndex ? -1 : index;
                    invalidate();
                }
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
