package com.dalmevio.chow.ui.calculator.adapter;

import android.content.Context;

import com.dalmevio.chow.ui.calculator.entity.ARateItem;

import java.util.ArrayList;

/**
 * 利率下拉框：列表显示执行日期和浮动（ARateItem.getDisPlayString），选中项显示按当前贷款年限折算的利率。
 * 年限改变后调用方 setYear，并自己刷新选中项里的 text_rate。
 */
public class SpinnerRateAdapter extends SpinnerRightAdapter<ARateItem> {

    private int year = 20;

    public SpinnerRateAdapter(Context context, int resource, ArrayList<ARateItem> objects, int titleRes) {
        super(context, resource, objects, titleRes);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    protected CharSequence getItemText(ARateItem item) {
        return item.getDisPlayString();
    }

    @Override
    protected CharSequence getSelectedText(ARateItem item) {
        return item.getRate(year) + "%";
    }
}
