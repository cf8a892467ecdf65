/*
 * Supplies the reason checkboxes for a rental house report to BaseReportHouseActivity, using the
 * same module_report_house layout and four reasons as the buy report. fillCheckListView must run
 * first, because it binds the boxes that isAnyOneCheck and getReason read. Unlike the buy report,
 * execute does not send the entity. It passes the house uid, the checked reasons as the reason type
 * and the whole reason as separate arguments to control.reportHouseRent.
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

@SuppressWarnings("rawtypes")
public class ReportRentHouseActivity extends BaseReportHouseActivity<SingleControl> {

	/**
	 * Null until fillCheckListView binds them from the inflated module.
	 */
	CheckBox sourceNotExistBox;
	CheckBox photoInvalidBox;
	CheckBox informationWrongBox;
	CheckBox priceInvalidBox;

	/**
	 * Binds each box from the freshly inflated view, including the inherited cbOthers, then
	 * inserts the module at child index 1 of the container.
	 */
	@Override
	public void fillCheckListView(ViewGroup listView) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.module_report_house, null);

		sourceNotExistBox = (CheckBox) ButterKnife
				.findById(view, R.id.cb_source_not_exist);
		photoInvalidBox = (CheckBox) ButterKnife
				.findById(view, R.id.cb_source_photo_invalid);
		informationWrongBox = (CheckBox) ButterKnife
				.findById(view, R.id.cb_source_information_wrong);
		priceInvalidBox = (CheckBox) ButterKnife
				.findById(view, R.id.cb_source_price_invalid);
		cbOthers = (CheckBox) ButterKnife
				.findById(view, R.id.cb_others);
		listView.addView(view,1);
	}

	/**
	 * Only the four fixed reasons count; a checked cbOthers alone gives false.
	 */
	@Override
	public boolean isAnyOneCheck() {
		if(informationWrongBox.isChecked()|| priceInvalidBox.isChecked()|| photoInvalidBox.isChecked()|| sourceNotExistBox.isChecked())
			return true;
		else
			return false;
	}

	/**
	 * Checked labels are appended in the order not-exist, photo, price, information, each ending
	 * in ";". For example, only not-exist checked gives "<label>;", and none checked gives an
	 * empty string.
	 */
	@Override
	public String getReason() {
		StringBuilder checkReason =new StringBuilder("");
		if (sourceNotExistBox.isChecked()){
			checkReason.append(sourceNotExistBox.getText().toString()).append(";");
		}
		if (photoInvalidBox.isChecked()){
			checkReason.append(photoInvalidBox.getText().toString()).append(";");
		}
		if (priceInvalidBox.isChecked()){
			checkReason.append(priceInvalidBox.getText().toString()).append(";");
		}
		if (informationWrongBox.isChecked()){
			checkReason.append(informationWrongBox.getText().toString()).append(";");
		}
		return checkReason.toString();
	}

	/**
	 * Unpacks the entity, so any other field it carries does not reach reportHouseRent.
	 */
	@Override
	public void execute(ReportHouseEntity entity) {
		control.reportHouseRent(entity.getHouse_uid(),getReason(),entity.getReason());
	}

}
