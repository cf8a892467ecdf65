/*
 * Binds every view field of the market quote activity to its view in the inflated layout, and
 * clears those fields again. The static inject method looks up each resource id through
 * ButterKnife's Finder on source, casts the result to the field's widget type and stores it on the
 * target. The static reset method sets the same fields back to null. HangQingActivity triggers
 * this with ButterKnife.inject(this) in onCreate. The field list in both methods has to match the
 * package-private fields the activity declares.
 */
package com.dalmevio.chow.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.views.LineView;
import com.dalmevio.chow.views.MyListView;

/**
 * ButterKnife finds this class by the target class name plus the $$ViewInjector suffix, so the
 * name must follow the activity's name.
 */
public class HangQingActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is not present in source, so a view dropped from the layout
   * fails here, at inject time, instead of leaving a null field; the quoted string only labels
   * that error message and need not equal the Java field name.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.HangQingActivity target, Object source) {
    // Each cast must match the widget type in the layout, or inject throws ClassCastException; the
    // same holds for the custom LineView and MyListView lines below.
    target.backLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.rightText = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.cityText = (TextView) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.timeText = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.priceText = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.priceChangeText = (TextView) finder.findRequiredView(source, R.id.tv_pricechange, "field 'tvPricechange'");
    target.unitsText = (TextView) finder.findRequiredView(source, R.id.tv_units, "field 'tvUnits'");
    target.title1Text = (TextView) finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.content1Text = (TextView) finder.findRequiredView(source, R.id.tv_content1, "field 'tvContent1'");
    target.title2Text = (TextView) finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.content2Text = (TextView) finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'");
    target.title3Text = (TextView) finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'");
    target.content3Text = (TextView) finder.findRequiredView(source, R.id.tv_content3, "field 'tvContent3'");
    target.tab0Button = (RadioButton) finder.findRequiredView(source, R.id.rb_tab0, "field 'rbTab0'");
    target.tab1Button = (RadioButton) finder.findRequiredView(source, R.id.rb_tab1, "field 'rbTab1'");
    target.classGroup = (RadioGroup) finder.findRequiredView(source, R.id.rg_class, "field 'rgClass'");
    target.bottomLine01 = (ImageView) finder.findRequiredView(source, R.id.iv_bottom_line01, "field 'ivBottomLine01'");
    target.bottomLine02 = (ImageView) finder.findRequiredView(source, R.id.iv_bottom_line02, "field 'ivBottomLine02'");
    target.allButton = (RadioButton) finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
    target.oneRoomButton = (RadioButton) finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.twoRoomButton = (RadioButton) finder.findRequiredView(source, R.id.rb_2, "field 'rb2'");
    target.threeRoomButton = (RadioButton) finder.findRequiredView(source, R.id.rb_3, "field 'rb3'");
    target.priceGroup = (RadioGroup) finder.findRequiredView(source, R.id.rg_price, "field 'rgPrice'");
    target.monthButton = (RadioButton) finder.findRequiredView(source, R.id.rb_month, "field 'rbMonth'");
    target.dayButton = (RadioButton) finder.findRequiredView(source, R.id.rb_day, "field 'rbDay'");
    target.gongxuGroup = (RadioGroup) finder.findRequiredView(source, R.id.rg_gongxu, "field 'rgGongxu'");
    // LineView is the chart that HangQingActivity.showMarketChart fills with series data.
    target.lineView = (LineView) finder.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.areaPriceIcon = (ImageView) finder.findRequiredView(source, R.id.iv_areaprice, "field 'ivAreaprice'");
    target.areaPriceList = (MyListView) finder.findRequiredView(source, R.id.lv_areaprice, "field 'lvAreaprice'");
    target.communityPriceText = (TextView) finder.findRequiredView(source, R.id.tv_communityprice, "field 'tvCommunityprice'");
    target.tab2Button = (RadioButton) finder.findRequiredView(source, R.id.rb_tab2, "field 'rbTab2'");
    target.tab3Button = (RadioButton) finder.findRequiredView(source, R.id.rb_tab3, "field 'rbTab3'");
    target.upDownGroup = (RadioGroup) finder.findRequiredView(source, R.id.rg_updown, "field 'rgUpdown'");
    target.bottomLine03 = (ImageView) finder.findRequiredView(source, R.id.iv_bottom_line03, "field 'ivBottomLine03'");
    target.bottomLine04 = (ImageView) finder.findRequiredView(source, R.id.iv_bottom_line04, "field 'ivBottomLine04'");
    target.communityPriceList = (MyListView) finder.findRequiredView(source, R.id.lv_communityprice, "field 'lvCommunityprice'");
    target.unitText = (TextView) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.numsText = (TextView) finder.findRequiredView(source, R.id.tv_nums, "field 'tvNums'");
    target.lineContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_linecontainer, "field 'llLinecontainer'");
    target.searchEdit = (EditText) finder.findRequiredView(source, R.id.et_hangqing_search, "field 'etHangqingSearch'");
    target.dealListLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_deallist, "field 'rlDeallist'");
    target.averagePriceText = (TextView) finder.findRequiredView(source, R.id.tv_average_price, "field 'tvAveragePrice'");
    // Id names are used exactly as they are spelled in R, so this one must match the layout
    // resource letter for letter.
    target.upDownRangeText = (TextView) finder.findRequiredView(source, R.id.tv_updowmrange, "field 'tvUpdowmrange'");
  }

  /**
   * Nulls each of the 43 fields that inject assigned, in the same order; any activity code that
   * touches a view after reset would hit a NullPointerException.
   */
  public static void reset(com.dalmevio.chow.ui.HangQingActivity target) {
    target.backLayout = null;
    target.rightText = null;
    target.cityText = null;
    target.timeText = null;
    target.priceText = null;
    target.priceChangeText = null;
    target.unitsText = null;
    target.title1Text = null;
    target.content1Text = null;
    target.title2Text = null;
    target.content2Text = null;
    target.title3Text = null;
    target.content3Text = null;
    target.tab0Button = null;
    target.tab1Button = null;
    target.classGroup = null;
    target.bottomLine01 = null;
    target.bottomLine02 = null;
    target.allButton = null;
    target.oneRoomButton = null;
    target.twoRoomButton = null;
    target.threeRoomButton = null;
    target.priceGroup = null;
    target.monthButton = null;
    target.dayButton = null;
    target.gongxuGroup = null;
    target.lineView = null;
    target.areaPriceIcon = null;
    target.areaPriceList = null;
    target.communityPriceText = null;
    target.tab2Button = null;
    target.tab3Button = null;
    target.upDownGroup = null;
    target.bottomLine03 = null;
    target.bottomLine04 = null;
    target.communityPriceList = null;
    target.unitText = null;
    target.numsText = null;
    target.lineContainer = null;
    target.searchEdit = null;
    target.dealListLayout = null;
    target.averagePriceText = null;
    target.upDownRangeText = null;
  }
}
