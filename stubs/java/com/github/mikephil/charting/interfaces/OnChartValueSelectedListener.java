// Stand-in for MPAndroidChart 1.x OnChartValueSelectedListener (library not served).
package com.github.mikephil.charting.interfaces;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, int dataSetIndex);

    void onNothingSelected();
}
