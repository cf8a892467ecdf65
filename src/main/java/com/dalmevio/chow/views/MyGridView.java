/*
 * Makes the grid report the full height of all its rows instead of a scrolling viewport, for use
 * inside a scrolling parent.
 */
package com.dalmevio.chow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/***
 * 显示全部的GridView需要重写
 *
 */
public class MyGridView extends GridView {

 public MyGridView(Context context) {
        super(context);
    }
 
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
 
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重写方法，为父视图准备测量的精度、大小的参数
        int expandSpec = MeasureSpec.makeMeasureSpec(    
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);   
        // The width spec is passed through unchanged. Only the height becomes an AT_MOST bound so
        // large that the grid measures every row; the shift keeps it clear of MeasureSpec's mode
        // bits.
        super.onMeasure(widthMeasureSpec, expandSpec);    
    }
}
