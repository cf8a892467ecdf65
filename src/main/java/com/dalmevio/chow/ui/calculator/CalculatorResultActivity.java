/*
 * Shows a loan calculation result, passed as a CalculatorResultEntity in the launching intent, as
 * an expandable list. onCreate binds the list and adds its footer, then builds an ordered map from
 * group rows to child rows and hands it to CrExpendListViewAdapter. Only the monthly-payment group
 * gets children, one row per month, and only when more than one monthly amount exists.
 */
package com.dalmevio.chow.ui.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.CalculatorResultEntity;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.adapter.CrExpendListViewAdapter;
import com.dalmevio.chow.views.ContentWithTitle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 计算器结果页面
 */
public class CalculatorResultActivity extends BaseActivity implements
		ExpandableListView.OnGroupClickListener {
	private ExpandableListView listView;

	/**
	 * Groups thousands and keeps two decimals in the default locale, then appends the yuan unit,
	 * so 1234567.891 becomes "1,234,567.89" followed by a space and the unit.
	 */
	private String formatCurrency(double currency) {

		StringBuffer sb = new StringBuffer(String.format("%,.2f", currency));

		sb.append(" ").append(getString(R.string.calculator_unit_yuan));
		return sb.toString();
	}

	/**
	 * value is a month count as text. Years come from integer division, so "240" gives 20 years
	 * and "30" gives 2, each followed by the full month count. Text that is not an integer throws
	 * NumberFormatException.
	 */
	private String formatPeriod(String value) {
		int period = Integer.valueOf(value);
		StringBuffer sb = new StringBuffer();
		sb.append(period / 12).append(getString(R.string.year)).append(" ")
				.append(value).append(getString(R.string.period));
		return sb.toString();
	}

	private String formatMonthLabel(int value) {

		return String
				.format(getString(R.string.calculator_monthPay_format), value);
	}

	private void showResult(CalculatorResultEntity entity) {
		// LinkedHashMap keeps insertion order, so the groups appear exactly in the order they are
		// put below; the empty lists give those groups no child rows.
		LinkedHashMap<ContentWithTitle, List<ContentWithTitle>> map = new LinkedHashMap<ContentWithTitle, List<ContentWithTitle>>();
		// 贷款总额
		map.put(new ContentWithTitle(
				getString(R.string.calculator_commercial_totle),
				formatCurrency(Double.valueOf(entity.getTotal()))),
				new ArrayList<ContentWithTitle>(1));
		// 还款期数
		map.put(new ContentWithTitle(getString(R.string.calculator_period),
				formatPeriod(entity.getProied())),
				new ArrayList<ContentWithTitle>(1));
		// 利息总额
		map.put(new ContentWithTitle(getString(R.string.calculator_interest),
				formatCurrency(entity.getInterest())),
				new ArrayList<ContentWithTitle>(1));
		// 还款总额
		map.put(new ContentWithTitle(getString(R.string.calculator_paytotal),
				formatCurrency(entity.getTotalResult())),
				new ArrayList<ContentWithTitle>(1));

		// getMonthPays must hold at least one value, because an empty array reaches monthPays[0]
		// in the else branch and throws.
		double[] monthPays = entity.getMonthPays();
		int monthPaysLength = monthPays.length;
		// 当月还款 (按月返还)
		if (monthPaysLength > 1) {
			List<ContentWithTitle> list = new ArrayList<ContentWithTitle>();
			for (int i = 0; i < monthPaysLength; i++) {
				int period = i + 1;
				list.add(new ContentWithTitle(formatMonthLabel(period),
						formatCurrency(monthPays[i])));
			}
			// With several amounts the group row shows a prompt string instead of a figure. The
			// amounts themselves go into its children, labelled from month 1.
			map.put(new ContentWithTitle(
					getString(R.string.calculator_monthPay),
					getString(R.string.calculator_monthPay_click)), list);
		} else {
			map.put(new ContentWithTitle(
					getString(R.string.calculator_monthPay),
					formatCurrency(monthPays[0])),
					new ArrayList<ContentWithTitle>(1));
		}

		CrExpendListViewAdapter adapter = new CrExpendListViewAdapter(
				getApplicationContext(), map);

		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator_result);

		bindViews();

		// The caller must put the entity under the key "entity"; with no extras at all,
		// getExtras() returns null and this line throws.
		CalculatorResultEntity entity = (CalculatorResultEntity) getIntent()
				.getExtras().get("entity");

		showResult(entity);
		setListeners();
		initBlackListManager();
	}

	private void initBlackListManager() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.calculator_result);
	}

	private void setListeners() {
		listView.setOnGroupClickListener(this);
	}

	private void bindViews() {
		listView = (ExpandableListView) findViewById(android.R.id.list);

		// The footer is added in bindViews, before showResult calls setAdapter, which older
		// ListView versions require.
		View view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.calcutor_result_bottom, null);
		listView.addFooterView(view);
	}

	/**
	 * Returning false keeps the default handling, so the list still expands or collapses the
	 * clicked group.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {

		return false;
	}

}
