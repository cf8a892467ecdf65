/*
 * Binds each view field of SecondHouseDetailActivity to its view in a given source by resource id,
 * and later clears those same fields. inject looks up every id through the ButterKnife finder and
 * casts the view to the field's type. reset sets each of those fields back to null. inject needs a
 * source that already holds the activity's layout, and reset only touches the fields that inject
 * sets.
 */
package com.dalmevio.chow.ui;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmevio.chow.R;
import com.dalmevio.chow.views.MyListView;
import com.dalmevio.chow.widget.CircleImageView;

/**
 * Holds two static methods and no state of its own. It writes straight into the activity's
 * package-visible fields, which is why it lives in the activity's package.
 */
public class SecondHouseDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through finder.findRequiredView, which fails with the given description, such
   * as "field 'tvArrowleft'", when source has no view with that id. One absent id therefore stops
   * binding at that field, and later fields stay unset. The assignments do not depend on each
   * other, so their order carries no meaning.
   */
  public static void inject(ButterKnife.Finder finder, final SecondHouseDetailActivity target, Object source) {
    target.tvArrowleft = (TextView) finder.findRequiredView(source, R.id.tv_arrowleft, "field 'tvArrowleft'");
    target.rlBack = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivCollection = (ImageView) finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.llTop = (LinearLayout) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    // The cast must match the view class used in the layout. A mismatch raises ClassCastException
    // right here, so a wrong type shows up at bind time and not at first use.
    target.ivAgentPhoto = (CircleImageView) finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'");
    target.llPhoto = (LinearLayout) finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.tvAgentName = (TextView) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentTel = (TextView) finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'");
    target.ivZan = (ImageView) finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivChat = (ImageView) finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivCall = (ImageView) finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.llMenu = (LinearLayout) finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llBottom = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.imagesPager = (ViewPager) finder.findRequiredView(source, R.id.images_pager, "field 'imagesPager'");
    target.tvNodate = (TextView) finder.findRequiredView(source, R.id.tv_nodate, "field 'tvNodate'");
    target.tvImgDes = (TextView) finder.findRequiredView(source, R.id.tv_imgDes, "field 'tvImgDes'");
    target.tvImgType = (TextView) finder.findRequiredView(source, R.id.tv_imgType, "field 'tvImgType'");
    target.rlImageBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_image_bg, "field 'rlImageBg'");
    target.tvHousetitle = (TextView) finder.findRequiredView(source, R.id.tv_housetitle, "field 'tvHousetitle'");
    target.tvCount = (TextView) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvAvgprice = (TextView) finder.findRequiredView(source, R.id.tv_avgprice, "field 'tvAvgprice'");
    target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tagA = (TextView) finder.findRequiredView(source, R.id.tag_a, "field 'tagA'");
    target.tagB = (TextView) finder.findRequiredView(source, R.id.tag_b, "field 'tagB'");
    target.tagC = (TextView) finder.findRequiredView(source, R.id.tag_c, "field 'tagC'");
    target.tagD = (TextView) finder.findRequiredView(source, R.id.tag_d, "field 'tagD'");
    target.tagE = (TextView) finder.findRequiredView(source, R.id.tag_e, "field 'tagE'");
    target.ivCalculator = (ImageView) finder.findRequiredView(source, R.id.iv_calculator, "field 'ivCalculator'");
    target.rlTitleview = (RelativeLayout) finder.findRequiredView(source, R.id.rl_titleview, "field 'rlTitleview'");
    target.llContainerHouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_house, "field 'llContainerHouse'");
    target.text = (TextView) finder.findRequiredView(source, R.id.text, "field 'text'");
    target.ivAgentjudgehouse = (ImageView) finder.findRequiredView(source, R.id.iv_agentjudgehouse, "field 'ivAgentjudgehouse'");
    // viewline, viewline2 and viewline3 are declared as plain View, so their lookups need no cast.
    target.viewline = finder.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.tvDescription = (TextView) finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.rlAngentcommenthouse = (RelativeLayout) finder.findRequiredView(source, R.id.rl_angentcommenthouse, "field 'rlAngentcommenthouse'");
    target.rlVisitLog = (RelativeLayout) finder.findRequiredView(source, R.id.rl_visitlog, "field 'rlVisitLog'");
    target.rlPriceLog = (RelativeLayout) finder.findRequiredView(source, R.id.rl_pricelog, "field 'rlPriceLog'");
    target.llTypeintruduce = (LinearLayout) finder.findRequiredView(source, R.id.ll_typeintruduce, "field 'llTypeintruduce'");
    target.ivPricehistory = (ImageView) finder.findRequiredView(source, R.id.iv_pricehistory, "field 'ivPricehistory'");
    target.viewline2 = finder.findRequiredView(source, R.id.viewline2, "field 'viewline2'");
    // Both history lists are bound as MyListView. The activity later gives each one a fresh
    // adapter when it binds the loaded detail.
    target.lvPricelog = (MyListView) finder.findRequiredView(source, R.id.lv_pricelog, "field 'lvPricelog'");
    target.llVisithouselog = (LinearLayout) finder.findRequiredView(source, R.id.ll_visithouselog, "field 'llVisithouselog'");
    target.ivVisithouselog = (ImageView) finder.findRequiredView(source, R.id.iv_visithouselog, "field 'ivVisithouselog'");
    target.viewline3 = finder.findRequiredView(source, R.id.viewline3, "field 'viewline3'");
    target.lvVisitehistory = (MyListView) finder.findRequiredView(source, R.id.lv_visitehistory, "field 'lvVisitehistory'");
    target.text2 = (TextView) finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.llContainerCommunity = (LinearLayout) finder.findRequiredView(source, R.id.ll_container_community, "field 'llContainerCommunity'");
    target.tvLocationmapTitle = (TextView) finder.findRequiredView(source, R.id.tv_locationmap_title, "field 'tvLocationmapTitle'");
    // The map is stored in mMapView, a field the activity uses for its resume, pause and destroy
    // calls. This binding must therefore succeed before the activity's onResume runs.
    target.mMapView = (MapView) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.btMap = (Button) finder.findRequiredView(source, R.id.bt_map, "field 'btMap'");
  }

  /**
   * Clears every reference that inject set, in the same order, so the activity no longer holds any
   * of these views. It does not detach the listeners or adapters that were set on those views.
   */
  public static void reset(SecondHouseDetailActivity target) {
    target.tvArrowleft = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivCollection = null;
    target.llTop = null;
    target.ivAgentPhoto = null;
    target.llPhoto = null;
    target.tvAgentName = null;
    target.tvAgentTel = null;
    target.ivZan = null;
    target.ivChat = null;
    target.ivCall = null;
    target.llMenu = null;
    target.llBottom = null;
    target.imagesPager = null;
    target.tvNodate = null;
    target.tvImgDes = null;
    target.tvImgType = null;
    target.rlImageBg = null;
    target.tvHousetitle = null;
    target.tvCount = null;
    target.tvAvgprice = null;
    target.tvSpec = null;
    target.tagA = null;
    target.tagB = null;
    target.tagC = null;
    target.tagD = null;
    target.tagE = null;
    target.ivCalculator = null;
    target.rlTitleview = null;
    target.llContainerHouse = null;
    target.text = null;
    target.ivAgentjudgehouse = null;
    target.viewline = null;
    target.tvDescription = null;
    target.rlAngentcommenthouse = null;
    target.rlVisitLog = null;
    target.rlPriceLog = null;
    target.llTypeintruduce = null;
    target.ivPricehistory = null;
    target.viewline2 = null;
    target.lvPricelog = null;
    target.llVisithouselog = null;
    target.ivVisithouselog = null;
    target.viewline3 = null;
    target.lvVisitehistory = null;
    target.text2 = null;
    target.llContainerCommunity = null;
    target.tvLocationmapTitle = null;
    // After this line, any call through mMapView, such as the activity's lifecycle forwarding,
    // meets a null field.
    target.mMapView = null;
    target.btMap = null;
  }
}
