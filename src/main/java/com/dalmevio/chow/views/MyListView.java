package com.dalmevio.chow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/***
 * 显示全部的ListView：放在ScrollView里时需要重写，否则只显示一行
 *
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * As in MyGridView: an AT_MOST height of Integer.MAX_VALUE >> 2 (the largest size a
     * MeasureSpec holds) makes ListView measure every row, so the list takes its full height and
     * the enclosing scroll view does the scrolling.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
