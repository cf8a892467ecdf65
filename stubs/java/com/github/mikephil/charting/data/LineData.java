// Stand-in for MPAndroidChart 1.x LineData (library not served): x labels plus the line data sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<String> xVals;
    private final List<LineDataSet> dataSets;

    public LineData(ArrayList<String> xVals, ArrayList<LineDataSet> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<LineDataSet>() : dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Number of x positions: the labels, or the highest entry index + 1 if that is larger. */
    public int getXValCount() {
        int count = xVals.size();
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getYVals()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return count;
    }
}
