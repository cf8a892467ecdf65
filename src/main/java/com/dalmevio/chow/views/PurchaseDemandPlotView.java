/*
 * Adds one removable row for each Community to a layout. bindContent inflates the row, injects its
 * icon and text view, and shows the community value. A click on the icon passes the row view and
 * its Community to the listener given at construction, which is left to remove the row.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.Community;

public class PurchaseDemandPlotView extends DetailViewInteface<Community>
{
	@InjectView(R.id.iv_delete)
	ImageView deleteIcon;
	@InjectView(R.id.tv_area_value)
	TextView areaValue;

	private OnPlotChangedListener listener;

	public PurchaseDemandPlotView(Activity activity,
			OnPlotChangedListener listener)
	{
		super(activity);
		this.listener = listener;
	}

	@Override
	protected void bindContent(final Community plot, LinearLayout layout)
	{
		final View plotView = inflater.inflate(
				R.layout.activity_purchase_demand_plot_detail, null);
		ButterKnife.inject(this, plotView);
		// Concatenating with an empty string turns the value into text whatever its type.
		areaValue.setText(plot.getCommunity()+"");
		deleteIcon.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// plotView and plot are final and captured per call, so each row's click reports
				// its own view and entity.
				listener.onPlotDeletedChaged(plotView, plot);
			}
		});
		layout.addView(plotView);
	}

	public interface OnPlotChangedListener
	{
		public void onPlotDeletedChaged(View plotView, Community plot);
	}
}
