/*
 * Binds the sale form's views to fields of a BaseSaleFormActivity and attaches one click listener.
 * inject looks up each view by resource id in source through the ButterKnife finder, casts it to
 * the field's type and stores it. reset sets every one of those fields back to null. inject must
 * run once the layout holding these ids is in place, because every lookup is required.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.EditViewHelper;

public class BaseSaleFormActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails rather than returning null when the id is missing from
   * source. The quoted text is the description ButterKnife puts into that error message.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.BaseSaleFormActivity target, Object source) {
    target.buildingAreaTitle = (TextView) finder.findRequiredView(source, R.id.tv_title_building_area, "field 'mTvTitleBuildingArea'");
    target.communityNameLabel = (TextView) finder.findRequiredView(source, R.id.tv_community_name, "field 'mTvCommunityName'");
    target.buildingAreaInputLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_input_building_area, "field 'mRlInputBuildingArea'");
    target.roomAmountHelper = (EditViewHelper) finder.findRequiredView(source, R.id.eh_room_amount, "field 'mEhRoomAmount'");
    target.hallAmountHelper = (EditViewHelper) finder.findRequiredView(source, R.id.eh_hall_amount, "field 'mEhHallAmount'");
    target.washroomAmountHelper = (EditViewHelper) finder.findRequiredView(source, R.id.eh_washroom_amount, "field 'mEhWashroomAmount'");
    target.expectedPriceLabel = (TextView) finder.findRequiredView(source, R.id.tv_expected_price, "field 'mTvExpectedPrice'");
    target.expectedPriceHelper = (EditViewHelper) finder.findRequiredView(source, R.id.eh_expected_price, "field 'mEhExpectedPrice'");
    target.expectedPriceInputLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_expected_price, "field 'mLlInputExpectedPrice'");
    target.salePhoneLabel = (TextView) finder.findRequiredView(source, R.id.tv_sale_phone, "field 'mTvSalePhone'");
    target.phoneEditHelper = (EditViewHelper) finder.findRequiredView(source, R.id.eh_sale_phone, "field 'mEhSalePhone'");
    target.phoneInputLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_sale_phone, "field 'mLlInputSalePhone'");
    target.phoneCodeLabel = (TextView) finder.findRequiredView(source, R.id.tv_sale_phone_code, "field 'mTvSalePhoneCode'");
    target.phoneCodeEditHelper = (EditViewHelper) finder.findRequiredView(source, R.id.eh_sale_phone_code, "field 'mEhSalePhoneCode'");
    target.phoneCodeInputLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_sale_phone_code, "field 'mLlInputSalePhoneCode'");
    // The price action button is looked up into a plain View first, so the same reference can be
    // cast into the field and also receive the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_price_action, "field 'mBtnPriceAction' and method 'onClickSublit'");
    target.priceActionButton = (Button) view;
    // Every click on the price button goes to the activity's onClickSublit, whatever view is
    // passed in, and that method delegates to the subclass's submit.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickSublit();
        }
      });
    // The remaining fields, including the verify-code button and the image-code views, are only
    // bound; no listener is attached to them here.
    target.committedHouseLabel = (TextView) finder.findRequiredView(source, R.id.tv_commited_house, "field 'mTvCommitedHouse'");
    target.verifyCodeButton = (Button) finder.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode'");
    target.imageCodeEditText = (EditText) finder.findRequiredView(source, R.id.et_image_code, "field 'mEtImageCode'");
    target.imageCodeView = (ImageView) finder.findRequiredView(source, R.id.image_code, "field 'mImageCode'");
    target.imageCodeInputLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_input_sale_image_code, "field 'mLlInputImageCode'");
  }

  /**
   * Clears each of the 21 fields bound by inject, so the activity no longer holds those views. The
   * click listener set on the price button stays on that view.
   */
  public static void reset(com.dalmevio.chow.ui.BaseSaleFormActivity target) {
    target.buildingAreaTitle = null;
    target.communityNameLabel = null;
    target.buildingAreaInputLayout = null;
    target.roomAmountHelper = null;
    target.hallAmountHelper = null;
    target.washroomAmountHelper = null;
    target.expectedPriceLabel = null;
    target.expectedPriceHelper = null;
    target.expectedPriceInputLayout = null;
    target.salePhoneLabel = null;
    target.phoneEditHelper = null;
    target.phoneInputLayout = null;
    target.phoneCodeLabel = null;
    target.phoneCodeEditHelper = null;
    target.phoneCodeInputLayout = null;
    target.priceActionButton = null;
    target.committedHouseLabel = null;
    target.verifyCodeButton = null;
    target.imageCodeEditText = null;
    target.imageCodeView = null;
    target.imageCodeInputLayout = null;
  }
}
