/*
 * A LinearLayout that inflates fee_list_item and shows three text cells. fillView writes its three
 * strings into the cells in order.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

/**
 * 交易费用展示组件
 */
public class TransactionFeeListItemView extends LinearLayout {
    TextView feeItemOne;
    TextView feeItemTwo;
    TextView feeItemThree;

    public TransactionFeeListItemView(Context context) {
        this(context, null);
    }

    public TransactionFeeListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionFeeListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fee_list_item, this);
        ButterKnife.inject(this, view);
    }

    /**
     * Exactly three strings are required. Any other count, including none, throws a
     * RuntimeException before any text changes. Example: fillView("a", "b") throws, while
     * fillView("a", "b", "c") puts "a", "b" and "c" into cells one, two and three.
     */
    public void fillView(String... strings) {
        if (strings.length != 3) {
            throw new RuntimeException("params应包含3个参数");
        }
        feeItemOne.setText(strings[0]);
        feeItemTwo.setText(strings[1]);
        feeItemThree.setText(strings[2]);
    }
}
