/*
 * A title and content row with a divider line below it. Field defaults hold the title and content
 * strings, colors and sizes. The attribute constructor overrides these defaults from XML before
 * the layout is inflated and bound, and applyStyle then pushes all six values onto the two text
 * views. Public setters update a stored field and the matching view at once, while
 * setContentFeature recolors known feature phrases inside the content.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmerel.baseui.R;

public class HouseDetailItemLinearLayout extends LinearLayout {
    TextView titleTextView;
    TextView contentTextView;
    View lineView;
    private String titleText = "标题";
    /**
     * These color fields hold resolved ARGB values that are passed straight to setTextColor.
     */
    private int titleColor = getResources().getColor(R.color.font_black_2);
    /**
     * Field initializers run after the super constructor, so getResources is usable here. A
     * pixel-unit applyDimension returns its input unchanged, so this is 15, which setTextSize
     * later reads as 15sp.
     */
    private int titleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
    private String contentText = "内容";
    private int contentColor = getResources().getColor(R.color.font_black_2);
    private int contentTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());


    /**
     * This constructor skips readAttributes, so only the field defaults apply.
     */
    public HouseDetailItemLinearLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(com.dalmevio.chow.R.layout.house_detail_item_layout, this);
        ButterKnife.inject(this, rootView);
        applyStyle();
    }

    public HouseDetailItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(com.dalmevio.chow.R.layout.house_detail_item_layout, this);
        ButterKnife.inject(this, rootView);
        applyStyle();
    }

    /**
     * Requires the ButterKnife binding to have run; setTextSize(int) treats the sizes as sp.
     */
    private void applyStyle() {
        titleTextView.setText(titleText);
        titleTextView.setTextColor(titleColor);
        titleTextView.setTextSize(titleTextSize);
        contentTextView.setText(contentText);
        contentTextView.setTextColor(contentColor);
        contentTextView.setTextSize(contentTextSize);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, com.dalmevio.chow.R.styleable.HouseDetailItemLinearLayout);
        // Only attributes actually set in XML are visited, so unset ones keep their field
        // defaults.
        int n = styledAttrs.getIndexCount();
        int attr;
        for (int i = 0; i < n; i++) {
            attr = styledAttrs.getIndex(i);
            // The cases are positions in the HouseDetailItemLinearLayout styleable array: 0 to 2
            // are the title's text, color and size, and 3 to 5 are the content's.
            switch (attr) {
                case 0:
                    titleText = styledAttrs.getString(attr);
                    break;
                case 1:
                    titleColor = styledAttrs.getColor(attr, R.color.font_black_2);
                    break;
                case 2:
                    // getDimension returns pixels, converted back to sp because setTextSize later
                    // treats the value as sp.
                    titleTextSize = Math.round(styledAttrs.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics()))
                            / getResources().getDisplayMetrics().scaledDensity);
                    break;
                case 3:
                    contentText = styledAttrs.getString(attr);
                    break;
                case 4:
                    contentColor = styledAttrs.getColor(attr, R.color.font_black_2);
                    break;
                case 5:
                    // For example, 18sp with scaledDensity 3.0 gives 54px from getDimension, and
                    // 54 / 3.0 rounds back to 18.
                    contentTextSize = Math.round(styledAttrs.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics()))
                            / getResources().getDisplayMetrics().scaledDensity);
                    break;

            }
        }
        styledAttrs.recycle();

    }

    public void hideViewLine(){
        // INVISIBLE hides the divider but keeps its space in the layout.
        lineView.setVisibility(INVISIBLE);
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        contentTextView.setTextColor(this.contentColor);
    }

    /**
     * content must not be null, since it is wrapped in a SpannableString and searched. Only the
     * first occurrence of each feature string is colored; for example, a feature of length 2 found
     * at index 5 colors characters 5 and 6.
     */
    public void setContentFeature(Context context, String content) {
        String[] features = new String[]{
                context.getString(com.dalmevio.chow.R.string.house_new_feature),
                context.getString(com.dalmevio.chow.R.string.house_distress_sale_feature),
                context.getString(com.dalmevio.chow.R.string.house_five_year_and_only_house_feature),
                context.getString(com.dalmevio.chow.R.string.house_common_feature),
                context.getString(com.dalmevio.chow.R.string.house_plate_feature),
                context.getString(com.dalmevio.chow.R.string.house_70_property_feature),
                context.getString(com.dalmevio.chow.R.string.house_blank_feature)
        };
        // These color resource ids pair with the features by position, so both arrays must keep
        // the same length and order.
        int[] colors = new int[]{
                com.dalmevio.chow.msezhonghuan.R.color.house_new_feature,
                com.dalmevio.chow.msezhonghuan.R.color.house_distress_sale_feature,
                com.dalmevio.chow.msezhonghuan.R.color.house_five_year_and_only_house_feature,
                com.dalmevio.chow.msezhonghuan.R.color.house_common_feature,
                com.dalmevio.chow.msezhonghuan.R.color.house_plate_feature,
                com.dalmevio.chow.msezhonghuan.R.color.house_70_property_feature,
                com.dalmevio.chow.msezhonghuan.R.color.house_blank_feature
        };

        SpannableString spannableString = new SpannableString(content);
        int index;
        for (int i = 0; i < features.length; i++) {
            index = content.indexOf(features[i]);
            if (index != -1) {
                // EXCLUSIVE_INCLUSIVE means text inserted right at the span's end takes the color
                // too, but text inserted at its start does not.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colors[i])), index, index + features[i].length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        contentTextView.setText(spannableString);
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
        contentTextView.setText(this.contentText);
    }

    /**
     * The value is in sp, the same unit applyStyle uses for the XML size.
     */
    public void setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        contentTextView.setTextSize(contentTextSize);
    }

    public void setTitleAndContentText(String titleText, String contentText) {
        setTitleText(titleText);
        setContentText(contentText);
    }


    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleTextView.setTextColor(this.titleColor);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        titleTextView.setText(this.titleText);
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        titleTextView.setTextSize(titleTextSize);
    }

}
