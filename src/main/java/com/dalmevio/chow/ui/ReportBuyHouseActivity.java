/*
 * Supplies the reason checkboxes for a buy/sell house report to BaseReportHouseActivity.
 * fillCheckListView inflates module_report_house, binds four fixed reasons plus the inherited
 * cbOthers, and inserts the module into the given container. isAnyOneCheck and getReason then read
 * those boxes. execute passes the finished entity to control.reportHouse. The box fields stay null
 * until fillCheckListView runs, so the other methods depend on it running first.
 */
package com.dalmevio.chow.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ReportHouseEntity;
import com.dalmevio.chow.ui.control.SingleControl;

/**
 * 买卖类房源举报
 *
 */
@SuppressWarnings("rawtypes")
public class ReportBuyHouseActivity extends BaseReportHouseActivity<SingleControl> {

	/**
	 * Assigned in fillCheckListView from the inflated module; null until that call.
	 */
	CheckBox sourceNotExistBox;
	CheckBox photoInvalidBox;
	CheckBox informationWrongBox;
	CheckBox priceInvalidBox;

	/**
	 * Inflates with no parent and binds each box from that view, not from the activity. It then
	 * inserts the module at child index 1, so whatever sits at index 0 stays above it.
	 */
	@Override
	public void fillCheckListView(ViewGroup listView) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.module_report_house, null);

		sourceNotExistBox = (CheckBox) ButterKnife.findById(view, R.id.cb_source_not_exist);
		photoInvalidBox = (CheckBox) ButterKnife.findById(view, R.id.cb_source_photo_invalid);
		informationWrongBox = (CheckBox) ButterKnife.findById(view, R.id.cb_source_information_wrong);
		priceInvalidBox = (CheckBox) ButterKnife.findById(view, R.id.cb_source_price_invalid);
		cbOthers = (CheckBox) ButterKnife.findById(view, R.id.cb_others);

		listView.addView(view, 1);
	}

	/**
	 * cbOthers is not checked here, so only the four fixed reasons make this true.
	 */
	@Override
	public boolean isAnyOneCheck() {
		if(informationWrongBox.isChecked()|| priceInvalidBox.isChecked()|| photoInvalidBox.isChecked()|| sourceNotExistBox.isChecked())
			return true;
		else
			return false;
	}

	/**
	 * Joins the labels of checked boxes in a fixed order, each followed by ";". For example, photo
	 * and price checked gives "<photo label>;<price label>;" with a trailing semicolon, and
	 * nothing checked gives "".
	 */
	@Override
	public String getReason() {
		StringBuilder checkReason = new StringBuilder("");

		if (sourceNotExistBox.isChecked())
			checkReason.append(sourceNotExistBox.getText().toString()).append(";");

		if (photoInvalidBox.isChecked())
			checkReason.append(photoInvalidBox.getText().toString()).append(";");

		if (priceInvalidBox.isChecked())
			checkReason.append(priceInvalidBox.getText().toString()).append(";");

		if (informationWrongBox.isChecked())
			checkReason.append(informationWrongBox.getText().toString()).append(";");

		return checkReason.toString();
	}

	/**
	 * Sends the whole entity unchanged through the control's reportHouse request.
	 */
	@Override
	public void execute(ReportHouseEntity entity) {
		control.reportHouse(entity);
	}
}
