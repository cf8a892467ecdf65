/*
 * Makes the expandable list measure to the full height of its content, so it shows every row when
 * placed inside a scrolling parent.
 */
package com.dalmevio.chow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/***
 * 可伸缩的层级列表：外层是不能滑动的，需要设置该值
 *
 */
public class MyExpandableListView extends ExpandableListView{

	public MyExpandableListView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// The AT_MOST spec with a very large size lets the list report its whole content height;
		// shifting right by two keeps the value within MeasureSpec's size bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(  
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
	}

}
