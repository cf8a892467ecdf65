/*
 * Loan calculator page that turns a house price, or a unit price and area, into mortgage
 * repayments and opens CalculatorResultActivity with a CalculatorResultEntity. getFragment packs
 * the price, area, type and commercial flag into the arguments, and onCreateView then binds views,
 * attaches listeners and applies defaults in that order. The period spinner keeps the rate
 * adapter's year in step, and the type spinner switches between total-price and unit-and-area
 * inputs. Submitting validates the visible fields and then runs an equal-payment calculation in
 * BigDecimal or an equal-principal calculation in double, chosen by the repay spinner.
 */
package com.dalmevio.chow.ui.calculator.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalmevio.chow.constant.EALLParameters;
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

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CalculatorSinglePage extends BaseAsynFragment implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Argument key for the commercial flag, which picks between the crateRateC and crateRateF rate
     * lists and sets the default rate row (4 or 1).
     */
    private static String KEY_COMMERCIAL = "commercial";
    /**
     * Argument key for the price given to getFragment. It prefills the total field at 60% and, for
     * the matching type, the unit price field.
     */
    private static String KEY_AMOUNT = "amount";

    private Spinner repaySpinner;
    private Spinner typeSpinner;
    private Spinner periodSpinner;
    private Spinner rateSpinner;
    private Spinner downpaymentSpinner;
    private SpinnerPeriodRightAdapter periodAdapter;
    /**
     * Holds the year that rate lookups use. updateRateText changes it, and both calculations read
     * it back through getYear.
     */
    private SpinnerRateAdapter rateAdapter;
    private SpinnerRightAdapter<CharSequence> repayAdapter;
    private SpinnerRightAdapter<CharSequence> typeAdapter;
    private SpinnerRightAdapter<CharSequence> downpaymentAdapter;
    private RelativeLayout areaLayout;
    private RelativeLayout totalLayout;
    private RelativeLayout unitLayout;
    private TextView totalUnitView;
    private TextView unitPriceView;
    private TextView areaUnitView;
    private TextView submitView;
    private EditText totalEditText;
    private EditText unitEditText;
    private EditText areaEditText;

    /**
     * Must run before bindListeners and initDefaults, which dereference every field set here. View
     * ids come from com.dalmevio.chow.R, while the colors used elsewhere come from the
     * msezhonghuan R class.
     */
    private void bindViews(View v) {

        repaySpinner = (Spinner) v.findViewById(com.dalmevio.chow.R.id.cal_commercial_repay);
        typeSpinner = (Spinner) v.findViewById(com.dalmevio.chow.R.id.cal_commercial_calculator);
        periodSpinner = (Spinner) v.findViewById(com.dalmevio.chow.R.id.cal_commercial_period);
        rateSpinner = (Spinner) v.findViewById(com.dalmevio.chow.R.id.cal_commercial_rate);
        downpaymentSpinner = (Spinner) v.findViewById(com.dalmevio.chow.R.id.cal_commercial_downpayment);
        areaLayout = (RelativeLayout) v.findViewById(com.dalmevio.chow.R.id.rl_calculator_area);
        totalLayout = (RelativeLayout) v.findViewById(com.dalmevio.chow.R.id.rl_calculator_total);
        unitLayout = (RelativeLayout) v.findViewById(com.dalmevio.chow.R.id.rl_calculator_unit);

        totalEditText = (EditText) v.findViewById(com.dalmevio.chow.R.id.et_totle);
        unitEditText = (EditText) v.findViewById(com.dalmevio.chow.R.id.et_unit);
        areaEditText = (EditText) v.findViewById(com.dalmevio.chow.R.id.et_area);
        totalUnitView = (TextView) v.findViewById(com.dalmevio.chow.R.id.tv_unit);
        unitPriceView = (TextView) v.findViewById(com.dalmevio.chow.R.id.tv_unit2);
        areaUnitView = (TextView) v.findViewById(com.dalmevio.chow.R.id.tv_unit3);
        submitView = (TextView) v.findViewById(com.dalmevio.chow.R.id.submit_calculator);

    }

    /**
     * Builds a click handler for a unit label next to a field. It moves the cursor to the end of
     * the existing text, makes the field focusable, takes focus and asks the input method to show
     * the keyboard for it.
     */
    private View.OnClickListener createFocusListener(final EditText editText) {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editText.setSelection(editText.getText().length());
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager im = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                im.showSoftInput(editText, 0);
            }
        };
    }

    /**
     * Only the type and period spinners report selections. The repay, rate and down-payment
     * spinners are read only at submit time, and submitView is the one view that routes clicks to
     * onClick.
     */
    private void bindListeners() {

        typeSpinner.setOnItemSelectedListener(this);
        periodSpinner.setOnItemSelectedListener(this);
        submitView.setOnClickListener(this);
        totalUnitView.setOnClickListener(createFocusListener(totalEditText));
        unitPriceView.setOnClickListener(createFocusListener(unitEditText));
        areaUnitView.setOnClickListener(createFocusListener(areaEditText));
        totalEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Dims the total label to the hint color while the field is empty and uses the
                // spinner_checked color once it holds text. The other two watchers do the same for
                // their own fields.
                if (totalEditText.getText().toString().equals("")) {
                    int colorHint = getResources().getColor(R.color.hint_foreground_holo_dark);
                    totalUnitView.setTextColor(colorHint);
                } else {
                    int colorDefault = getResources().getColor(R.color.spinner_checked);
                    totalUnitView.setTextColor(colorDefault);
                }
            }
        });
        unitEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (unitEditText.getText().toString().equals("")) {
                    int colorHint = getResources().getColor(R.color.hint_foreground_holo_dark);
                    unitPriceView.setTextColor(colorHint);
                } else {
                    int colorDefault = getResources().getColor(R.color.spinner_checked);
                    unitPriceView.setTextColor(colorDefault);
                }
            }
        });
        areaEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (areaEditText.getText().toString().equals("")) {
                    int colorHint = getResources().getColor(R.color.hint_foreground_holo_dark);
                    areaUnitView.setTextColor(colorHint);
                } else {
                    int colorDefault = getResources().getColor(R.color.spinner_checked);
                    areaUnitView.setTextColor(colorDefault);
                }
            }
        });
    }

    private void initRateSpinner(Spinner spinner, int rateArrayResId) {

        // The rate list depends on the commercial argument, so getArguments must be set before the
        // view is created. getFragment does that.
        rateAdapter = new SpinnerRateAdapter(getActivity(), com.dalmevio.chow.R.layout.spinner_item_right,
                getArguments().getBoolean(KEY_COMMERCIAL) ? RateUtil.crateRateC(getActivity())
                        : RateUtil.crateRateF(getActivity()),
                rateArrayResId);
        rateAdapter.setDropDownViewResource(com.dalmevio.chow.R.layout.simple_list_dropdown_item);
        spinner.setAdapter(rateAdapter);
    }

    private void initPeriodSpinner(Spinner spinner, int periodArrayResId, int titleResId) {

        periodAdapter = SpinnerPeriodRightAdapter.createFromResource(getActivity(),
                periodArrayResId, com.dalmevio.chow.R.layout.spinner_item_right, titleResId);
        periodAdapter.setDropDownViewResource(com.dalmevio.chow.R.layout.simple_list_dropdown_item);
        spinner.setAdapter(periodAdapter);
    }

    /**
     * The type spinner's row order matters: position 0 is total price and position 1 is unit price
     * and area, as updateLayoutVisibility, onClick and calculateByRepayType all assume.
     */
    private void initTypeSpinner(Spinner spinner, int cal_typeResId, int titleResId) {

        typeAdapter = new SpinnerRightAdapter<CharSequence>(getActivity(),
                com.dalmevio.chow.R.layout.spinner_item_right, getActivity().getResources().getStringArray(
                cal_typeResId), titleResId);
        typeAdapter.setDropDownViewResource(com.dalmevio.chow.R.layout.simple_list_dropdown_item);
        spinner.setAdapter(typeAdapter);
    }

    private void initRepaySpinner(Spinner spinner, int cal_repayResId, int titleResId) {

        repayAdapter = new SpinnerRightAdapter<CharSequence>(getActivity(),
                com.dalmevio.chow.R.layout.spinner_item_right, getActivity().getResources().getStringArray(
                cal_repayResId), titleResId);
        repayAdapter.setDropDownViewResource(com.dalmevio.chow.R.layout.simple_list_dropdown_item);
        spinner.setAdapter(repayAdapter);
    }

    private void initDownpaymentSpinner(Spinner spinner, int downpayment_dateResId, int titleResId) {

        downpaymentAdapter = new SpinnerRightAdapter<CharSequence>(getActivity(),
                com.dalmevio.chow.R.layout.spinner_item_right, getActivity().getResources().getStringArray(
                downpayment_dateResId), titleResId);
        downpaymentAdapter.setDropDownViewResource(com.dalmevio.chow.R.layout.simple_list_dropdown_item);
        spinner.setAdapter(downpaymentAdapter);
    }

    /**
     * The spinners must be built before the later lines, because rateAdapter.setYear and the
     * setSelection calls need their adapters in place.
     */
    private void initDefaults() {

        initRepaySpinner(repaySpinner, com.dalmevio.chow.R.array.arr_calculator_repay,
                com.dalmevio.chow.R.string.calculator_repay_type);
        initTypeSpinner(typeSpinner, com.dalmevio.chow.R.array.arr_calculator_type,
                com.dalmevio.chow.R.string.calculator_calculator_type);
        initPeriodSpinner(periodSpinner, com.dalmevio.chow.R.array.arr_calculator_period,
                com.dalmevio.chow.R.string.calculator_period);
        initDownpaymentSpinner(downpaymentSpinner, com.dalmevio.chow.R.array.downpayment_date,
                com.dalmevio.chow.R.string.calculator_downpayment);

        initRateSpinner(rateSpinner, com.dalmevio.chow.R.string.calculator_rate);

        // A zero amount, including a missing argument, leaves the total field empty. For example,
        // an amount of 150 prefills round(150 × 0.6) = 90.
        double amount = getArguments().getDouble(KEY_AMOUNT);
        if (amount != 0) {
            totalEditText.setText(String.valueOf(Math.round(amount * 0.6)));
            totalEditText.setSelection(totalEditText.getText().length());
        }
        // Year 20 matches period row 19, because updateRateText maps a period index to index + 1.
        rateAdapter.setYear(20);

        periodSpinner.setSelection(19);
        rateSpinner.setSelection(((getArguments().getBoolean(KEY_COMMERCIAL)) ? 4 : 1));
        String type = getArguments().getString("type");
        double familiesArea = getArguments().getDouble("familiesArea");
        // For the houseNewDetailEntityName type with a nonzero area, the page switches to
        // unit-and-area mode and fills area and unit price. String concatenation on a double gives
        // text such as "12000.0", which BigDecimal still parses.
        if (EALLParameters.houseNewDetailEntityName.equals(type) && familiesArea != 0) {
            typeSpinner.setSelection(1);
            areaEditText.setText(familiesArea + "");
            unitEditText.setText(amount + "");
        }
    }

    /**
     * Builds the fragment with its arguments. familiesPrice is stored under KEY_AMOUNT, and
     * "familiesArea" and "type" are literal keys that initDefaults reads back.
     */
    public static Fragment getFragment(double familiesPrice, boolean isCommercial, double familiesArea, String type) {

        CalculatorSinglePage fragment = new CalculatorSinglePage();
        Bundle args = new Bundle();
        args.putBoolean(KEY_COMMERCIAL, isCommercial);
        args.putDouble(KEY_AMOUNT, familiesPrice);
        args.putDouble("familiesArea", familiesArea);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

        // Dispatches on the id of the spinner that fired, so only the type and period spinners
        // have an effect here.
        switch (parent.getId()) {
            case com.dalmevio.chow.R.id.cal_commercial_calculator:
                if (view != null) {
                    // When a row view exists, the visibility change is posted to run after this
                    // selection callback returns. With no view, it is applied at once.
                    view.post(new Runnable() {

                        @Override
                        public void run() {

                            updateLayoutVisibility(position);

                        }
                    });
                } else {
                    updateLayoutVisibility(position);
                }

                break;
            case com.dalmevio.chow.R.id.cal_commercial_period:
                // Period position p selects year p + 1. For example, position 9 means 10 years.
                updateRateText(position);
                break;
        }
    }

    /**
     * Updates the adapter's year and then rewrites the rate text inside the rate spinner's
     * currently shown view, so the displayed percentage matches the new year without reselecting a
     * rate. Nothing is redrawn while that view is null.
     */
    private void updateRateText(int periodIndex) {

        rateAdapter.setYear(periodIndex + 1);
        if (rateSpinner != null && rateSpinner.getSelectedView() != null) {
            TextView t = (TextView) rateSpinner.getSelectedView().findViewById(com.dalmevio.chow.R.id.text_rate);
            t.setText(((ARateItem) rateSpinner.getSelectedItem()).getRate(rateAdapter.getYear()) + "%");
        }
    }

    // 根据计算方式选择，来布置布局
    // type 0 - 按总价算, 1 - 按单价和面积算
    private void updateLayoutVisibility(int type) {

        // Only types 0 and 1 change the layout. The down-payment spinner is shown only in
        // unit-and-area mode, the only mode in which calculateByRepayType reads it.
        switch (type) {
            case 0:
                downpaymentSpinner.setVisibility(View.GONE);
                totalLayout.setVisibility(View.VISIBLE);
                areaLayout.setVisibility(View.GONE);
                unitLayout.setVisibility(View.GONE);
                break;
            case 1:
                totalLayout.setVisibility(View.GONE);
                areaLayout.setVisibility(View.VISIBLE);
                unitLayout.setVisibility(View.VISIBLE);
                downpaymentSpinner.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only empty fields are rejected here, each with its own toast. Text that is present but not a
     * number is caught later in calculateByRepayType.
     */
    @Override
    public void onClick(View v) {

        switch (typeSpinner.getSelectedItemPosition()) {
            case 0:
                if (totalEditText.getText().toString().equals("")) {
                    TipTool.onCreateToastDialog(getActivity(), getString(com.dalmevio.chow.R.string.total_price_null));
                    return;
                }
                break;
            case 1:
                if (areaEditText.getText().toString().equals("")) {
                    TipTool.onCreateToastDialog(getActivity(), getString(com.dalmevio.chow.R.string.area_price_null));
                    return;
                }
                if (unitEditText.getText().toString().equals("")) {
                    TipTool.onCreateToastDialog(getActivity(), getString(com.dalmevio.chow.R.string.unit_price_null));
                    return;
                }
                break;
        }
        calculate();
    }

    // 等额本息
    private strictfp void calculateEqualPayment(BigDecimal total) {

        // The period spinner's text is parsed as a whole number of years and multiplied by 12 to
        // give months. Non-integer row text would throw NumberFormatException.
        int proied = Integer.valueOf(periodSpinner.getSelectedItem().toString()) * 12;
        // An annual percentage divided by 1200 gives the monthly fraction, truncated at 50 decimal
        // places. For example, 4.9 becomes about 0.0040833.
        BigDecimal rate = ((ARateItem) rateSpinner.getSelectedItem()).getBigRate(rateAdapter.getYear())
                .divide(new BigDecimal(1200), 50, RoundingMode.DOWN);// 月利率
        BigDecimal totalInterest = (total.multiply(rate));
        BigDecimal base = (rate.add(new BigDecimal(1))).pow(proied);
        BigDecimal borrowBase = base.subtract(new BigDecimal(1));
        // Uses the annuity formula M = P·r·(1+r)^n / ((1+r)^n − 1). With P = 100000, r ≈ 0.0040833
        // and n = 240, (1+r)^n ≈ 2.659, so M ≈ 408.33 × 2.659 / 1.659 ≈ 654.4.
        BigDecimal monthPay = totalInterest.multiply(base).divide(
                borrowBase, 50, RoundingMode.DOWN);
        // Every month's payment is equal, so the total repaid is M × n and the result carries a
        // single-element monthPays array. Interest is the total repaid minus the principal,
        // computed in double.
        BigDecimal totalResult = monthPay.multiply(new BigDecimal(proied));
        CalculatorResultEntity entity = new CalculatorResultEntity();
        entity.setTotal(total.doubleValue());
        entity.setInterest(totalResult.doubleValue() - total.doubleValue());
        entity.setMonthPays(new double[]{monthPay.doubleValue()});
        entity.setProied(proied + "");
        entity.setTotalResult(totalResult.doubleValue());
        Intent intent = new Intent(getActivity(), CalculatorResultActivity.class);
        intent.putExtra("entity", entity);
        startActivity(intent);
    }

    // 等额本金
    private strictfp void calculateEqualPrincipal(double total) {

        // Uses the same year-times-12 month count and percent-to-monthly conversion as the
        // equal-payment path, but in double arithmetic through getRate.
        int proied = Integer.valueOf(periodSpinner.getSelectedItem().toString()) * 12;
        double rate = ((ARateItem) rateSpinner.getSelectedItem()).getRate(rateAdapter.getYear()) / 1200.0; // 月度利率

        double[] monthPays = new double[proied];
        double totalResult = 0;
        // The principal share is the same every month. Month i adds interest on the balance left
        // after i − 1 shares. For example, with a total of 120000, n = 120 and r = 0.005, month 1
        // is 1000 + 600 = 1600, month 2 is 1000 + 595 = 1595, and each later month falls by 5.
        double everyMonthDouble = total / proied;
        for (int i = 1; i <= proied; i++) {
            monthPays[i - 1] = everyMonthDouble
                    + (((total) - (i - 1) * everyMonthDouble) * rate);
            totalResult += monthPays[i - 1];
        }
        CalculatorResultEntity entity = new CalculatorResultEntity();
        entity.setTotal(total);
        entity.setInterest(totalResult - total);
        entity.setMonthPays(monthPays);
        entity.setProied(proied + "");
        entity.setTotalResult(totalResult);
        Intent intent = new Intent(getActivity(), CalculatorResultActivity.class);
        intent.putExtra("entity", entity);
        startActivity(intent);

    }

    /**
     * A repay position other than 0 or 1 reaches neither calculation, so nothing is started.
     */
    private void calculate() {
        // 0 - 等额本息， 1 - 等额本金
        calculateByRepayType(repaySpinner.getSelectedItemPosition());
    }

    /**
     * Works out the financed amount from the visible inputs, then passes it to the calculation for
     * the repay type. A parse failure shows the same toast as the matching empty-field check and
     * returns before any activity starts.
     */
    private void calculateByRepayType(int type) {

        // 获取总价
        BigDecimal pricetotal = new BigDecimal(0);
        // 0 - 按总价算, 1 - 按单价和面积算
        switch (typeSpinner.getSelectedItemPosition()) {
            case 0:
                // In total-price mode the input is taken in units of ten thousand and scaled here.
                // In unit-and-area mode the inputs are multiplied as entered. Input that
                // BigDecimal cannot parse stops the calculation with the field's toast.
                try {
                    // For example, "50" becomes 500000.
                    pricetotal = new BigDecimal(totalEditText.getText().toString().trim())
                            .multiply(new BigDecimal(10000));
                } catch (NumberFormatException e) {
                    TipTool.onCreateToastDialog(getActivity(), getString(com.dalmevio.chow.R.string.total_price_null));
                    return;
                }
                break;
            case 1:
                // Down-payment row k keeps (10 − (k + 2))/10 of the price. Row 0 keeps 8/10, so a
                // unit price of 10000 and an area of 100 give 1000000 × 8 / 10 = 800000.
                int downpaymentIndex = downpaymentSpinner.getSelectedItemPosition() + 2;
                BigDecimal unit;
                BigDecimal area;
                try {
                    unit = new BigDecimal(unitEditText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    TipTool.onCreateToastDialog(getActivity(), getString(com.dalmevio.chow.R.string.unit_price_null));
                    return;
                }
                try {
                    area = new BigDecimal(areaEditText.getText().toString().trim());
                } catch (NumberFormatException e) {
                    TipTool.onCreateToastDialog(getActivity(), getString(com.dalmevio.chow.R.string.area_price_null));
                    return;
                }
                // Dividing by 10 always gives a terminating decimal, so the unscaled
                // BigDecimal.divide cannot throw here.
                pricetotal = unit.multiply(area)
                        .multiply(new BigDecimal(10 - downpaymentIndex)).divide(new BigDecimal(10));
                break;
        }
        // The equal-payment path keeps BigDecimal precision, while the equal-principal path works
        // from the double value.
        switch (type) {
            case 0:
                calculateEqualPayment(pricetotal);
                break;
            case 1:
                calculateEqualPrincipal(pricetotal.doubleValue());
                break;
        }

    }

    /**
     * Listeners are attached before initDefaults sets the spinner selections, so those default
     * selections are reported through onItemSelected as well.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(com.dalmevio.chow.R.layout.fragment_calculator_commercial, null);
        bindViews(root);
        bindListeners();
        initDefaults();
        return root;
    }
}
