/*
 * A tab for the top filter bar: a LinearLayout holding one RadioButton inflated from a layout,
 * labelled with the given text or string resource. Each constructor stores the context and text
 * before initView runs. initView sets equal-weight layout params, padding and centring, inflates
 * the button and turns state saving off. setChecked and setText forward to the button.
 */
package com.dalmevio.chow.views.filter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dalmevio.chow.R;

/**
 * 顶部筛选条件
 */
public class TabFilterView extends LinearLayout {

    private RadioButton radioButton;
    private Context context;
    /**
     * Left null by the one-argument constructor, so initView gives that tab's button no text.
     */
    private String text;

    public TabFilterView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TabFilterView(Context context, int resId) {
        super(context);
        this.context = context;
        this.text = context.getString(resId);
        initView();
    }

    public TabFilterView(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
        initView();
    }

    private void initLayoutParams() {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A weight of 1 lets sibling tabs built the same way share a horizontal parent's width
        // equally.
        layoutParams.weight = 1;
        setLayoutParams(layoutParams);
        // These are raw pixel values, not density-independent units.
        setPadding(5, 35, 5, 35);
        setGravity(Gravity.CENTER);
    }

    private void initView() {
        initLayoutParams();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_tab_filter, this);
        radioButton = (RadioButton) view.findViewById(R.id.rb_tab_filter);
        radioButton.setText(text);
        // Saving is off for both this view and its button, so the checked state is not restored
        // when the view is recreated and must be set again through setChecked.
        setSaveEnabled(false);
        radioButton.setSaveEnabled(false);

    }

    public void setChecked(boolean isChecked) {
        radioButton.setChecked(isChecked);
    }

    public void setText(int resId) {
        radioButton.setText(resId);
    }

    public void setText(String text) {
        radioButton.setText(text);
    }
}
