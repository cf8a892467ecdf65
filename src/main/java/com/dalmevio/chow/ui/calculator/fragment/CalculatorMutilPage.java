/*
 * Runs a combined mortgage calculator that splits a loan into a housing-fund part and a commercial
 * part, each with its own rate spinner. onCreateView binds views, then listeners, then adapters
 * and default selections, since each later step reads fields the earlier ones fill. Choosing a
 * term sets the year on both rate adapters and refreshes the shown rates. Submit validates and
 * parses both amounts, then the repay-type position picks equal-installment or equal-principal
 * math. Either path packs totals, interest and monthly payments into a CalculatorResultEntity and
 * starts CalculatorResultActivity with it under the "entity" extra.
 */
package com.dalmevio.chow.ui.calculator.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalmevio.chow.entity.CalculatorResultEntity;
import com.dalmevio.chow.msezhonghuan.R;
import com.dalmevio.chow.ui.calculator.CalculatorResultActivity;
import com.dalmevio.chow.ui.calculator.adapter.SpinnerPeriodRightAdapter;
import com.dalmevio.chow.ui.calculator.adapter.SpinnerRateAdapter;
import com.dalmevio.chow.ui.calculator.adapter.SpinnerRightAdapter;
import com.dalmevio.chow.ui.calculator.entity.ARateItem;
import com.dalmevio.chow.ui.calculator.util.RateUtil;
import com.dalmevio.chow.ui.fragment.BaseAsynFragment;
import com.dalmevio.chow.util.TipTool;

/**
 * 组合贷款
 */
public class CalculatorMutilPage extends BaseAsynFragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	/**
	 * Its position picks the method in calculate: 0 is equal installment, 1 is equal principal.
	 */
	private Spinner repayTypeSpinner;// 贷款类型
	/**
	 * onLoanYearChanged treats position p as p + 1 years, while the calculations parse the item
	 * text. The two agree only while item p reads p + 1.
	 */
	private Spinner periodSpinner;// 贷款期限
	private Spinner commercialRateSpinner;//商业利率
	private Spinner fundRateSpinner;//公积金利率
	private SpinnerPeriodRightAdapter periodAdapter;
	private TextView submitButton;
	private EditText fundEditText;/* 公积金贷款总计 */
	private EditText commercialEditText;
	private TextView fundUnitView;/* 单位 */
	private TextView commercialUnitView;
	private SpinnerRightAdapter<CharSequence> repayTypeAdapter;
	private SpinnerRateAdapter commercialRateAdapter;
	private SpinnerRateAdapter fundRateAdapter;	


	/**
	 * Makes a tap on the unit label act like a tap on its field: the caret moves to the end of the
	 * text, focus is requested and the soft keyboard is shown.
	 */
	private View.OnClickListener createFocusListener(final EditText text) {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				text.setSelection(text.getText().length());
				text.setFocusable(true);
				text.setFocusableInTouchMode(true);

				text.requestFocus();
				((InputMethodManager) text.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE)).showSoftInput(text, 0);

			}
		};
	}

	/**
	 * Only the period spinner and the submit button get this fragment as listener; the repay-type
	 * and rate spinners are read on demand.
	 */
	private void bindListeners() {
		periodSpinner.setOnItemSelectedListener(this);
		submitButton.setOnClickListener(this);
		fundUnitView.setOnClickListener(createFocusListener(fundEditText));
		commercialUnitView
				.setOnClickListener(createFocusListener(commercialEditText));
		fundEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only a truly empty field gets the hint colour; a field holding only spaces
				// counts as input.
				if (fundEditText.getText().toString().equals("")) {
					int hintColor = getResources().getColor(
							R.color.hint_foreground_holo_dark);
					fundUnitView.setTextColor(hintColor);
					return;
				}
				int spinnerColor = getResources().getColor(
						R.color.spinner_checked);
				fundUnitView.setTextColor(spinnerColor);
			}

		});
		commercialEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (commercialEditText.getText().toString().equals("")) {
					int hintColor = getResources().getColor(
							R.color.hint_foreground_holo_dark);
					commercialUnitView.setTextColor(hintColor);
					return;
				}
				int spinnerColor = getResources().getColor(
						R.color.spinner_checked);
				commercialUnitView.setTextColor(spinnerColor);
			}
		});

	}

	/**
	 * Repays a fixed share of principal each month plus interest on the principal still owed, so
	 * payments fall over time. For 1,200,000 over 120 months at 4.8% a year the share is 10,000.
	 * Month 1 adds 4,800 interest for 14,800, and month 2 adds 4,760 for 14,760.
	 */
	private strictfp void calculateEqualPrincipal(double fundTotal, double commonTotal) {
		// Integer.valueOf throws NumberFormatException if the selected item text is not a plain
		// integer.
		int proied = Integer.valueOf(periodSpinner.getSelectedItem().toString())
				.intValue() * 12;// 总期数
		// getRate yields an annual percentage, so dividing by 1200 turns 4.8 into a monthly
		// fraction of 0.004.
		double monthly_comm_rate = ((ARateItem) commercialRateSpinner.getSelectedItem())
				.getRate(commercialRateAdapter.getYear()) / 1200.0;// 商业月利率
		double monthly_fund_rate = ((ARateItem) fundRateSpinner.getSelectedItem())
				.getRate(fundRateAdapter.getYear()) / 1200.0;// 公积金月利率
		double[] all_monthly_money = new double[proied];// 每月偿还的钱
		double[] monthly_comm_money = new double[proied];// 每月偿还商业贷款
		double[] monthly_fund_money = new double[proied];// 每月公积金
		double sum_interest_comm = 0;// 商业贷款还款总额
		double sum_interest_fund = 0;// 公积金贷款还款总额
		double pre_comm_interest = 0;// 商业贷款剩余本金
		double pre_fund_interest = 0;// 公积金贷款剩余本金
		double monthly_comm_interset = 1.0 
				* commonTotal / proied;// 每月偿还的商业贷款本金
		double monthly_fund_interset = 1.0
				 * fundTotal / proied;// 每月偿还的公积金本金

		// Month i still owes the total less i - 1 principal shares, and that balance is what the
		// monthly rate is charged on.
		for (int i = 1; i <= proied; i++) {
			pre_comm_interest = commonTotal
					- ((i - 1) * monthly_comm_interset);
			pre_fund_interest = fundTotal
					- ((i - 1) * monthly_fund_interset);
			monthly_comm_money[i - 1] = pre_comm_interest * monthly_comm_rate
					+ monthly_comm_interset;
			monthly_fund_money[i - 1] = pre_fund_interest * monthly_fund_rate
					+ monthly_fund_interset;
			all_monthly_money[i - 1] = monthly_comm_money[i - 1]
					+ monthly_fund_money[i - 1];
			// These sums include principal as well as interest, so interest is recovered below by
			// subtracting both loan amounts.
			sum_interest_comm += monthly_comm_money[i - 1];
			sum_interest_fund += monthly_fund_money[i - 1];
		}
		CalculatorResultEntity entity = new CalculatorResultEntity();
		entity.setTotal(fundTotal + commonTotal);// 贷款总额
		entity.setInterest(sum_interest_comm + sum_interest_fund
				- commonTotal - fundTotal);// 利息总额
		// Every month has its own amount here, unlike the single-element array of the
		// equal-installment path.
		entity.setMonthPays(all_monthly_money);
		entity.setProied("" + proied);
		entity.setTotalResult(sum_interest_fund + sum_interest_comm);// 还款总额
		Intent intent = new Intent(getActivity(), CalculatorResultActivity.class);
		intent.putExtra("entity", entity);
		startActivity(intent);
	}

	/**
	 * Both rate adapters take their year from the period position. The views the spinners
	 * currently show are then rewritten directly, so their text matches the new year's rate
	 * without a new selection.
	 */
	private void onLoanYearChanged(int position) {
		commercialRateAdapter.setYear(position + 1);
		// getSelectedView is null before the spinner has been laid out, so the refresh is skipped
		// then.
		if (commercialRateSpinner != null
				&& commercialRateSpinner.getSelectedView() != null) {
			// Relies on the selected row layout holding a TextView with id text_rate.
			TextView dtv = (TextView) commercialRateSpinner.getSelectedView()
					.findViewById(com.dalmevio.chow.R.id.text_rate);
			dtv.setText(((ARateItem) commercialRateSpinner.getSelectedItem())
					.getRate(commercialRateAdapter.getYear()) + "%");
		}
		fundRateAdapter.setYear(position+1);
		if(fundRateSpinner!=null&&fundRateSpinner.getSelectedView()!=null){
			TextView dtv = (TextView)fundRateSpinner.getSelectedView().findViewById(com.dalmevio.chow.R.id.text_rate);
			dtv.setText(((ARateItem)fundRateSpinner.getSelectedItem()).getRate(fundRateAdapter.getYear())+"%");
					
		}
	}

	private void bindViews(View root) {
		repayTypeSpinner = (Spinner) root
				.findViewById(com.dalmevio.chow.R.id.cal_compose_repay);
		periodSpinner = (Spinner) root
				.findViewById(com.dalmevio.chow.R.id.cal_compose_period);
		commercialRateSpinner = (Spinner) root
				.findViewById(com.dalmevio.chow.R.id.cal_compose_rate);
		fundRateSpinner = (Spinner)root.findViewById(com.dalmevio.chow.R.id.cal_compose_fund_rate);
		fundEditText = (EditText) root
				.findViewById(com.dalmevio.chow.R.id.et_fund_totle);
		commercialEditText = (EditText) root
				.findViewById(com.dalmevio.chow.R.id.et_commercial_totle);
		fundUnitView = (TextView) root
				.findViewById(com.dalmevio.chow.R.id.tv_unit);
		commercialUnitView = (TextView) root
				.findViewById(com.dalmevio.chow.R.id.tv_unit2);

		submitButton = (TextView) root
				.findViewById(com.dalmevio.chow.R.id.submit_compose);
	}

	/**
	 * The adapter is kept in a field because both calculations and onLoanYearChanged read its
	 * year.
	 */
	private void setupCommercialRateSpinner(Spinner rateSpinner, int resId) {
		commercialRateAdapter = new SpinnerRateAdapter(getActivity(), com.dalmevio.chow.R.layout.spinner_item_right,
				RateUtil.crateRateC(getActivity()), resId);
		commercialRateAdapter
				.setDropDownViewResource(com.dalmevio.chow.R.layout.simple_list_dropdown_item);
		rateSpinner.setAdapter(commercialRateAdapter);
	}
	private void setupFundRateSpinner(Spinner rateSpinner,int resId){
		fundRateAdapter = new SpinnerRateAdapter(getActivity(), com.dalmevio.chow.R.layout.spinner_item_right,
				RateUtil.crateRateF(getActivity()), resId);
		fundRateAdapter
				.setDropDownViewResource(com.dalmevio.chow.R.layout.simple_list_dropdown_item);
		rateSpinner.setAdapter(fundRateAdapter);
	}

	private void setupPeriodSpinner(Spinner periodSpinner, int resId,
			int dropId) {
		periodAdapter = SpinnerPeriodRightAdapter.createFromResource(
				getActivity(), resId, com.dalmevio.chow.R.layout.spinner_item_right, dropId);
		periodAdapter
				.setDropDownViewResource(com.dalmevio.chow.R.layout.simple_list_dropdown_item);
		periodSpinner.setAdapter(periodAdapter);
	}
	private void setupRepayTypeSpinner(Spinner repaySpinner, int resId,
			int dropId) {
		repayTypeAdapter = new SpinnerRightAdapter<CharSequence>(getActivity(),
				com.dalmevio.chow.R.layout.spinner_item_right, getActivity().getResources()
						.getStringArray(resId), dropId);
		repayTypeAdapter
				.setDropDownViewResource(com.dalmevio.chow.R.layout.simple_list_dropdown_item);
		repaySpinner.setAdapter(repayTypeAdapter);
	}

	/**
	 * The adapters must exist before their year is set. Period position 19 means 20 years under
	 * the position + 1 rule, matching the year set directly; positions 4 and 1 pick the default
	 * entries of each rate list.
	 */
	private void setDefaultSelections() {
		setupRepayTypeSpinner(repayTypeSpinner, com.dalmevio.chow.R.array.arr_calculator_repay,
				com.dalmevio.chow.R.string.calculator_repay_type);
		setupPeriodSpinner(periodSpinner, com.dalmevio.chow.R.array.arr_calculator_period,
				com.dalmevio.chow.R.string.calculator_period);
		setupCommercialRateSpinner(commercialRateSpinner, com.dalmevio.chow.R.string.calculator_commercial_rate);
		setupFundRateSpinner(fundRateSpinner, com.dalmevio.chow.R.string.calculator_fund_rate);
		commercialRateAdapter.setYear(20);
		fundRateAdapter.setYear(20);
		periodSpinner.setSelection(19);
		commercialRateSpinner.setSelection(4);
		fundRateSpinner.setSelection(1);
	}

	/**
	 * Applies the annuity payment P·r·(1 + 1/((1 + r)^n − 1)), which equals P·r·(1 + r)^n/((1 +
	 * r)^n − 1), to each part separately. For 1,200,000 at r = 0.004 over n = 120, (1.004)^120 ≈
	 * 1.6145, giving about 12,611 a month.
	 */
	private strictfp void calculateEqualInstallment(double fundTotal, double commonTotal) {
		int proied = Integer.valueOf(periodSpinner.getSelectedItem().toString())
				.intValue() * 12;// 总期数
		double monthly_comm_rate = ((ARateItem) commercialRateSpinner.getSelectedItem())
				.getRate(commercialRateAdapter.getYear()) / 1200.0;// 商业月利率
		double monthly_fund_rate = ((ARateItem) fundRateSpinner.getSelectedItem())
				.getRate(fundRateAdapter.getYear()) / 1200.0;// 公积金月利率
		// With a zero monthly rate the power minus one is 0, so the expression becomes 0 times
		// infinity and yields NaN.
		double money_monthly_commercial = commonTotal*monthly_comm_rate*(1+(1/(Math.pow(monthly_comm_rate+1, proied)-1)));//商业贷款月还款
		double money_monthly_fund = fundTotal*monthly_fund_rate*(1+(1/(Math.pow(monthly_fund_rate+1, proied)-1)));//公积金月还款
		// Every month pays the same, so the total repaid is the combined monthly amount times the
		// number of periods.
		double totalResult = (money_monthly_commercial+money_monthly_fund) * proied;// 还款总额
		CalculatorResultEntity entity = new CalculatorResultEntity();
		entity.setTotal(fundTotal + commonTotal);// 贷款总额
		entity.setInterest(totalResult - fundTotal - commonTotal);// 利息总额
		entity.setMonthPays(new double[] {money_monthly_commercial+money_monthly_fund });
		entity.setProied("" + proied);
		entity.setTotalResult(totalResult);
		Intent intent = new Intent(getActivity(), CalculatorResultActivity.class);
		intent.putExtra("entity", entity);
		startActivity(intent);
	}

	/**
	 * Inputs are in units of ten thousand: entering 120 gives 1,200,000. Text that does not parse,
	 * including text that is blank after trim, shows a toast and stops before any calculation.
	 */
	private void calculate(int selection) {
		double fundTotal;
		double commonTotal;
		try {
			fundTotal = Double.valueOf(fundEditText
					.getText().toString().trim())
					* 10000.0;// 公积金贷款总额
		} catch (NumberFormatException e) {
			TipTool.onCreateToastDialog(getActivity(),getString(com.dalmevio.chow.R.string.total_fund_null));
			return;
		}
		try {
			commonTotal = Double.valueOf(commercialEditText
					.getText().toString().trim())
					* 10000.0;// 商业贷款总额
		} catch (NumberFormatException e) {
			TipTool.onCreateToastDialog(getActivity(),getString(com.dalmevio.chow.R.string.total_commercial_null));
			return;
		}
		// Positions other than 0 and 1 do nothing.
		switch (selection) {
		case 0:// 等额本息
			calculateEqualInstallment(fundTotal,commonTotal);
			break;
		case 1:// 等额本金
			calculateEqualPrincipal(fundTotal,commonTotal);
			break;
		}
	}

	/**
	 * Only the submit button uses this listener. Empty text stops here with the matching message;
	 * text of only spaces passes and is caught by the parse in calculate.
	 */
	@Override
	public void onClick(View v) {
		if(fundEditText.getText().toString().equals("")){
			TipTool.onCreateToastDialog(getActivity(),getString(com.dalmevio.chow.R.string.total_fund_null));
			return;
		}
		if(commercialEditText.getText().toString().equals("")){
			TipTool.onCreateToastDialog(getActivity(),getString(com.dalmevio.chow.R.string.total_commercial_null));
			return;
		}
		calculate(repayTypeSpinner.getSelectedItemPosition());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(com.dalmevio.chow.R.layout.fragment_calculator_compose,null);
		bindViews(root);
		bindListeners();
		setDefaultSelections();

		return root;
	}

	/**
	 * Only the period spinner is registered, so position is always a period position.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		onLoanYearChanged(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
