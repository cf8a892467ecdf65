/*
 * Chart marker that shows a highlighted entry's x label together with the listing and deal average
 * prices, read from data sets 0 and 1 at the same x index. It places itself in one of four corners
 * around the point. refreshContent sets markerPosition from the entry's x index and value, and
 * getXOffset and getYOffset turn the most recently set position into pixel shifts. The chart and
 * label list are kept from construction. Every x index that can be highlighted must be valid in
 * xLabels and in both data sets.
 */
package com.dalmevio.chow.views;

import android.content.Context;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

/**
 * Custom implementation of the MarkerView.
 * 
 */
public class TextMarkerView extends MarkerView {

    private TextView monthView;
    private TextView hangtagView;
    private TextView knockdownView;
    private ArrayList<String> xLabels;
    private LineChart chart;
    /**
     * Corner code from 1 to 4; it starts at 2, so the offsets have a value before any refresh.
     */
    private int markerPosition = 2;

    public TextMarkerView(Context context, LineChart chart, int layoutResource, ArrayList<String> xLabels) {
        super(context, layoutResource);
        this.chart = chart;
        this.xLabels = xLabels;
        monthView = (TextView) findViewById(R.id.tv_month);
        hangtagView = (TextView) findViewById(R.id.tv_hangtag);
        knockdownView = (TextView) findViewById(R.id.tv_knockdown);
    }

    /**
     * 判断borker的位置(四个角)此方法可以根据y轴的值判断上下,根据x轴值的位置判断左右
     */
    private int chooseAlignment(int x, double y) {
        // 假设图表的y轴最大值为10,那么根据图表y轴最大最小值计算属于最大一半还是最小一半
        double differenceMax = (chart.getYChartMax() - chart.getYChartMin()) / y;

        // The ratio is the y range divided by the value: with a range of 10 and a value of 4 it is
        // 2.5, above 2, so the marker goes above (1 or 2); a value of 0 gives infinity and also
        // goes above, while larger or negative values go below (3 or 4); x indexes above 6 choose
        // the left side (2 or 3) and the others the right (1 or 4).
        if (x > 6) {
            if (differenceMax > 2)
                return 2;
            return 3;
        } else {
            if (differenceMax > 2)
                return 1;
            return 4;
        }
    }

    /**
     * Reads the value at this x index from data set 0 and formats it with one decimal place and
     * thousands grouping, followed by the unit text.
     */
    private String buildListingPriceText(int position) {
        StringBuilder builder = new StringBuilder("• 挂牌均价：");
        LineDataSet dataSet = (LineDataSet) chart.getDataCurrent().getDataSetByIndex(0);
        float price = dataSet.getEntryForXIndex(position).getVal();
        builder.append(Utils.formatNumber(price, 1, true) + "万元");
        return builder.toString();
    }

    /**
     * Same steps as the listing text, but it reads data set 1, so the chart data needs at least
     * two data sets.
     */
    private String buildDealPriceText(int position) {
        StringBuilder builder = new StringBuilder("• 成交均价：");
        LineDataSet dataSet = (LineDataSet) chart.getDataCurrent().getDataSetByIndex(1);
        float price = dataSet.getEntryForXIndex(position).getVal();
        builder.append(Utils.formatNumber(price, 1, true) + "万元");
        return builder.toString();
    }

    @Override
    public int getXOffset() {
        // Positions 2 and 3 shift the marker left by its full width so it ends at the point; 1 and
        // 4 start it at the point.
        switch (markerPosition) {
            case 1:
                break;
            case 2:
            case 3:
                return -getWidth();
            case 4:
                break;
            default:
                break;
        }
        return 0;
    }

    @Override
    public int getYOffset() {
        // Positions 1 and 2 lift the marker by its full height so it sits above the point; 3 and 4
        // leave its top at the point.
        switch (markerPosition) {
            case 1:
            case 2:
                return -getHeight();
            case 3:
                break;
            case 4:
                break;
            default:
                break;
        }
        return 0;
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // The corner is chosen from the entry's x index and value, and the same x index then picks
        // the month label and both prices.
        markerPosition = chooseAlignment(e.getXIndex(), e.getVal());
        monthView.setText(xLabels.get(e.getXIndex()));
        hangtagView.setText(buildListingPriceText(e.getXIndex()));
        knockdownView.setText(buildDealPriceText(e.getXIndex()));
    }
}
