/*
 * Collects the details of a property sale and computes the taxes and fees due on it. Six spinners
 * supply positional choices, and four edit texts supply purchase price, plot rate, building area
 * and transaction price, with both prices typed in units of ten thousand. The submit button runs
 * submitCalculation, which validates and converts the text, fills a TaxCalculatorResultEntity step
 * by step through the calc helpers, and starts TaxCalculatorResultActivity with it under "entity".
 * The helpers read the current spinner positions directly. calcPersonalTax also reads amounts
 * already set on the entity, so it runs last.
 */
package com.dalmevio.chow.ui.calculator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.calculator.adapter.SpinnerRightAdapter;
import com.dalmevio.chow.ui.calculator.entity.TaxCalculatorResultEntity;
import com.dalmevio.chow.ui.calculator.util.ArithmeticUtil;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TipTool;

public class TaxCalculatorActivity extends BaseActivity implements
		AdapterView.OnItemSelectedListener, View.OnClickListener {
	/**
	 * Filled by ButterKnife.inject in onCreate through the view injector, which assigns the fields
	 * directly, so they cannot be private.
	 */
	@InjectView(R.id.spinner_property_nature)
	Spinner spinnerPropertyNature;
	@InjectView(R.id.spinner_property_year)
	Spinner spinnerPropertyYear;
	@InjectView(R.id.spinner_only_house)
	Spinner spinnerOnlyHouse;

	@InjectView(R.id.tv_purchase_price_title)
	TextView tvPurchasePriceTitle;
	@InjectView(R.id.et_purchase_price)
	EditText etPurchasePrice;
	@InjectView(R.id.tv_purchase_price_unit)
	TextView tvPurchasePriceUnit;
	@InjectView(R.id.rl_purchase_price)
	RelativeLayout rlPurchasePrice;

	@InjectView(R.id.tv_plot_rate_title)
	TextView tvPlotRateTitle;
	@InjectView(R.id.et_plot_rate)
	EditText etPlotRate;
	@InjectView(R.id.rl_plot_rate)
	RelativeLayout rlPlotRate;

	@InjectView(R.id.tv_building_area_title)
	TextView tvBuildingAreaTitle;
	@InjectView(R.id.et_building_area)
	EditText etBuildingArea;
	@InjectView(R.id.tv_building_area_unit)
	TextView tvBuildingAreaUnit;
	@InjectView(R.id.rl_building_area)
	RelativeLayout rlBuildingArea;

	@InjectView(R.id.spinner_region)
	Spinner spinnerRegion;

	@InjectView(R.id.tv_transaction_price_title)
	TextView tvTransactionPriceTitle;
	@InjectView(R.id.et_transaction_price)
	EditText etTransactionPrice;
	@InjectView(R.id.tv_transaction_price_unit)
	TextView tvTransactionPriceUnit;
	@InjectView(R.id.rl_transaction_price)
	RelativeLayout rlTransactionPrice;

	@InjectView(R.id.submit_calculator)
	TextView submitButton;
	@InjectView(R.id.spinner_first_time_purchase)
	Spinner spinnerFirstTimePurchase;

	@InjectView(R.id.spinner_property_owner)
	Spinner spinnerPropertyOwner;

	@InjectView(R.id.sv_rootview)
	ScrollView svRootview;

	/**
	 * Both prices are entered in ten-thousands, so "350" becomes 3,500,000; plot rate and area are
	 * not scaled.
	 */
	private final double tenThousand = 10000.00;

    /** 个人所得税 **/
	private strictfp double calcPersonalTax(double purchasePrice,
			double transactionPrice, TaxCalculatorResultEntity entities) {

		// The tax is zero when the years spinner is at position 2 and the only-house spinner is at
		// position 0. Otherwise, with a purchase price, it is 20% of the gain after deducting
		// business, construction and education tax and integrated cost. For example, selling at
		// 3,000,000 after buying at 2,000,000, with 150,000, 10,500, 4,500 and 0 deducted, leaves
		// 835,000 and gives 167,000. A gain of zero or less gives 0, and a purchase price of 0
		// falls back to 1% of the transaction price.
		if (spinnerPropertyYear.getSelectedItemPosition() == 2
				&& spinnerOnlyHouse.getSelectedItemPosition() == 0) {
			return 0;
		} else if (purchasePrice > 0) {
			double personalTax = transactionPrice - purchasePrice
					- entities.getBusinessTax()
					- entities.getConstructionTax() - entities.getEducationTax()
					- entities.getIntegratedCost();
			if (personalTax > 0) {
				return ArithmeticUtil.mul(personalTax, 0.2);
			} else {
				return 0;
			}
		} else {
			return ArithmeticUtil.mul(transactionPrice, 0.01);
		}
	}

	/** 综合费用 **/
	private strictfp double calcBusinessTax(double transactionPrice) {
		// Ten percent of the transaction price, but only when the property-nature spinner is at
		// position 1. submitCalculation stores the result as the integrated cost, which
		// calcPersonalTax later deducts.
		if (spinnerPropertyNature.getSelectedItemPosition() == 1){
			return ArithmeticUtil.mul(transactionPrice, 0.1);
		} else {
			return 0;
		}
	}

	/** 营业税 **/
	private strictfp double calcValueAddedTax(boolean isSubjectToLimit,
			double purchasePrice, double transactionPrice) {
		// At position 0 of the years spinner, the tax is 5% of the whole price. Otherwise a
		// property that isSubjectToLimit rejects pays 5% of the difference from the purchase
		// price, e.g. (2,000,000 - 1,500,000) x 5% = 25,000, and one it accepts pays 0.
		if (spinnerPropertyYear.getSelectedItemPosition() == 0) {
			return ArithmeticUtil.mul(transactionPrice, 0.05);
		} else if (!isSubjectToLimit) {
			return ArithmeticUtil.mul(
					ArithmeticUtil.sub(transactionPrice, purchasePrice), 0.05);
		} else{
			return 0;
		}
	}

	/** 契税 **/
	private strictfp double calcDeedTax(boolean isSubjectToLimit,
			double builidingArea, double transactionPrice) {
		// The 1% and 1.5% rates need a property that isSubjectToLimit accepts and first-purchase
		// position 0, split at 90 and 140 square metres; every other case pays 3%. For example, a
		// 100 m² first purchase at 3,000,000 pays 45,000.
		if (isSubjectToLimit && builidingArea > 90 && builidingArea <= 140
				&& spinnerFirstTimePurchase.getSelectedItemPosition() == 0) {
			return ArithmeticUtil.mul(transactionPrice, 0.015);
		} else if (isSubjectToLimit && builidingArea <= 90
				&& spinnerFirstTimePurchase.getSelectedItemPosition() == 0) {
			return ArithmeticUtil.mul(transactionPrice, 0.01);
		} else {
			return ArithmeticUtil.mul(transactionPrice, 0.03);
		}
	}

	/** 是否是普通住宅 **/
	private boolean isSubjectToLimit(double purchasePrice,
			double builidingArea, double transactionPrice) {
		boolean isSubjectToLimit = true;
		// Price per square metre, checked below against the selected region's unit-price cap.
		double unitPrice = ArithmeticUtil.div(transactionPrice, builidingArea);
		// Rejects the property in three cases: the first argument, which submitCalculation passes
		// as the plot rate, is below 1; the area exceeds 140; or the region's total and unit price
		// both exceed its caps. Region positions 0, 1 and 2 each have their own caps, and any
		// higher position is always rejected. For region 0 at 100 m², 5,000,000 gives 50,000 per
		// m² and exceeds both caps, so the result is false. 4,000,000 stays within the total cap,
		// so the result stays true.
		if (purchasePrice < 1 || builidingArea > 140
				|| ((spinnerRegion.getSelectedItemPosition() != 0
						|| (!(transactionPrice <= 4680000) && !(unitPrice <= 39600)))
				&& (spinnerRegion.getSelectedItemPosition() != 1
						|| (!(transactionPrice <= 3744000) && !(unitPrice <= 31680)))
				&& (spinnerRegion.getSelectedItemPosition() != 2
						|| (!(transactionPrice <= 2808000) && !(unitPrice <= 23760))))) {
			isSubjectToLimit = false;
		}
		return isSubjectToLimit;
	}

	/** 焦点获取事件 **/
	private View.OnClickListener focusOnClickListener(final EditText editText) {
		// Makes a tap on a unit label act like a tap on its field: the caret moves to the end, the
		// field takes focus, and the soft keyboard is shown.
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				editText.setSelection(editText.getText().length());
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				InputMethodManager inputMethodManager = (InputMethodManager) editText
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(editText, 0);
			}
		};
	}

	/** 初始化spinner **/
	private void setupSpinner(Spinner spinner, int resourceId, int promptId) {
		// Every spinner gets the right-aligned item layout, the strings of resourceId and the
		// prompt promptId.
		SpinnerRightAdapter<String> spinnerPropertyNatureAdapter = new SpinnerRightAdapter<String>(
				TaxCalculatorActivity.this, R.layout.spinner_item_right,
				getResources().getStringArray(resourceId), promptId);
		spinnerPropertyNatureAdapter
				.setDropDownViewResource(R.layout.simple_list_dropdown_item);
		spinner.setAdapter(spinnerPropertyNatureAdapter);
	}

	/** 初始化所有spinner **/
	private void initBlackListManager() {
		// The position checks in the calc helpers depend on the order of entries in these arrays.
		// yes_or_no serves both the only-house and the first-purchase spinners.
		setupSpinner(spinnerPropertyNature, R.array.property_nature,
				R.string.title_property_nature);
		setupSpinner(spinnerPropertyYear, R.array.property_year,
				R.string.title_property_year);
		setupSpinner(spinnerOnlyHouse, R.array.yes_or_no,
				R.string.title_only_house);
		setupSpinner(spinnerRegion, R.array.region_option,
				R.string.title_region);
		setupSpinner(spinnerFirstTimePurchase, R.array.yes_or_no,
				R.string.title_first_time_purchase);
		setupSpinner(spinnerPropertyOwner, R.array.property_owner,
				R.string.title_property_owner);
	}

	/** 设置监听 **/
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setListeners() {
		spinnerPropertyNature.setOnItemSelectedListener(this);
		spinnerPropertyYear.setOnItemSelectedListener(this);
		spinnerOnlyHouse.setOnItemSelectedListener(this);
		spinnerRegion.setOnItemSelectedListener(this);
		spinnerFirstTimePurchase.setOnItemSelectedListener(this);
		spinnerPropertyOwner.setOnItemSelectedListener(this);

		tvPurchasePriceUnit.setOnClickListener(focusOnClickListener(etPurchasePrice));
		tvBuildingAreaUnit.setOnClickListener(focusOnClickListener(etBuildingArea));
		tvTransactionPriceUnit.setOnClickListener(focusOnClickListener(etTransactionPrice));

		// Each of the three watchers greys its unit label while the field is empty and gives it
		// the checked colour once text is entered.
		etPurchasePrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (etPurchasePrice.getText().toString().equals("")) {
					tvPurchasePriceUnit
							.setTextColor(getResources()
									.getColor(
											com.dalmevio.chow.msezhonghuan.R.color.hint_foreground_holo_dark));
				} else {
					tvPurchasePriceUnit.setTextColor(getResources().getColor(
							com.dalmevio.chow.msezhonghuan.R.color.spinner_checked));
				}
			}
		});

		etBuildingArea.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (etBuildingArea.getText().toString().equals("")) {
					tvBuildingAreaUnit.setTextColor(getResources().getColor(
							com.dalmevio.chow.msezhonghuan.R.color.hint_foreground_holo_dark));
				} else {
					tvBuildingAreaUnit.setTextColor(getResources().getColor(
							com.dalmevio.chow.msezhonghuan.R.color.spinner_checked));
				}
			}
		});

		etTransactionPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (etTransactionPrice.getText().toString().equals("")) {
					tvTransactionPriceUnit.setTextColor(getResources().getColor(
							com.dalmevio.chow.msezhonghuan.R.color.hint_foreground_holo_dark));
				} else {
					tvTransactionPriceUnit.setTextColor(getResources().getColor(
							com.dalmevio.chow.msezhonghuan.R.color.spinner_checked));
				}
			}
		});

		svRootview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the scroll view hides the keyboard; returning false lets the scroll
				// view still handle the touch.
				KeyBoardUtil.hideKeyboard(TaxCalculatorActivity.this);
				return false;
			}
		});
		// Only the submit button uses this activity as its click listener, so onClick needs no
		// view check.
		submitButton.setOnClickListener(this);
	}

	/** spinner监听事件 **/
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.spinner_property_nature:
			// Position 1 of property nature forces years to position 2 and locks it, which makes
			// calcPersonalTax eligible for its zero case. Any other choice resets years to
			// position 0 and unlocks it, discarding an earlier year choice. Spinners also report
			// their initial selection, so this runs once after setup too.
			if (spinnerPropertyNature.getSelectedItemPosition() == 1) {
				spinnerPropertyYear.setSelection(2);
				spinnerPropertyYear.setEnabled(false);
			} else {
				spinnerPropertyYear.setSelection(0);
				spinnerPropertyYear.setEnabled(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Accepts anything Double.valueOf parses, including forms such as "1e3", "NaN" or "Infinity".
	 */
	private static boolean isNumber(String text) {
		try {
			Double.valueOf(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

    /** 提交计算 **/
	private void submitCalculation() {
		String purchasePrice = etPurchasePrice.getText().toString().trim();
		String plotRate = etPlotRate.getText().toString().trim();
		String buildingArea = etBuildingArea.getText().toString().trim();
		String transactionPrice = etTransactionPrice.getText().toString()
				.trim();
		// Focus moves to the plot-rate field on every submit, before validation and whatever its
		// outcome.
		etPlotRate.setSelection(etPlotRate.getText().length());
		etPlotRate.setFocusable(true);
		etPlotRate.setFocusableInTouchMode(true);
		etPlotRate.requestFocus();

		// An empty purchase price (or one that is not a number) becomes 0, which leads to the 1%
		// personal-tax branch.
		if (!isNumber(purchasePrice)){
			purchasePrice = "0";
		}
		// Any other field that is empty or not a number stops the calculation with its toast.
		if (!isNumber(plotRate)) {
			TipTool.onCreateToastDialog(
					TaxCalculatorActivity.this,
					getString(R.string.tip_plot_rate_null));
		} else if (!isNumber(buildingArea)) {
			TipTool.onCreateToastDialog(
					TaxCalculatorActivity.this,
					getString(R.string.tip_building_area_null));
		} else if (!isNumber(transactionPrice)) {
			TipTool.onCreateToastDialog(
					TaxCalculatorActivity.this,
					getString(R.string.tip_transaction_price_null));
		} else {
			double purchasePriceValue = Double.valueOf(purchasePrice) * tenThousand;
			double plotRateValue = Double.valueOf(plotRate);
			double buildingAreaValue = Double.valueOf(buildingArea);
			double transactionPriceValue = Double.valueOf(transactionPrice) * tenThousand;

			// The plot rate is passed as the first argument, and the result drives both the
			// value-added tax and the deed tax.
			boolean isSubjectToLimitHouse = isSubjectToLimit(plotRateValue, buildingAreaValue,
					transactionPriceValue);
			double taxAmount = calcValueAddedTax(isSubjectToLimitHouse,
					purchasePriceValue, transactionPriceValue);

			TaxCalculatorResultEntity entities = new TaxCalculatorResultEntity();
			entities.setBusinessTax(taxAmount);
			// Construction and education tax are 7% and 3% of the tax from calcValueAddedTax,
			// which is also stored as the business tax.
			entities.setConstructionTax(ArithmeticUtil.mul(taxAmount, 0.07));
			entities.setEducationTax(ArithmeticUtil.mul(taxAmount, 0.03));
			entities.setDeedTax(calcDeedTax(isSubjectToLimitHouse, buildingAreaValue,
					transactionPriceValue));
			// Trade and procedure fees are each area x 6 x 0.5, so 100 m² gives 300 apiece.
			entities.setTradeFee(ArithmeticUtil.mul(
					ArithmeticUtil.mul(buildingAreaValue, 6), 0.5));
			entities.setProcedureFee(ArithmeticUtil.mul(
					ArithmeticUtil.mul(buildingAreaValue, 6), 0.5));
			entities.setIntegratedCost(calcBusinessTax(transactionPriceValue));
			entities.setPropertyTransferFee(calcPropertyTransferFee());
			// Must come after every setter whose value it subtracts: business, construction and
			// education tax and integrated cost.
			entities.setPersonalTax(calcPersonalTax(purchasePriceValue,
					transactionPriceValue, entities));

			Intent intent = new Intent(this,
					TaxCalculatorResultActivity.class);
			intent.putExtra("entity", entities);
			startActivity(intent);
		}

	}

	/** 计算房产过户费 **/
	private double calcPropertyTransferFee(){
		// Position 5 costs 80; any other position p costs p x 10 + 50, so 0 gives 50 and 3 gives
		// 80.
		if (spinnerPropertyOwner.getSelectedItemPosition() == 5){
			return 80;
		} else {
			return spinnerPropertyOwner.getSelectedItemPosition() * 10 + 50;
		}
	}

	@Override
	public void onClick(View v) {
		submitCalculation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tax_calculator);
		// Injection must come before initBlackListManager and setListeners, because both use the
		// injected views.
		ButterKnife.inject(this);
		initActionBar(true, R.string.title_activity_tax_calculator);
		initBlackListManager();
		setListeners();
	}
}
