package com.dalmevio.chow.ui.calculator.adapter;

import android.content.Context;

/**
 * 贷款年限下拉框：数组项是年数（"1".."30"，计算时按整数读取），显示时加上"年"。
 */
public class SpinnerPeriodRightAdapter extends SpinnerRightAdapter<CharSequence> {

    private final String unit;

    private SpinnerPeriodRightAdapter(Context context, int resource, CharSequence[] objects, int titleRes) {
        super(context, resource, objects, titleRes);
        unit = context.getString(com.dalmevio.chow.R.string.year);
    }

    public static SpinnerPeriodRightAdapter createFromResource(Context context, int textArrayResId, int resource,
                                                               int titleRes) {
        return new SpinnerPeriodRightAdapter(context, resource,
                context.getResources().getTextArray(textArrayResId), titleRes);
    }

    @Override
    protected CharSequence getItemText(CharSequence item) {
        return item + unit;
    }
}
