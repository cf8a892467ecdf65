/*
 * Binds the view fields of MyHouseDetailActivity to the views of its inflated layout, and clears
 * them again. inject looks up each resource id through the ButterKnife Finder in the given source,
 * casts the result to the field's declared type and assigns it. reset sets the same fields back to
 * null. inject needs the layout already set as content, which the activity ensures by calling
 * ButterKnife.inject after setContentView. All activity code that touches these fields relies on
 * inject having run first.
 */
package com.dalmevio.chow.ui;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.views.MyListView;
import com.dalmevio.chow.widget.CircleImageView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Holds only static methods and no state; ButterKnife finds this class by the activity's class
 * name plus the $$ViewInjector suffix.
 */
public class MyHouseDetailActivity$$ViewInjector
{
  /**
   * Each lookup goes through findRequiredView, which throws an exception naming the quoted field
   * when the id is absent from the view tree. A layout missing any of these ids therefore fails
   * during onCreate rather than leaving a null field. The casts add a second check: an id bound to
   * a different widget class throws ClassCastException here. The quoted text only feeds that
   * failure message, so it need not match the field being assigned.
   */
  public static void inject(ButterKnife.Finder finder, final MyHouseDetailActivity activity, Object source)
  {
    activity.llBack = ((LinearLayout)finder.findRequiredView(source, R.id.ll_back, "field 'llBack'"));
    activity.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    activity.tvRight = ((TextView)finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"));
    activity.llTop = ((LinearLayout)finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"));
    // CircleImageView and MyListView are app widgets, so these casts succeed only if the layout
    // declares those classes for the ids.
    activity.ivAgentPhoto = ((CircleImageView)finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'"));
    activity.llPhoto = ((LinearLayout)finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'"));
    activity.tvAgentName = ((TextView)finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'"));
    activity.tvAgentTel = ((TextView)finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'"));
    activity.ivZan = ((ImageView)finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'"));
    activity.ivChat = ((ImageView)finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'"));
    activity.ivCall = ((ImageView)finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'"));
    activity.llMenu = ((LinearLayout)finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'"));
    activity.llBottom = ((LinearLayout)finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"));
    activity.tvHousetitle = ((TextView)finder.findRequiredView(source, R.id.tv_housetitle, "field 'tvHousetitle'"));
    activity.tvPrice = ((TextView)finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"));
    activity.flHousetitle = ((FrameLayout)finder.findRequiredView(source, R.id.fl_housetitle, "field 'flHousetitle'"));
    activity.llUpdateprice = ((LinearLayout)finder.findRequiredView(source, R.id.ll_updateprice, "field 'llUpdateprice'"));
    activity.tvCancel = ((TextView)finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"));
    activity.tvPricechangelog = ((TextView)finder.findRequiredView(source, R.id.tv_pricechangelog, "field 'tvPricechangelog'"));
    activity.llContainerHouse = ((LinearLayout)finder.findRequiredView(source, R.id.ll_container_house, "field 'llContainerHouse'"));
    activity.tvAdd = ((TextView)finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'"));
    activity.rlAddspec = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_addspec, "field 'rlAddspec'"));
    activity.llVisitmyhouselog = ((LinearLayout)finder.findRequiredView(source, R.id.ll_visitmyhouselog, "field 'llVisitmyhouselog'"));
    activity.ivVisitmyhouselog = ((ImageView)finder.findRequiredView(source, R.id.iv_visitmyhouselog, "field 'ivVisitmyhouselog'"));
    // The divider fields are declared as plain View, so this result and the one for view_housedesc
    // are assigned without a cast.
    activity.visitLogDivider = finder.findRequiredView(source, R.id.viewline3, "field 'viewline3'");
    activity.visitLogList = ((MyListView)finder.findRequiredView(source, R.id.lv_visitmyhouselog, "field 'lvVisitmyhouselog'"));
    activity.visitLogContainer = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_visitmyhouselog, "field 'rlVisitmyhouselog'"));
    activity.llSubmitphoto = ((LinearLayout)finder.findRequiredView(source, R.id.ll_submitphoto, "field 'llSubmitphoto'"));
    activity.tvHousedesc = ((TextView)finder.findRequiredView(source, R.id.tv_housedesc, "field 'tvHousedesc'"));
    activity.houseDescDivider = finder.findRequiredView(source, R.id.view_housedesc, "field 'viewHousedesc'");
    activity.tvWaitjudge = ((TextView)finder.findRequiredView(source, R.id.tv_waitjudge, "field 'tvWaitjudge'"));
    activity.tvOwnerdesc = ((TextView)finder.findRequiredView(source, R.id.tv_ownerdesc, "field 'tvOwnerdesc'"));
    activity.llOwnerdesc = ((LinearLayout)finder.findRequiredView(source, R.id.ll_ownerdesc, "field 'llOwnerdesc'"));
    activity.llHousedesc = ((LinearLayout)finder.findRequiredView(source, R.id.ll_housedesc, "field 'llHousedesc'"));
    activity.imagesPager = ((ViewPager)finder.findRequiredView(source, R.id.images_pager, "field 'imagesPager'"));
    activity.llPhotoview = ((LinearLayout)finder.findRequiredView(source, R.id.ll_photoview, "field 'llPhotoview'"));
    activity.imagesIndicator = ((CirclePageIndicator)finder.findRequiredView(source, R.id.images_indicator, "field 'imagesIndicator'"));
    activity.llImageBg = ((RelativeLayout)finder.findRequiredView(source, R.id.ll_image_bg, "field 'llImageBg'"));
    activity.tvPhotoshenhe = ((TextView)finder.findRequiredView(source, R.id.tv_photoshenhe, "field 'tvPhotoshenhe'"));
    activity.llPhotoshenhe = ((LinearLayout)finder.findRequiredView(source, R.id.ll_photoshenhe, "field 'llPhotoshenhe'"));
    activity.tvStatuschangelog = ((TextView)finder.findRequiredView(source, R.id.tv_statuschangelog, "field 'tvStatuschangelog'"));
    activity.tvMoredesc = ((TextView)finder.findRequiredView(source, R.id.tv_moredesc, "field 'tvMoredesc'"));
  }

  /**
   * Clears the same fields inject assigns, one for one, so the views can be released; any activity
   * code that reaches these fields afterwards sees null.
   */
  public static void reset(MyHouseDetailActivity activity)
  {
    activity.llBack = null;
    activity.tvTitle = null;
    activity.tvRight = null;
    activity.llTop = null;
    activity.ivAgentPhoto = null;
    activity.llPhoto = null;
    activity.tvAgentName = null;
    activity.tvAgentTel = null;
    activity.ivZan = null;
    activity.ivChat = null;
    activity.ivCall = null;
    activity.llMenu = null;
    activity.llBottom = null;
    activity.tvHousetitle = null;
    activity.tvPrice = null;
    activity.flHousetitle = null;
    activity.llUpdateprice = null;
    activity.tvCancel = null;
    activity.tvPricechangelog = null;
    activity.llContainerHouse = null;
    activity.tvAdd = null;
    activity.rlAddspec = null;
    activity.llVisitmyhouselog = null;
    activity.ivVisitmyhouselog = null;
    activity.visitLogDivider = null;
    activity.visitLogList = null;
    activity.visitLogContainer = null;
    activity.llSubmitphoto = null;
    activity.tvHousedesc = null;
    activity.houseDescDivider = null;
    activity.tvWaitjudge = null;
    activity.tvOwnerdesc = null;
    activity.llOwnerdesc = null;
    activity.llHousedesc = null;
    activity.imagesPager = null;
    activity.llPhotoview = null;
    activity.imagesIndicator = null;
    activity.llImageBg = null;
    activity.tvPhotoshenhe = null;
    activity.llPhotoshenhe = null;
    activity.tvStatuschangelog = null;
    activity.tvMoredesc = null;
  }
}
