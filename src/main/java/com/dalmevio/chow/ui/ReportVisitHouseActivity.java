/*
 * Supplies three reason checkboxes for reporting a house visit record to BaseReportHouseActivity.
 * fillCheckListView inflates module_report_visit_house and binds the boxes plus the inherited
 * cbOthers. isAnyOneCheck and getReason read them, so fillCheckListView has to run first. execute
 * sends the entity through control.reportVisit.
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

public class ReportVisitHouseActivity extends
		BaseReportHouseActivity<SingleControl> {

	/**
	 * Private and set only by fillCheckListView; null before it runs.
	 */
	private CheckBox recordNotExistBox;
	private CheckBox houseInfoErrorBox;
	private CheckBox houseTimeErrorBox;

	/**
	 * True when any of the three fixed reasons is checked; cbOthers is not considered.
	 */
	@Override
	public boolean isAnyOneCheck() {
		if(recordNotExistBox.isChecked()||
				houseInfoErrorBox.isChecked()||
				houseTimeErrorBox.isChecked()){
			return true;
		}
			return false;
	}

	/**
	 * Joins the checked labels in order record, info, time, each followed by ";". For example,
	 * info and time checked gives "<info>;<time>;".
	 */
	@Override
	public String getReason() {
		StringBuilder reason = new StringBuilder("");
		if(recordNotExistBox.isChecked()){
			reason.append(recordNotExistBox.getText().toString()).append(";");
		}
		if(houseInfoErrorBox.isChecked()){
			reason.append(houseInfoErrorBox.getText().toString()).append(";");
		}
		if(houseTimeErrorBox.isChecked()){
			reason.append(houseTimeErrorBox.getText().toString()).append(";");
		}
		return reason.toString();
	}

	/**
	 * The generic findById returns the target type, so no casts are needed. The module goes in at
	 * child index 1 of the container.
	 */
	@Override
	public void fillCheckListView(ViewGroup listView) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.module_report_visit_house, null);
		recordNotExistBox = ButterKnife.findById(view, R.id.cb_record_not_exist);
		houseInfoErrorBox = ButterKnife.findById(view, R.id.cb_house_info_error);
		houseTimeErrorBox = ButterKnife.findById(view, R.id.cb_house_time_error);
		cbOthers = ButterKnife.findById(view, R.id.cb_others);
		listView.addView(view,1);
	}

	/**
	 * Passes the entity unchanged to the control's reportVisit request.
	 */
	@Override
	public void execute(ReportHouseEntity entity) {
		control.reportVisit(entity);
	}
}
