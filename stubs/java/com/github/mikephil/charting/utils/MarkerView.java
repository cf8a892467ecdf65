// Stand-in for MPAndroidChart 1.x MarkerView (library not served): a layout drawn over the touched value.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

public abstract class MarkerView extends RelativeLayout {

    /** Inflates {@code layoutResource} into this view. */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Called with the highlighted entry before the marker is measured and drawn. */
    public abstract void refreshContent(Entry e, int dataSetIndex);

    /** Horizontal offset of the marker's left edge from the value's position, in px. */
    public abstract int getXOffset();

    /** Vertical offset of the marker's top edge from the value's position, in px. */
    public abstract int getYOffset();

    /**
     * Measures and lays the marker out at its wanted size and draws it at the value's position
     * (posx, posy) moved by the offsets. Call refreshContent first.
     */
    public void draw(Canvas canvas, float posx, float posy) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        int save = canvas.save();
        canvas.translate(posx + getXOffset(), posy + getYOffset());
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
