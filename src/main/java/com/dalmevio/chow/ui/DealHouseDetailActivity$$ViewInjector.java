/*
 * Binds every view field of DealHouseDetailActivity to its layout view by resource id, and clears
 * them again. inject looks up each id in source through the ButterKnife finder and casts the
 * result to the field's widget type; reset sets all the same fields to null.
 * ButterKnife.inject(this) in the activity's onCreate reaches inject, so the fields are usable
 * only after that call. Both methods must cover the same set of fields, so that no view reference
 * outlives reset.
 */
package com.dalmevio.chow.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DealHouseDetailActivity$$ViewInjector {
	/**
	 * findRequiredView fails when an id is missing from the layout, and the quoted field name is
	 * the description used in that error, so a layout change that drops any of these ids breaks
	 * injection of the whole screen.
	 */
	public static void inject(ButterKnife.Finder finder, DealHouseDetailActivity target, Object source) {
		View view;
		// The description strings name fields differently from the Java fields they fill, e.g.
		// 'llBack' goes to backLayout; only the id and the target field matter for binding.
		view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
		target.backLayout = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.titleText = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
		target.rightText = (TextView) view;
		view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
		target.topLayout = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.ll_salehouse, "field 'llSalehouse'");
		target.saleHouseLayout = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.ll_angentchat, "field 'llAngentchat'");
		target.agentChatLayout = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
		target.bottomLayout = (LinearLayout) view;
		// The view with this id must be a ViewPager in the layout, or this cast fails.
		view = finder.findRequiredView(source, R.id.images_pager, "field 'imagesPager'");
		target.imagesPager = (ViewPager) view;
		view = finder.findRequiredView(source, R.id.tv_nodate, "field 'tvNodate'");
		target.noDateText = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_imgDes, "field 'tvImgDes'");
		target.imgDescText = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_imgType, "field 'tvImgType'");
		target.imgTypeText = (TextView) view;
		view = finder.findRequiredView(source, R.id.rl_image_bg, "field 'rlImageBg'");
		target.imageBgLayout = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.rl_titleview, "field 'rlTitleview'");
		target.titleViewLayout = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.ll_container_house, "field 'llContainerHouse'");
		target.houseContainer = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tv_similar_house_num, "field 'tvSimilarNum'");
		target.similarHouseNum = (TextView) view;
		view = finder.findRequiredView(source, R.id.iv_agentjudgehouse, "field 'ivAgentjudgehouse'");
		target.agentJudgeHouse = (ImageView) view;
		// Kept as a plain View with no cast, so any view type with this id is accepted.
		view = finder.findRequiredView(source, R.id.viewline, "field 'viewline'");
		target.viewLine = view;
		view = finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
		target.houseInfo = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_floor_info, "field 'tvFloorInfo'");
		target.floorInfo = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_price_title, "field 'tvPriceTitle'");
		target.priceTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_complete_price, "field 'tvCompletePrice'");
		target.completePrice = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_date_title, "field 'tvDateTitle'");
		target.dateTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_complete_date, "field 'tvCompleteDate'");
		target.completeDate = (TextView) view;
		view = finder.findRequiredView(source, R.id.iv_cover_photo, "field 'ivCoverPhoto'");
		target.coverPhoto = (ImageView) view;
		view = finder.findRequiredView(source, R.id.tv_housetype, "field 'tvHousetype'");
		target.houseType = (TextView) view;
		view = finder.findRequiredView(source, R.id.fl_image, "field 'flImage'");
		target.imageFrame = (FrameLayout) view;
		view = finder.findRequiredView(source, R.id.rl_angentcommenthouse, "field 'rlAngentcommenthouse'");
		target.agentCommentHouseLayout = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.tv_houseinfo_title, "field 'tvHouseinfoTitle'");
		target.houseInfoTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_dealprice, "field 'tvDealprice'");
		target.dealPrice = (TextView) view;
		// price is the last field bound; a new field has to be added both here and in reset.
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
		target.price = (TextView) view;
	}

	/**
	 * Nulls every field that inject sets, so the activity holds none of these views after reset.
	 */
	public static void reset(DealHouseDetailActivity target) {
		target.backLayout = null;
		target.titleText = null;
		target.rightText = null;
		target.topLayout = null;
		target.saleHouseLayout = null;
		target.agentChatLayout = null;
		target.bottomLayout = null;
		target.imagesPager = null;
		target.noDateText = null;
		target.imgDescText = null;
		target.imgTypeText = null;
		target.imageBgLayout = null;
		target.titleViewLayout = null;
		target.houseContainer = null;
		target.similarHouseNum = null;
		target.agentJudgeHouse = null;
		target.viewLine = null;
		target.houseInfo = null;
		target.floorInfo = null;
		target.priceTitle = null;
		target.completePrice = null;
		target.dateTitle = null;
		target.completeDate = null;
		target.coverPhoto = null;
		target.houseType = null;
		target.imageFrame = null;
		target.agentCommentHouseLayout = null;
		target.houseInfoTitle = null;
		target.dealPrice = null;
		target.price = null;
	}
}
