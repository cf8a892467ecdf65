package com.dalmevio.chow.ui.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.calculator.entity.TaxCalculatorResultEntity;

/**
 * 税费计算结果：TaxCalculatorActivity 以 "entity" 传入 TaxCalculatorResultEntity，逐项列出税费并给出合计。
 */
public class TaxCalculatorResultActivity extends BaseActivity {

	private LinearLayout resultLayout;

	/**
	 * Same form as the loan result page: thousands grouped, two decimals, then the yuan unit.
	 */
	private String formatCurrency(double currency) {
		return String.format("%,.2f", currency) + " " + getString(R.string.calculator_unit_yuan);
	}

	private void addRow(int titleRes, double value) {
		View row = LayoutInflater.from(this).inflate(R.layout.calculator_result_group, resultLayout, false);
		((TextView) row.findViewById(R.id.group_title)).setText(titleRes);
		((TextView) row.findViewById(R.id.group_content)).setText(formatCurrency(value));
		resultLayout.addView(row);
	}

	private void showResult(TaxCalculatorResultEntity entity) {
		double total = entity.getDeedTax() + entity.getBusinessTax() + entity.getConstructionTax()
				+ entity.getEducationTax() + entity.getPersonalTax() + entity.getIntegratedCost()
				+ entity.getTradeFee() + entity.getProcedureFee() + entity.getPropertyTransferFee();
		addRow(R.string.tax_result_total, total);
		addRow(R.string.tax_result_deed_tax, entity.getDeedTax());
		addRow(R.string.tax_result_business_tax, entity.getBusinessTax());
		addRow(R.string.tax_result_construction_tax, entity.getConstructionTax());
		addRow(R.string.tax_result_education_tax, entity.getEducationTax());
		addRow(R.string.tax_result_personal_tax, entity.getPersonalTax());
		addRow(R.string.tax_result_integrated_cost, entity.getIntegratedCost());
		addRow(R.string.tax_result_trade_fee, entity.getTradeFee());
		addRow(R.string.tax_result_procedure_fee, entity.getProcedureFee());
		addRow(R.string.tax_result_transfer_fee, entity.getPropertyTransferFee());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tax_calculator_result);
		initActionBar(true, R.string.calculator_result);
		resultLayout = (LinearLayout) findViewById(R.id.ll_tax_result);
		TaxCalculatorResultEntity entity = (TaxCalculatorResultEntity) getIntent().getSerializableExtra("entity");
		if (entity != null) {
			showResult(entity);
		}
	}
}
