/*
 * Binds the views of NewHouseDetailActivity's layout to the activity's package-private fields, and
 * later clears them. inject looks up each view by resource id through the ButterKnife Finder,
 * casts it to the field's type and stores it on the target. reset sets the same fields back to
 * null. The activity's onCreate calls ButterKnife.inject(this) right after setContentView, because
 * these lookups search the content view that is already in place. Any activity code that touches
 * these fields has to run after that call.
 */
package com.dalmevio.chow.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

/**
 * Holds only static methods. inject and reset name the same 42 fields, so every view bound here is
 * also released in reset.
 */
public class NewHouseDetailActivity$$ViewInjector {
    /**
     * source is the object the views are searched in; for an activity it is the activity itself.
     * findRequiredView throws when no view carries the id, and the third argument is the
     * description put into that error message. A view whose class does not match the field's type
     * fails at the cast with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final NewHouseDetailActivity target, Object source) {
        target.arrowLeftText = (TextView) finder.findRequiredView(source, R.id.tv_arrowleft, "field 'tvArrowleft'");
        target.backLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.titleText = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.collectionIcon = (ImageView) finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
        target.topLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.agentPhoto = (CircleImageView) finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'");
        target.photoLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
        target.agentNameText = (TextView) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
        target.agentTelText = (TextView) finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'");
        target.zanIcon = (ImageView) finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
        target.chatIcon = (ImageView) finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
        target.callIcon = (ImageView) finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
        target.menuLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
        target.bottomLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.imagesPager = (ViewPager) finder.findRequiredView(source, R.id.images_pager, "field 'imagesPager'");
        // Views that the activity only shows or hides at runtime, such as this no-data label,
        // still have to exist in the layout, because every lookup here is required rather than
        // optional.
        target.noDataText = (TextView) finder.findRequiredView(source, R.id.tv_nodate, "field 'tvNodate'");
        target.imageDescText = (TextView) finder.findRequiredView(source, R.id.tv_imgDes, "field 'tvImgDes'");
        target.imageTypeText = (TextView) finder.findRequiredView(source, R.id.tv_imgType, "field 'tvImgType'");
        target.imageBackground = (RelativeLayout) finder.findRequiredView(source, R.id.rl_image_bg, "field 'rlImageBg'");
        target.houseTitleText = (TextView) finder.findRequiredView(source, R.id.tv_housetitle, "field 'tvHousetitle'");
        target.priceText = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tagAText = (TextView) finder.findRequiredView(source, R.id.tag_a, "field 'tagA'");
        target.tagBText = (TextView) finder.findRequiredView(source, R.id.tag_b, "field 'tagB'");
        target.tagCText = (TextView) finder.findRequiredView(source, R.id.tag_c, "field 'tagC'");
        target.tagDText = (TextView) finder.findRequiredView(source, R.id.tag_d, "field 'tagD'");
        target.tagEText = (TextView) finder.findRequiredView(source, R.id.tag_e, "field 'tagE'");
        target.calculatorIcon = (ImageView) finder.findRequiredView(source, R.id.iv_calculator, "field 'ivCalculator'");
        target.topTitleLayoutPlaceholder = (RelativeLayout) finder.findRequiredView(source, R.id.rl_titleview, "field 'rlTitleview'");
        target.addressText = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.preferentialText = (TextView) finder.findRequiredView(source, R.id.tv_preferential, "field 'tvPreferential'");
        target.unknownText = (TextView) finder.findRequiredView(source, R.id.tv_unknow, "field 'tvUnknow'");
        target.mainHouseTypeText = (TextView) finder.findRequiredView(source, R.id.tv_main_house_type, "field 'tvMainHouseType'");
        target.houseContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_house_container, "field 'llHouseContainer'");
        target.houseInfoLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_house_info, "field 'llHouseInfo'");
        target.mapTitleText = (TextView) finder.findRequiredView(source, R.id.tv_locationmap_title, "field 'tvLocationmapTitle'");
        // The map view is bound like any other view. The activity forwards its resume, pause and
        // destroy calls to it through this field.
        target.mapView = (MapView) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        // The three dividers are stored as plain View, so no cast is applied. The activity only
        // changes their visibility.
        target.addressDivider = finder.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
        target.preferentialDivider = finder.findRequiredView(source, R.id.view_preferential, "field 'viewPreferential'");
        target.unknownDivider = finder.findRequiredView(source, R.id.view_unknow, "field 'viewUnknow'");
        target.mapButton = (Button) finder.findRequiredView(source, R.id.bt_map, "field 'btMap'");
        target.houseTypeLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_housetype, "field 'llHousetype'");
        // The horizontal list of house types is bound here, but the activity gives it a layout
        // manager and an adapter later.
        target.houseTypeRecycler = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview_horizontal, "field 'RecyclerviewHorizontal'");
    }

    /**
     * Drops the activity's references to its views by setting every field that inject fills back
     * to null. After this, activity code that reads one of them gets null.
     */
    public static void reset(NewHouseDetailActivity target) {
        target.arrowLeftText = null;
        target.backLayout = null;
        target.titleText = null;
        target.collectionIcon = null;
        target.topLayout = null;
        target.agentPhoto = null;
        target.photoLayout = null;
        target.agentNameText = null;
        target.agentTelText = null;
        target.zanIcon = null;
        target.chatIcon = null;
        target.callIcon = null;
        target.menuLayout = null;
        target.bottomLayout = null;
        target.imagesPager = null;
        target.noDataText = null;
        target.imageDescText = null;
        target.imageTypeText = null;
        target.imageBackground = null;
        target.houseTitleText = null;
        target.priceText = null;
        target.tagAText = null;
        target.tagBText = null;
        target.tagCText = null;
        target.tagDText = null;
        target.tagEText = null;
        target.calculatorIcon = null;
        target.topTitleLayoutPlaceholder = null;
        target.addressText = null;
        target.preferentialText = null;
        target.unknownText = null;
        target.mainHouseTypeText = null;
        target.houseContainer = null;
        target.houseInfoLayout = null;
        target.mapTitleText = null;
        target.mapView = null;
        target.addressDivider = null;
        target.preferentialDivider = null;
        target.unknownDivider = null;
        target.mapButton = null;
        target.houseTypeLayout = null;
        target.houseTypeRecycler = null;
    }
}
