/*
 * Draws a trend section: a header with one colored legend entry per series, followed by a line
 * chart whose series reuse the legend colors. bindContent clears colorList and adds the legend
 * entries, each of which takes and stores the next color through nextColor. It then configures the
 * chart's interaction, borders and axis labels, and builds the LineData last. colorList is the
 * only state shared between the legend and the data sets, so the legend must be built before
 * buildLineData reads colors by series index.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.chow.entity.RepTrend;
import com.dalmevio.chow.entity.TitleData;
import com.dalmevio.chow.msezhonghuan.R;
import com.dalmevio.chow.util.DisplayUtil;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.ArrayList;
import java.util.Random;

/**
 * 详情页折线视图
 */
public class DetailLineChartView extends DetailViewInteface<RepTrend> {

    // 曲线颜色列表
    private ArrayList<Integer> colorList = new ArrayList<>();

    public DetailLineChartView(Activity activity) {
        super(activity);
    }

    /**
     * 获取折线颜色
     */
    private int nextColor() {
        int color;
        // The color depends on how many colors have already been handed out. The first series gets
        // chart_line1, the second gets chart_line2, and each later one gets a random color. The
        // choice is appended, so colorList.get(i) is the color of series i.
        switch (colorList.size()) {
            case 0:
                color = activity.getResources().getColor(R.color.chart_line1);
                break;
            case 1:
                color = activity.getResources().getColor(R.color.chart_line2);
                break;
            default:
                color = randomColor();
                break;
        }
        colorList.add(color);
        return color;
    }

    /**
     * 构建折线数据
     *
     * @param xValues       X轴标签
     * @param repliesDataes 各折线数据
     */
    private LineData buildLineData(ArrayList<String> xValues, ArrayList<TitleData> repliesDataes) {
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        // One data set is built per TitleData, in the same order the legend was drawn, so series i
        // takes the i-th legend color.
        int size = repliesDataes.size();
        for (int i = 0; i < size; i++) {
            dataSets.add(buildDataSet(i, repliesDataes.get(i).getData()));
        }
        return new LineData(xValues, dataSets);
    }

    /**
     * 构造折线
     *
     * @param count 序号
     * @param data  数值
     */
    private LineDataSet buildDataSet(int count, ArrayList<Float> data) {
        ArrayList<Entry> lineEntries = new ArrayList<Entry>();
        int count_size = data.size();
        // Throws IndexOutOfBoundsException if count is not below colorList.size(), so nextColor
        // must already have run once for each series.
        int color = colorList.get(count);
        for (int i = 0; i < count_size; i++) {
            float revenues = data.get(i);
            // Each value becomes an Entry at x index i, so the i-th value lines up with the i-th x
            // label.
            lineEntries.add(new Entry(revenues, i));
        }
        // The data-set label is left empty; the chart's own legend is switched off, and the header
        // legend names the series instead.
        LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleSize(3f);
        lineDataSet.setHighLightColor(color);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        return lineDataSet;
    }

    /**
     * 添加折线描述
     */
    private void addLegendItem(LinearLayout linearLayout, String content) {
        TextView textView = new TextView(activity);
        // 创建点 Shape
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        Paint paint = oval.getPaint();
        int color = nextColor();
        paint.setColor(color);
        // A 20 by 20 pixel oval drawn left of the text serves as the legend dot. Creating it here
        // consumes the next color for this series.
        oval.setIntrinsicHeight(20);
        oval.setIntrinsicWidth(20);
        textView.setCompoundDrawablesWithIntrinsicBounds(oval, null, null, null);
        textView.setText(content);
        textView.setCompoundDrawablePadding(10);
        linearLayout.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置图表画笔颜色
     */
    private void setPaintColor(LineChart lineChart, int colorRes, int type) {
        // Reads the chart paint for the given slot, recolors it from a color resource, and writes
        // it back with setPaint.
        Paint paint = lineChart.getPaint(type);
        paint.setColor(activity.getResources().getColor(colorRes));
        lineChart.setPaint(paint, type);
    }

    /**
     * 根据三原色生成随机色
     *
     * @return 色值
     */
    private int randomColor() {
        Random mRandom = new Random();
        int red = mRandom.nextInt(255);
        int green = mRandom.nextInt(255);
        int blue = mRandom.nextInt(255);
        return Color.rgb(red, green, blue);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void bindContent(RepTrend o, LinearLayout linearLayout) {
        // Clearing first makes each bind start the color sequence at chart_line1 again. Without
        // it, the new legend colors would be appended after the old ones and would not match
        // colorList.get(i) in buildDataSet.
        colorList.clear();

        // 图表头
        View parent = inflater.inflate(com.dalmevio.chow.R.layout.detail_chart_header,
                null);
        linearLayout.addView(parent, layoutParams);
        LinearLayout llContainer = (LinearLayout) parent.findViewById(com.dalmevio.chow.R.id.ll_container);

        // 添加描述信息
        ArrayList<TitleData> titleDataes = o.getTrend();
        for (TitleData titleData : titleDataes) {
            addLegendItem(llContainer, titleData.getTitle());
        }

        // 布局
        LineChart lineChart = (LineChart) inflater.inflate(com.dalmevio.chow.R.layout.detail_linechart,
                null);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil
                .dip2px(activity, 200f));
        ll.bottomMargin = DisplayUtil.dip2px(activity, 20f);
        linearLayout.addView(lineChart, ll);

        lineChart.setDrawYValues(false);
        lineChart.setDrawVerticalGrid(true);
        lineChart.setDrawGridBackground(true);
        lineChart.setBorderPositions(new BarLineChartBase.BorderPosition[]{
                BarLineChartBase.BorderPosition.BOTTOM,
                BarLineChartBase.BorderPosition.LEFT,
                BarLineChartBase.BorderPosition.RIGHT,
                BarLineChartBase.BorderPosition.TOP
        });

        lineChart.setDescription("");//数据描述
        lineChart.setUnit("");
        lineChart.setDrawUnitsInChart(true);
        lineChart.setDrawBorder(true);
        lineChart.setDrawLegend(false);  //设置比例图标示

        lineChart.setPinchZoom(false);// 缩放
        lineChart.setDoubleTapToZoomEnabled(false);// 双击放大
        lineChart.setDragEnabled(false);// 拖拽
        lineChart.disableScroll();// 禁止滚动
        lineChart.setScaleEnabled(false);// 禁止缩放
        // The marker view is built with the same o.getTitle() list that later supplies the x
        // labels.
        TextMarkerView textMarkerView = new TextMarkerView(activity, lineChart, com.dalmevio.chow.R.layout.custom_marker_view, o.getTitle());
        lineChart.setMarkerView(textMarkerView);
        // 边线
        Paint paint = lineChart.getPaint(12);
        // This paint gets a stroke width of 2 as well as a new color before it is written back, so
        // setPaintColor alone would not cover it.
        paint.setStrokeWidth(2f);
        paint.setColor(activity.getResources().getColor(R.color.chart_out_border));
        lineChart.setPaint(paint, 12);
        // 内边线颜色
        setPaintColor(lineChart, R.color.chart_in_border, 3);
        // 透明
        setPaintColor(lineChart, android.R.color.transparent, 4);
        // 文字颜色
        setPaintColor(lineChart, R.color.chart_x_text, 6);
        // X轴信息设置
        XLabels xLabels = lineChart.getXLabels();
        xLabels.setCenterXLabelText(false);  //X轴标签不居中显示
        xLabels.setAdjustXLabels(false); //设置是否随着换行调整(X轴显示的数据太密，这里会自动换行)
        xLabels.setPosition(XLabels.XLabelPosition.BOTTOM); //X轴在底部显示
        xLabels.setTextColor(activity.getResources().getColor(R.color.chart_x_text));
        // Y轴信息设置
        YLabels yLabels = lineChart.getYLabels();
        yLabels.setPosition(YLabels.YLabelPosition.RIGHT);
        yLabels.setTextColor(activity.getResources().getColor(R.color.chart_x_text));
        yLabels.setLabelCount(5);

        // Built last, after the legend loop has filled colorList, with o.getTitle() as the x
        // labels; animateX then animates the series over 1000 ms.
        LineData lineData = buildLineData(o.getTitle(), o.getTrend());
        lineChart.setData(lineData);
        lineChart.animateX(1000);
    }
}
