package com.dalmevio.chow.ui.calculator.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalmevio.chow.ui.adapter.BaseFragmentAdapter;
import com.dalmevio.chow.ui.calculator.fragment.CalculatorMutilPage;
import com.dalmevio.chow.ui.calculator.fragment.CalculatorSinglePage;

/**
 * 房贷计算器的三页：商业贷款、公积金贷款（CalculatorSinglePage）和组合贷款（CalculatorMutilPage）。
 * The house price, area and type from the detail page prefill the two single-loan pages only.
 */
public class CalculatorAdapter extends BaseFragmentAdapter {

    private final double amount;
    private final double familiesArea;
    private final String type;

    public CalculatorAdapter(FragmentManager fm, String[] titles, double amount, double familiesArea, String type) {
        super(fm, titles);
        this.amount = amount;
        this.familiesArea = familiesArea;
        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CalculatorSinglePage.getFragment(amount, true, familiesArea, type);
            case 1:
                return CalculatorSinglePage.getFragment(amount, false, familiesArea, type);
            default:
                return new CalculatorMutilPage();
        }
    }
}
