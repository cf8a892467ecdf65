/*
 * Shows a label, a highlighted count and a second label in a row. All three texts, plus the
 * count's color and pixel size, are taken from XML attributes. Each constructor stores the
 * context, reads the attributes, then inflates the merge layout into itself and binds the
 * children. Only the count can change afterwards, through setText.
 */
package com.dalmevio.chow.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class FocusInfoTextView extends LinearLayout {

    TextView leftTextView;
    TextView countTextView;
    TextView rightTextView;
    private String countLabel;
    private String leftLabel;
    private String rightLabel;
    private Context context;
    private int countColor;
    private float countTextSize;

    public FocusInfoTextView(Context context) {
        this(context, null);
    }

    public FocusInfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context must be set before setAttributes, which reads it to obtain styled attributes and
        // resources.
        this.context = context;
        setAttributes(attrs);
        setupViews();
    }

    @TargetApi(11)
    public FocusInfoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAttributes(attrs);
        setupViews();
    }

    private void setupViews() {

        // Inflating with this as the parent attaches the merge layout's children directly to this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.merge_layout_prominent_figures, this);
        ButterKnife.inject(this);
        leftTextView.setText(leftLabel);
        rightTextView.setText(rightLabel);

        countTextView.setGravity(Gravity.BOTTOM);
        countTextView.setText(countLabel);
        countTextView.setTextColor(countColor);
        // Because the unit is pixels, the 24sp default on a screen with scaledDensity 2.0 is
        // stored as 48 and shown as 48px.
        countTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
        ButterKnife.inject(this);
    }

    private void setAttributes(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FocusInfoTextView);
        try {
            // Labels absent from XML come back null, including when the one-argument constructor
            // passes null attrs.
            leftLabel = array.getString(1);
            rightLabel = array.getString(0);
            countLabel = array.getString(2);
            // The default is the resolved font_orange color.
            countColor = array.getColor(4, context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.font_orange));
            // getDimension returns pixels, and the size is applied in pixels; the default is 24sp.
            countTextSize = array.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, context.getResources().getDisplayMetrics()));
        } finally {
            array.recycle();
        }
    }

    public void setText(String countText) {
        countTextView.setText(countText);
    }

}
