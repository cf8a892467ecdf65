/*
 * Finds the delete icon and the area text view by id in an inflated source and stores them in a
 * PurchaseDemandPlotView's fields; reset sets both fields back to null.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PurchaseDemandPlotView$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.PurchaseDemandPlotView target, Object source)
	{
		View view;
		// A missing id makes findRequiredView fail here rather than leave the field null.
		view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
		target.deleteIcon = (ImageView) view;
		view = finder.findRequiredView(source, R.id.tv_area_value, "field 'mTvAreaValue'");
		target.areaValue = (TextView) view;
	}
	
	public static void reset(com.dalmevio.chow.views.PurchaseDemandPlotView target)
	{
		target.deleteIcon = null;
		target.areaValue = null;
	}
}
