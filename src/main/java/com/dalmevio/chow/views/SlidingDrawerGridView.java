/*
 * Grid view that measures its height against a very large AT_MOST bound, so it takes the height of
 * all its rows instead of staying within the parent's height.
 */
package com.dalmevio.chow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SlidingDrawerGridView extends GridView
{
	public SlidingDrawerGridView(Context context)
	{
		super(context);
	}
	
	public SlidingDrawerGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public SlidingDrawerGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		//设置一个最大的值，进行系数乘积，超过最大值就变成了负数，测量模式也变成了负数.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Only the height spec is replaced; the width spec from the parent is passed on unchanged.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
