/*
 * Shows one buy demand as a list header above a paged list of matching sale houses. onCreate asks
 * the PageControl for the demand of the currently selected city. getEntityCallBack takes the
 * entity from modelMap and fills the header, and only then loads the first page, because both list
 * loads use the demand id. Refresh reloads the list (or asks again for a demand that has not
 * arrived) and reaching the last row loads more, 20 items
 * at a time. The edit menu and the result handler route to the purchase demand screen.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.DemandHouseDetailEntity;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.SpUtil;

/**
 *  求购详情界面
 */
public class DemandHouseDetailActivity extends
		BasePullToRefreshListActivity<PageControl, SaleHouseListEntity, HouseListAdapter> {
	/**
	 * Null until getEntityCallBack runs; the list loads and the edit menu use its id.
	 */
	private DemandHouseDetailEntity demandDetail;

	TextView district;
	TextView budget;
	TextView labelText;
	TextView labelValue;
	RelativeLayout labelLayout;
	View labelLine;
	TextView suitHouse;
	LinearLayout container;

	@Override
	void onScrollLast() {
		// The page size of 20 matches getData.
		control.getFavouriteSecondHouseListMore(demandDetail.getId(), 20);
	}

	@Override
	public void onRefreshStarted(View view) {
		if (demandDetail == null) {
			// The demand has not arrived: it is asked for again and getEntityCallBack loads the
			// list. The pull indicator ends here, as a failed demand request would not end it.
			completeRefresh();
			requestDemandData();
			return;
		}
		getData();
	}

	public void getData() {
		control.getFavouriteSecondHouseList(demandDetail.getId(), 20);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_edit_demand_house, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		switch (item.getItemId()) {
			case R.id.menu_edit_house: {
				// Passes the current demand and request code 20 so the demand can be edited.
				NavigateManager.goToPurchaseRemandActivity(DemandHouseDetailActivity.this,
						demandDetail, 20);
			}
			break;
			default:
				flag = super.onOptionsItemSelected(item);
				break;
		}
		return flag;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0) {
			// Position 0 is the header added in beforeSetAdapter, so list rows are offset by one,
			// e.g. position 1 is adapter item 0.
			NavigateManager.gotoHouseBuyDetailActivity(this, adapter.getItem(position - 1).getId());
		}
	}

	@Override
	int getTitleNoData() {
		return R.string.demand_house_detail_activity_favourite_no_house;
	}

	@Override
	public void beforeSetAdapter() {
		super.beforeSetAdapter();
		// The header is inflated and bound here, before the adapter is set, so the header fields
		// exist before getEntityCallBack fills them; ListView also needs headers added before
		// setAdapter on older platforms.
		View headerView = LinearLayout.inflate(this, R.layout.activity_demand_house_detail, null);
		ButterKnife.inject(this, headerView);
		listView.addHeaderView(headerView);
	}

	public void getEntityCallBack() {
		demandDetail = (DemandHouseDetailEntity) modelMap.get(1);
		showDemandInfo(demandDetail);
		getData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the adapter already exists when the base class sets
		// up.
		adapter = new HouseListAdapter(this, true);
		super.onCreate(savedInstanceState);
		initActionBar(true, R.string.title_demand_house);
		requestDemandData();
	}

	private void showDemandInfo(DemandHouseDetailEntity demandDetailEntity) {
		StringBuffer districtBuffer = new StringBuffer("");
		// When both district and region equal the no-limit text, it appears once; otherwise the
		// text reads "district-region".
		if (demandDetailEntity.getDistrict().equals(
						getString(R.string.purchase_demand_activity_no_limit))
						&& demandDetailEntity.getRegion().equals(
						getString(R.string.purchase_demand_activity_no_limit))) {
			districtBuffer.append(demandDetailEntity.getDistrict());
		} else {
			districtBuffer.append(demandDetailEntity.getDistrict());
			districtBuffer.append("-");
			districtBuffer.append(demandDetailEntity.getRegion());
		}
		district.setText(districtBuffer);
		budget.setText(getString(R.string.purchase_detail_budget_unit,
				formatWholeAmount(demandDetailEntity.getExpect_price())));
		// Empty favorites hide the label row and its divider.
		if (!IsNullOrEmpty.isEmpty(demandDetailEntity.getFavorites())) {
			labelValue.setText(formatFavorites(demandDetailEntity));
		} else {
			labelLayout.setVisibility(View.GONE);
			labelLine.setVisibility(View.GONE);
		}
	}

	private String formatFavorites(DemandHouseDetailEntity demandDetailEntity) {
		StringBuffer labelsBuffer = new StringBuffer("");
		if (demandDetailEntity != null && !IsNullOrEmpty.isEmpty(demandDetailEntity.getFavorites())) {
			// Semicolons become two spaces, e.g. "a;b" gives "a  b".
			labelsBuffer.append(demandDetailEntity.getFavorites().replaceAll(";", "  "));
		}
		return labelsBuffer.toString();
	}

	/**
	 * 格式化金额,去掉元之后的数字取整
	 *
	 * @param amount 金额字符串，如960.0元
	 * @return 整数金额，如960<br>
	 * 若amount参数为空字符串，则返回空字符串
	 */
	private String formatWholeAmount(String amount) {
		StringBuffer formatedAmount = new StringBuffer("");
		if (!IsNullOrEmpty.isEmpty(amount)) {
			// Cuts at the first dot, e.g. "1200.50" gives "1200" and ".5" gives an empty string.
			if (amount.contains(".")) {
				formatedAmount.append(amount.substring(0, amount.indexOf(".")));
			} else {
				formatedAmount.append(amount);
			}

		}
		return formatedAmount.toString();
	}

	private void requestDemandData() {
		control.getBuyHouseDemand(SpUtil.getSelectedCity(this).getId());

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode: 20 closes this screen and opens the purchase
		// demand screen with no demand.
		switch (resultCode) {
			case 20:
				this.finish();
				NavigateManager.goToPurchaseRemandActivity(DemandHouseDetailActivity.this,null);
				break;
			default:break;
		}
	}
}
