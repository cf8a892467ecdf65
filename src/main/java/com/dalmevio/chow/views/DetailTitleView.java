/*
 * Fills the title block of a house detail page from any ITitleEntity: community name, price,
 * comparison with the average price, discount and a calculator button. bindContent inflates and
 * binds the layout, then bindTitle hides each part whose data is empty or turned off. bindTitle
 * also stores the house type, a numeric price and, when there is exactly one family entry, its
 * area. onClick later passes these values to the calculator screen, so it depends on bindContent
 * having run first.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.msezhonghuan.R;
import com.dalmevio.chow.ui.control.NavigateManager;

public class DetailTitleView extends DetailViewInteface<DetailTitleView.ITitleEntity> {

	TextView communityView;
	TextView priceView;
	TextView averageView;
	TextView averageStatusView;
	TextView averageExplainView;
	ImageView calculateButton;
	TextView discountView;
	TextView titleAverageView;
    LinearLayout priceInfoLayout;

	/**
	 * These values are kept from the latest bindTitle call for onClick. As fields, priceValue and
	 * areaFamilies start at 0 until bindTitle sets them.
	 */
	private String houseType;
    private double priceValue;
    private int familiesSize;
    private double areaFamilies;

	public DetailTitleView(Activity activity) {
		super(activity);
	}

	private void bindTitle(ITitleEntity title) {
		houseType = title.getType();
		familiesSize = title.getFamiliesSize();
		// The area is read only when there is exactly one family entry. Otherwise areaFamilies
		// keeps its earlier value, which is 0 if it was never set.
		if ( familiesSize > 0 && familiesSize == 1) { 
			areaFamilies = title.getAreaFamilies();
		}
        if (TextUtils.isEmpty(title.getTitleCommunity())) {
            communityView.setVisibility(View.GONE);
        } else {
            communityView.setText(title.getTitleCommunity());
        }
        if (TextUtils.isEmpty(title.getTitlePrice(activity))) {
            priceView.setVisibility(View.GONE);
        } else {
            String titlePrice = title.getTitlePrice(activity);
            // The number is the text before the first unit marker found, checking 万元, 元/㎡ and 元/月
            // in that order. For example, "350万元" gives 350.0. Text with none of these markers
            // keeps "0", so priceValue becomes 0. The text before the marker must parse as a
            // double.
            String priceStr = "0";
            if(titlePrice.contains("万元")) {
                priceStr = title.getTitlePrice(activity).split("万元")[0];
            } else if (titlePrice.contains("元/㎡")) {
                priceStr = title.getTitlePrice(activity).split("元/㎡")[0];
            } else if (titlePrice.contains("元/月")) {
                priceStr = title.getTitlePrice(activity).split("元/月")[0];
            }
            priceValue = Double.parseDouble(priceStr);
            priceView.setText(title.getTitlePrice(activity));
        }

        // When average info is turned off, the whole price-info row is hidden and none of the
        // state colors below are applied.
        if(!title.isShowAverageInfo()) {
            priceInfoLayout.setVisibility(View.GONE);
        } else {
            averageView.setText(title.getTitleAverage(activity));
            averageStatusView.setText(title.getTitleAverageState());
            averageExplainView.setText(title.getTitleAverageExplain(activity));
            // A state of 高 gets a red background and 低 gets a deep blue one. Any other state,
            // including an empty one, hides the state label.
            if (title.getTitleAverageState().equals("高")) {
                averageStatusView.setBackgroundColor(activity.getResources().getColor(R.color.round_red));
            } else if (title.getTitleAverageState().equals("低")) {
                averageStatusView.setBackgroundColor(activity.getResources().getColor(R.color.font_blue_deep));
            } else {
                averageStatusView.setVisibility(View.GONE);
            }
        }

        if(!title.isShowTitleAverage()) {
            titleAverageView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(title.getTitleDiscount())) {
            discountView.setVisibility(View.GONE);
        } else {
            discountView.setText(title.getTitleDiscount());
        }

		// The calculate number is only checked for emptiness here. The button stays visible
		// whenever that number is not empty.
		if (TextUtils.isEmpty(title.getTitleCalculateNum())) {
			calculateButton.setVisibility(View.GONE);
		}
	}

    @Override
    protected void bindContent(ITitleEntity data, LinearLayout viewParent) {
        // The layout comes from com.dalmevio.chow.R, while colors come from the R imported above.
        View view = LayoutInflater.from(activity).inflate(com.dalmevio.chow.R.layout.detail_title_layout, null);
        ButterKnife.inject(this, view);
        bindTitle(data);
        viewParent.addView(view);
    }

	/**
	 * The view injector wires this to the calculator icon. It uses the values stored by the most
	 * recent bindTitle.
	 */
	public void onClick(View v) {
		NavigateManager.gotoCalculator(activity, priceValue, areaFamilies, houseType);
	}

	/**
	 * Supplies the title block's data. Each method that takes a Context is passed the hosting
	 * activity.
	 */
	public interface ITitleEntity {
		String getType();
		String getTitleCommunity();
		String getTitlePrice(Context mContext);
        String getTitleAverage(Context mContext);
		String getTitleAverageState();
		String getTitleAverageExplain(Context mContext);
		String getTitleDiscount();
		String getTitleCalculateNum();
		int getFamiliesSize();
		double getAreaFamilies();
        // 是否有 相比均价
        boolean isShowAverageInfo();
        boolean isShowTitleAverage();
	}

}
