/*
 * Adds one tappable line of text to a detail page, leading to other houses in the same community.
 * type decides both what bindContent accepts and what onCommunityHouse does. Type 1 accepts rent
 * entities only and opens the visit-record screen. Type 2 accepts buy or rent entities and opens
 * the community house-list search. The entity travels from binding to click as the text view's
 * tag.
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
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.ui.control.NavigateManager;

/**
 * 小区房源layout
 */
public class DetailCommunityHouseView extends DetailViewInteface<Object> {

	TextView tvCommunityHouse;

	View viewDivider1;

	/**
	 * Mode selector, 1 or 2. Any other value adds the view with the layout's own text, and taps
	 * then do nothing.
	 */
	private int type;

	public DetailCommunityHouseView(Activity activity, int type) {
		super(activity);
		this.type = type;
	}

	@Override
	protected void bindContent(Object data, LinearLayout linContent) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.detail_community_house_layout, null);
		ButterKnife.inject(this, view);
		// Data that does not match the mode returns before addView, so the line never appears.
		switch (type) {
		case 1:
			if (data instanceof HouseRentDetailEntity) {
				// Every accepted case hides the divider.
				viewDivider1.setVisibility(View.GONE);
				HouseRentDetailEntity houseRentDetailEntity = (HouseRentDetailEntity) data;
				tvCommunityHouse.setTag(houseRentDetailEntity);
				tvCommunityHouse
						.setText(activity.getString(R.string.house_visited_title));
			} else {
				return;
			}
			break;
		case 2:
			if (data instanceof HouseBuyDetailEntity) {
				viewDivider1.setVisibility(View.GONE);
				HouseBuyDetailEntity houseBuyDetailEntity = (HouseBuyDetailEntity) data;
				tvCommunityHouse.setTag(houseBuyDetailEntity);
				// Both forms put the community name into a format string: getString with arguments
				// and String.format give the same result.
				tvCommunityHouse
						.setText(activity
								.getString(
										R.string.same_plot_second_house_source,
										houseBuyDetailEntity.getCommunity()));
			} else if (data instanceof HouseRentDetailEntity) {
				viewDivider1.setVisibility(View.GONE);
				HouseRentDetailEntity houseRentDetailEntity = (HouseRentDetailEntity) data;
				tvCommunityHouse.setTag(houseRentDetailEntity);
				String str = String.format(
						activity.getString(R.string.all_rent_house),
						houseRentDetailEntity.getCommunity());
				tvCommunityHouse.setText(str);
			} else {
				return;
			}
			break;
		default:
			break;
		}

		linContent.addView(view);
	}

	public void onCommunityHouse(View view) {
		// Reads back the entity tagged in bindContent. The instanceof checks also reject a null
		// tag.
		Object entity = view.getTag();
		switch (type) {
		case 1:
			if (entity instanceof HouseRentDetailEntity) {
				HouseRentDetailEntity rentDetailEntity = (HouseRentDetailEntity) view
						.getTag();
				NavigateManager.gotoVisitHouseRentActivity(activity,
						rentDetailEntity);
			}
			break;
		case 2:
			if (entity instanceof HouseBuyDetailEntity) {
				HouseBuyDetailEntity buyDetailEntity = (HouseBuyDetailEntity) view
						.getTag();
				String commuName = buyDetailEntity.getCommunity();
				// Buy entities search with the ERP filter types and rent entities with the rent
				// types. The community id is passed as a string, and the community name is used as
				// the label.
				NavigateManager
						.gotoSearchHouseListActivityFromCommunityActivity(
								activity,
								EFilterList.TYPE_HOUSE_COMMUNITY_ERP,
								EFilterList.TYPE_HOUSE_ERP,
								String.valueOf(buyDetailEntity
										.getCommunity_id()), commuName, false);
			} else if (entity instanceof HouseRentDetailEntity) {
				HouseRentDetailEntity rentDetailEntity = (HouseRentDetailEntity) view
						.getTag();
				String commuName = rentDetailEntity.getCommunity();
				NavigateManager
						.gotoSearchHouseListActivityFromCommunityActivity(
								activity,
								EFilterList.TYPE_HOUSE_COMMUNITY_RENT,
								EFilterList.TYPE_HOUSE_RENT,
								String.valueOf(rentDetailEntity
										.getCommunity_id()), commuName, false);
			}
			break;
		default:
			break;
		}
	}
}
