/*
 * Adds a check-record section to a detail page for buy or rent entities. bindContent inflates the
 * section, binds its views, tags tvCheckDetail with the entity and appends the section to
 * linContent. Tapping the detail text shows a fixed toast dialog.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.util.TipTool;

public class DetailCheckRecordView extends DetailViewInteface<Object> {

	public DetailCheckRecordView(Activity activity) {
		super(activity);
	}

	TextView tvCheckDetail;

	TextView tvCustomer;

	/**
	 * Fills tvCustomer from a format string, passing the new-customer count first and the total
	 * second.
	 */
	private void showCustomerCount(HouseBuyDetailEntity buyDetailEntity) {
		int totalCustomeNumbers = 0;
		int newCustomerNumbers = 0;
		tvCustomer
				.setText(activity.getString(R.string.new_customers_and_total_customers,
						newCustomerNumbers, totalCustomeNumbers));
	}

	@Override
	protected void bindContent(Object data, LinearLayout linContent) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.detail_check_record_view, null);
		// inject must come before any use of tvCheckDetail or tvCustomer, because it is what fills
		// them.
		ButterKnife.inject(this, view);
		if (data instanceof HouseBuyDetailEntity) {
			HouseBuyDetailEntity buyDetailEntity = (HouseBuyDetailEntity) data;
			showCustomerCount(buyDetailEntity);
			tvCheckDetail.setTag(data);
		} else if (data instanceof HouseRentDetailEntity) {
			HouseRentDetailEntity rentDetailEntity = (HouseRentDetailEntity) data;
			tvCheckDetail.setTag(rentDetailEntity);
		} else {
			// Any other data type skips addView, so the section does not appear at all.
			return;
		}
		linContent.addView(view);
	}

	public void onClick(View v) {
		// Shows the same fixed text whatever entity the tapped view carries.
		TipTool.onCreateToastDialog(activity, "tv_check_detail");
	}
}
