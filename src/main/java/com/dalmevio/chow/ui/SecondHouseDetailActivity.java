/*
 * Shows the detail page of one house for sale or rent. It reads the house id and type from the
 * launching Intent, asks the control to load them, and fills the page when getHouseDetailCallBack
 * runs. That callback takes a SaleHouseDetailEntity from modelMap and hands each part to a bind
 * method. Each bind method either fills its section and sets up its taps, or hides the section
 * when the data is null or empty. saleHouseDetail is the shared state read by the image pager, the
 * share action, the favourite toggle and the history links. The two favourite callbacks reload the
 * whole detail, and the embedded map view receives the activity's resume, pause and destroy calls.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.CommunityInfoEntity;
import com.dalmevio.chow.entity.DescriptionEntity;
import com.dalmevio.chow.entity.DetailHouseEntity;
import com.dalmevio.chow.entity.ExtraEntity;
import com.dalmevio.chow.entity.FollowVisitEntity;
import com.dalmevio.chow.entity.PhotoNewEntity;
import com.dalmevio.chow.entity.PriceListEntity;
import com.dalmevio.chow.entity.RoomImageEntity;
import com.dalmevio.chow.entity.SaleHouseDetailEntity;
import com.dalmevio.chow.entity.TagEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.adapter.SecondHouseDeatilPriceLogAdapter;
import com.dalmevio.chow.ui.adapter.SecondHouseDetailVisitAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.listener.ShareItemClickListener;
import com.dalmevio.chow.ui.share.ShareManager;
import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;
import com.dalmevio.chow.ui.share.view.ShareAdapter;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.views.MyListView;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房详情
 *
 *
 */
public class SecondHouseDetailActivity extends BaseActivity<SingleControl> {

    @InjectView(R.id.tv_agent_name)
    TextView tvAgentName;
    @InjectView(R.id.tv_agent_tel)
    TextView tvAgentTel;
    @InjectView(R.id.iv_zan)
    ImageView ivZan;
    @InjectView(R.id.iv_chat)
    ImageView ivChat;
    @InjectView(R.id.iv_call)
    ImageView ivCall;
    @InjectView(R.id.ll_menu)
    LinearLayout llMenu;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.images_pager)
    ViewPager imagesPager;
    @InjectView(R.id.tv_nodate)
    TextView tvNodate;
    @InjectView(R.id.tv_imgDes)
    TextView tvImgDes;
    @InjectView(R.id.tv_imgType)
    TextView tvImgType;
    @InjectView(R.id.rl_image_bg)
    RelativeLayout rlImageBg;
    @InjectView(R.id.tv_housetitle)
    TextView tvHousetitle;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.tv_avgprice)
    TextView tvAvgprice;
    @InjectView(R.id.tv_spec)
    TextView tvSpec;
    @InjectView(R.id.tag_a)
    TextView tagA;
    @InjectView(R.id.tag_b)
    TextView tagB;
    @InjectView(R.id.tag_c)
    TextView tagC;
    @InjectView(R.id.tag_d)
    TextView tagD;
    @InjectView(R.id.tag_e)
    TextView tagE;
    @InjectView(R.id.iv_calculator)
    ImageView ivCalculator;
    @InjectView(R.id.rl_titleview)
    RelativeLayout rlTitleview;
    @InjectView(R.id.ll_container_house)
    LinearLayout llContainerHouse;
    @InjectView(R.id.text)
    TextView text;
    @InjectView(R.id.iv_agentjudgehouse)
    ImageView ivAgentjudgehouse;
    /**
     * Built once in onCreate by initBlackListManager; each call to shareHouse reuses it with a
     * fresh adapter.
     */
    private BottomGirdActionView shareView;
    @InjectView(R.id.viewline)
    View viewline;
    @InjectView(R.id.tv_description)
    TextView tvDescription;
    @InjectView(R.id.rl_angentcommenthouse)
    RelativeLayout rlAngentcommenthouse;
    @InjectView(R.id.rl_visitlog)
    RelativeLayout rlVisitLog;
    @InjectView(R.id.rl_pricelog)
    RelativeLayout rlPriceLog;
    @InjectView(R.id.ll_typeintruduce)
    LinearLayout llTypeintruduce;
    @InjectView(R.id.iv_pricehistory)
    ImageView ivPricehistory;
    @InjectView(R.id.viewline2)
    View viewline2;
    @InjectView(R.id.lv_pricelog)
    MyListView lvPricelog;
    @InjectView(R.id.ll_visithouselog)
    LinearLayout llVisithouselog;
    @InjectView(R.id.iv_visithouselog)
    ImageView ivVisithouselog;
    @InjectView(R.id.viewline3)
    View viewline3;
    @InjectView(R.id.lv_visitehistory)
    MyListView lvVisitehistory;
    @InjectView(R.id.text2)
    TextView text2;
    @InjectView(R.id.ll_container_community)
    LinearLayout llContainerCommunity;
    @InjectView(R.id.tv_locationmap_title)
    TextView tvLocationmapTitle;
    @InjectView(R.id.bmapView)
    MapView mMapView;
    @InjectView(R.id.bt_map)
    Button btMap;
    /**
     * houseExtraView and communityExtraView hold only the row inflated most recently. Each row
     * goes into its container as soon as it is built, so these fields never track the full set of
     * rows.
     */
    private View houseExtraView;
    private View communityExtraView;
    /**
     * houseId and houseType come from the Intent extras "id" and "type". They are sent unchanged
     * with every detail and favourite request.
     */
    private String houseId;
    private String houseType;
    /**
     * Replaced on every share tap, so it always belongs to the sheet shown most recently.
     */
    private ShareAdapter shareAdapter;
    /**
     * visitAdapter and priceLogAdapter are created anew each time their list is bound, replacing
     * any earlier adapter.
     */
    SecondHouseDetailVisitAdapter visitAdapter;
    SecondHouseDeatilPriceLogAdapter priceLogAdapter;
    /**
     * Stays null until the first detail callback. Handlers that read it either check for null or
     * are set up inside bind methods, which only run after it is assigned.
     */
    SaleHouseDetailEntity saleHouseDetail;
    @InjectView(R.id.tv_arrowleft)
    TextView tvArrowleft;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.iv_collection)
    ImageView ivCollection;
    @InjectView(R.id.ll_top)
    LinearLayout llTop;
    @InjectView(R.id.iv_agent_photo)
    CircleImageView ivAgentPhoto;
    @InjectView(R.id.ll_photo)
    LinearLayout llPhoto;

    /**
     * Builds one ImageView per room image when the pager asks for it. It reads the image list from
     * saleHouseDetail on every call, so it may only be attached after the detail has loaded, as
     * bindRoomImages does.
     */
    private PagerAdapter imagePagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its ImageView itself, so a reference comparison is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            // A null image list gives zero pages. With three images the pager has pages 0, 1 and
            // 2.
            return saleHouseDetail.getRoomImage() == null ? 0 : saleHouseDetail.getRoomImage().size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoomImageEntity roomImage = saleHouseDetail.getRoomImage().get(position);
            // Only a small URL that starts with "http" is loaded. For any other value, the view is
            // given an empty URI and the small URL is not requested.
            if (roomImage.getSmall_url().startsWith("http")) {
                ImageLoader.getInstance().displayImage(roomImage.getSmall_url(), imageView);
            } else {
                ImageLoader.getInstance().displayImage("", imageView);
            }
            // The view is added to the container before its click data is built. The same view is
            // returned below, which keeps isViewFromObject true for this page.
            container.addView(imageView);
            final PhotoNewEntity photoNewEntity = new PhotoNewEntity();
            final ArrayList<String> url = new ArrayList<String>();
            final ArrayList<String> type = new ArrayList<String>();
            final ArrayList<PhotoNewEntity> list = new ArrayList<PhotoNewEntity>();
            // Every page rebuilds the full-size URL list and the type list in image order, so the
            // page position indexes both of them. With three images, url ends with three entries,
            // and tapping page 1 opens the viewer at index 1. Each pass hands setPhoto_url the
            // same growing list and overwrites the type, so the type left on the entity is the
            // last image's.
            for (int i = 0; i < saleHouseDetail.getRoomImage().size(); i++) {
                url.add(saleHouseDetail.getRoomImage().get(i).getUrl());
                type.add(saleHouseDetail.getRoomImage().get(i).getImage_type());
                photoNewEntity.setPhoto_url(url);
                photoNewEntity.setType(saleHouseDetail.getRoomImage().get(i).getImage_type());
            }
            // The viewer gets a one-element list whose only entry carries every URL.
            list.add(photoNewEntity);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the per-image types under "date", the photo list, the tapped page
                    // index and a fixed title.
                    Intent intent = new Intent(SecondHouseDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("date", type);
                    intent.putExtra("list", list);
                    intent.putExtra("position", position);
                    intent.putExtra("title", "图片浏览");
                    startActivity(intent);
                    // Called right after startActivity, which is where overridePendingTransition
                    // applies the slide animations.
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
            return imageView;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, 0, object);
        }
    };

    /**
     * Earlier extras are cleared first, so calling this again shows each row once. A null
     * communityInfo skips both the rows and the map.
     */
    private void bindCommunityInfo(final CommunityInfoEntity communityInfo) {
        if (communityInfo != null) {
            llContainerCommunity.removeAllViews();
            // Only a null extra list hides the container. An empty list leaves it visible with no
            // rows.
            if (communityInfo.getExtra()!=null) {
                for (int i = 0; i < communityInfo.getExtra().size(); i++) {
                    // A type 1 row shows one "key:value" pair and hides the second text. A type 2
                    // row fills both texts. Any other type adds no row. For example, key1 "Floors"
                    // with value1 "18" shows "Floors:18".
                    if (communityInfo.getExtra().get(i).getType() == 1) {
                        communityExtraView = LayoutInflater.from(this).inflate(R.layout.layout_doubletext, null);
                        TextView textView1 = (TextView) communityExtraView.findViewById(R.id.text01);
                        TextView textView2 = (TextView) communityExtraView.findViewById(R.id.text02);
                        textView2.setVisibility(View.GONE);
                        textView1.setText(communityInfo.getExtra().get(i).getKey1() + ":" + communityInfo.getExtra().get(i).getValue1());
                        llContainerCommunity.addView(communityExtraView);

                    } else if (communityInfo.getExtra().get(i).getType() == 2) {
                        communityExtraView = LayoutInflater.from(this).inflate(R.layout.layout_doubletext, null);
                        TextView textView1 = (TextView) communityExtraView.findViewById(R.id.text01);
                        TextView textView2 = (TextView) communityExtraView.findViewById(R.id.text02);
                        textView1.setText(communityInfo.getExtra().get(i).getKey1() + ":" + communityInfo.getExtra().get(i).getValue1());
                        textView2.setText(communityInfo.getExtra().get(i).getKey2() + ":" + communityInfo.getExtra().get(i).getValue2());
                        llContainerCommunity.addView(communityExtraView);
                    }
                }
            }else{//没有描述
               llContainerCommunity.setVisibility(View.GONE);
            }

            BaiduMap mBaiduMap = mMapView.getMap();
            mBaiduMap.getUiSettings().setAllGesturesEnabled(false);//地图不可移动
            // The coordinates arrive as strings. If Double.parseDouble cannot read one, it raises
            // NumberFormatException, and the marker, map status and button listener below are
            // never set.
            double lat = Double.parseDouble(communityInfo.getLatitude());
            double lng = Double.parseDouble(communityInfo.getLongitude());

            LatLng latLng = new LatLng(lat, lng);
            // Centres the map on the community at zoom level 18.
            MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();

            BitmapDescriptor markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker);
            OverlayOptions options = new MarkerOptions().position(latLng).icon(markerBitmap);
            // Clearing first means a reload after a favourite change leaves a single marker on the
            // map.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(options);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

            // With gestures off and the zoom buttons hidden, the small map only shows the
            // location. The button below opens an interactive map.
            mMapView.showZoomControls(false);

            // Passes the raw coordinate strings, longitude first and then latitude, together with
            // a fixed title.
            btMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoBaiduMapActivity(SecondHouseDetailActivity.this, "位置及周边", communityInfo.getLongitude(), communityInfo.getLatitude());
                }
            });

        }


    }

    /**
     * Shows the agent's review text and links its icon to the full review list. A null or empty
     * content hides the whole review section. The tap reads the house id from saleHouseDetail when
     * it happens.
     */
    private void bindDescription(final DescriptionEntity description) {
        if (description.getContent() != null && !description.getContent().equals("")) {
            tvDescription.setText(description.getContent());
            ivAgentjudgehouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SecondHouseDetailActivity.this, AgentJudgeListActivity.class);
                    intent.putExtra("id", saleHouseDetail.getHouse().getId());
                    intent.putExtra("title","经纪人评房");
                    startActivity(intent);
                }
            });
        } else {
           rlAngentcommenthouse.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the title bar, price, tags, agent bar and house extras from one DetailHouseEntity. It
     * also decides the favourite icon, which the favourite tap handler reads back through
     * If_favorite.
     */
    private void bindHouseDetail(final DetailHouseEntity house) {
        // "0" shows the collection drawable and "1" shows collection_r. Any other value leaves the
        // icon as it was.
        if (house.getIf_favorite().equals("0")) {
            ivCollection.setImageResource(R.drawable.collection);
        } else if (house.getIf_favorite().equals("1")) {
            ivCollection.setImageResource(R.drawable.collection_r);
        }
        // The title bar shows the contract code, while the house title goes into the body.
        tvTitle.setText(house.getContract_code());
        tvHousetitle.setText(house.getTitle());
        // Price and unit are joined with no space, so "350" and unit "k" show "350k". A null or
        // empty price leaves whatever text was there before.
        if ((house.getPrice() != null) && !house.getPrice().equals("")) {
            tvCount.setText(house.getPrice() + house.getUnit());
        }
        tvAvgprice.setText(house.getAvg_price());
        tvSpec.setText(house.getRoom_area());
        // The calculator icon is shown for "售" and hidden for "租". Any other type leaves its
        // visibility unchanged.
        if (house.getType().equals("售")) {
            ivCalculator.setVisibility(View.VISIBLE);
        } else if (house.getType().equals("租")) {
            ivCalculator.setVisibility(View.GONE);
        }
        //** 标签数据  ******
        if (house.getTag() != null) {
            // Each tag is matched by its description against five string resources, and each match
            // fills one fixed tag view. Unmatched descriptions are dropped, and a repeated one
            // rewrites the same view. Nothing here hides a tag, so a tag shown on an earlier bind
            // stays shown. Color.parseColor accepts forms such as "#FF0000" and throws
            // IllegalArgumentException on text it cannot parse.
            for (int i = 0; i < house.getTag().size(); i++) {
                if (house.getTag().get(i).getDesc().equals(getString(R.string.manerweiyi))) {
                    tagA.setVisibility(View.VISIBLE);
                    tagA.setText(house.getTag().get(i).getDesc());
                    tagA.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                } else if (house.getTag().get(i).getDesc().equals(getString(R.string.schoolDistrict))) {
                    tagB.setVisibility(View.VISIBLE);
                    tagB.setText(house.getTag().get(i).getDesc());
                    tagB.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                } else if (house.getTag().get(i).getDesc().equals(getString(R.string.subway))) {
                    tagC.setVisibility(View.VISIBLE);
                    tagC.setText(house.getTag().get(i).getDesc());
                    tagC.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                } else if (house.getTag().get(i).getDesc().equals(getString(R.string.exclusive))) {
                    tagD.setVisibility(View.VISIBLE);
                    tagD.setText(house.getTag().get(i).getDesc());
                    tagD.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                } else if (house.getTag().get(i).getDesc().equals(getString(R.string.key))) {
                    tagE.setVisibility(View.VISIBLE);
                    tagE.setText(house.getTag().get(i).getDesc());
                    tagE.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                }
            }
        }
        //** 标签中的数据结束*******
        //***  底部与经纪人对话栏 ***********
        if ((house.getUserInfo() != null) && Integer.parseInt(house.getUserInfo().getId()) > 0) {
            ImageLoader.getInstance().displayImage(house.getUserInfo().getAvatar(), ivAgentPhoto);
            tvAgentName.setText(house.getUserInfo().getUsername());
            tvAgentTel.setText(house.getUserInfo().getTel());
            ivZan.setVisibility(View.GONE);//隐藏赞的按钮
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone number is read again when the icon is tapped. A null or empty
                    // number shows a toast and dials nothing.
                    if ((house.getUserInfo().getTel() == null) || (house.getUserInfo().getTel().equals(""))) {
                        Toast.makeText(SecondHouseDetailActivity.this, "经纪人没有留下联系方式", Toast.LENGTH_SHORT).show();

                    } else {
                        // ACTION_CALL starts the call directly without opening the dialer, and
                        // Android requires the CALL_PHONE permission for it.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + house.getUserInfo().getTel()));
                        startActivity(intent);
                    }
                }
            });
            ivChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the chat target from the agent's IM id, phone, name and avatar.
                    UserEntity entity = new UserEntity();
                    entity.setTarget(house.getUserInfo().getIm());
                    entity.setUser_tel(house.getUserInfo().getTel());
                    entity.setNickname(house.getUserInfo().getUsername());
                    entity.setImg(house.getUserInfo().getAvatar());
                    NavigateManager.Chat.gotoChat(SecondHouseDetailActivity.this, entity);
                }
            });
        } else {//没有经纪人时
            llBottom.setVisibility(View.GONE);

        }
        //***  查看 底部与经纪人对话栏 结束 ***********
        llContainerHouse.removeAllViews();
        // A null list hides the container. An empty list leaves it visible with no rows.
        if (house.getExtra() != null){
            // House extras follow the same type 1 and type 2 row rules as the community extras,
            // and they are also cleared before being added again.
            for (int i = 0; i < house.getExtra().size(); i++) {
                if (house.getExtra().get(i).getType() == 1) {
                    houseExtraView = LayoutInflater.from(this).inflate(R.layout.layout_doubletext, null);
                    TextView textView1 = (TextView) houseExtraView.findViewById(R.id.text01);
                    TextView textView2 = (TextView) houseExtraView.findViewById(R.id.text02);
                    textView2.setVisibility(View.GONE);
                    textView1.setText(house.getExtra().get(i).getKey1() + ":" + house.getExtra().get(i).getValue1());
                    llContainerHouse.addView(houseExtraView);
                } else if (house.getExtra().get(i).getType() == 2) {
                    houseExtraView = LayoutInflater.from(this).inflate(R.layout.layout_doubletext, null);

                    TextView textView1 = (TextView) houseExtraView.findViewById(R.id.text01);
                    TextView textView2 = (TextView) houseExtraView.findViewById(R.id.text02);
                    textView1.setText(house.getExtra().get(i).getKey1() + ":" + house.getExtra().get(i).getValue1());
                    textView2.setText(house.getExtra().get(i).getKey2() + ":" + house.getExtra().get(i).getValue2());
                    llContainerHouse.addView(houseExtraView);
                }
            }
        }else{//没有描述时
          llContainerHouse.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the price history in a list and links its icon to the full history screen. A null or
     * empty list hides the whole price section.
     */
    private void bindPriceList(List<PriceListEntity> priceList) {
        if ((priceList != null) && (priceList.size() > 0)) {
            priceLogAdapter = new SecondHouseDeatilPriceLogAdapter(SecondHouseDetailActivity.this, priceList);
            lvPricelog.setAdapter(priceLogAdapter);
            ivPricehistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SecondHouseDetailActivity.this, PriceListActivity.class);
                    intent.putExtra("id", saleHouseDetail.getHouse().getId());
                    intent.putExtra("title", "变价历史");
                    startActivity(intent);
                }
            });
        } else {
            rlPriceLog.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for visit records: fills the list and links to the full visit screen when
     * records exist. A null or empty list hides the visit section.
     */
    private void bindVisitList(List<FollowVisitEntity> followVisit) {
        if ((followVisit != null) && (followVisit.size() > 0)) {
            visitAdapter = new SecondHouseDetailVisitAdapter(this, followVisit);
            lvVisitehistory.setAdapter(visitAdapter);
            ivVisithouselog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SecondHouseDetailActivity.this, VisitListActivity.class);
                    intent.putExtra("id", saleHouseDetail.getHouse().getId());
                    intent.putExtra("title", "客户看房记录");
                    startActivity(intent);
                }
            });
        } else {
           rlVisitLog.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the shared pager adapter and keeps the counter and the type label in step with the
     * selected page. With no images, it shows the no-data text and hides the image area.
     */
    private void bindRoomImages(final List<RoomImageEntity> roomImages) {
        if ((roomImages != null) && (roomImages.size() > 0)) {
            imagesPager.setAdapter(imagePagerAdapter);
            // The counter is 1-based. With four images it starts at "1/4", and selecting page
            // index 2 shows "3/4" with that image's type.
            tvImgDes.setText("1/" + roomImages.size());
            tvImgType.setText(roomImages.get(0).getImage_type());
            // setOnPageChangeListener replaces any earlier listener, so after a reload only one
            // listener is active.
            imagesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    tvImgDes.setText((i + 1) + "/" + roomImages.size());
                    tvImgType.setText(roomImages.get(i).getImage_type());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            tvNodate.setVisibility(View.VISIBLE);
            rlImageBg.setVisibility(View.GONE);

        }
    }

    /**
     * 初始化分享弹框
     */
    private void initBlackListManager() {
        // Creates the share sheet and attaches it once. shareHouse then only fills the sheet and
        // shows it.
        shareView = new BottomGirdActionView(this, false, getString(R.string.share), true);
        shareView.attachView();
    }

    /**
     * 分享楼盘
     */
    private void shareHouse() {
        // Does nothing until both the sheet and the detail exist. Each tap builds a fresh item
        // list and a callback that wraps the loaded detail.
        if ((shareView != null) && (saleHouseDetail!=null)) {
            List dataList = new ShareManager(SecondHouseDetailActivity.this).fillData();
            SecondRentShareImpl callback = new SecondRentShareImpl(saleHouseDetail,this);
            shareAdapter = new ShareAdapter<>(SecondHouseDetailActivity.this, dataList, callback);
            shareView.show(shareAdapter, new ShareItemClickListener());
            // Records the share tap under the event name "click_buy_house_details_share".
            onEvent(this, "click_buy_house_details_share");
        }
    }
    //添加关注的回调
    public void AddFavoriteCallBack(){
        // Both favourite callbacks confirm the change, then reload the whole detail, so
        // If_favorite and the icon show the new state.
        TipDialog.onOKDialog(SecondHouseDetailActivity.this, "关注成功");
        control.getHouseDetail(houseId, houseType);
    }
    //取消关注的回调
    public void  cancelFavoriteCallBack(){
        TipDialog.onOKDialog(SecondHouseDetailActivity.this, "取消成功");
        control.getHouseDetail(houseId, houseType);
    }
    //房源详情的回调
   public void getHouseDetailCallBack(){
       // The detail entity is expected at index 1 of the model. The reload after a favourite
       // change also runs every bind again, which rebuilds the list and extra views.
       saleHouseDetail = (SaleHouseDetailEntity) modelMap.get(1);
       // Each bind method works on one part of the loaded detail. They share nothing except
       // saleHouseDetail and the views they touch.
       bindHouseDetail(saleHouseDetail.getHouse());
       bindDescription(saleHouseDetail.getDescription());
       bindPriceList(saleHouseDetail.getPriceList());
       bindVisitList(saleHouseDetail.getFollowVisit());
       // Must run after the assignment above, because the pager adapter reads saleHouseDetail as
       // soon as it is attached.
       bindRoomImages(saleHouseDetail.getRoomImage());
       bindCommunityInfo(saleHouseDetail.getCommunityInfo());
   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features can only be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondhousedetail);
        // Has to follow setContentView so every bound view exists. The focus calls and listeners
        // below rely on these fields.
        ButterKnife.inject(this);
        houseId = getIntent().getStringExtra("id");
        houseType = getIntent().getStringExtra("type");
        imagesPager.setFocusable(true);
        imagesPager.setFocusableInTouchMode(true);
        imagesPager.requestFocus();
        initBlackListManager();
        // The page is filled when getHouseDetailCallBack runs. Until then saleHouseDetail is null,
        // which is why the favourite and share taps check it.
        control.getHouseDetail(houseId, houseType);
            rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SecondHouseDetailActivity.this.finish();
                }
            });
            // Opens the web screen through NavigateManager and passes no house data.
            ivCalculator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoWebViewActivity(SecondHouseDetailActivity.this);
                }
            });
            //*****关注 取消关注******
            ivCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 // Without a token the user goes to login. With a token, the house must have
                 // loaded first, or saleHouseDetail is null and the tap does nothing. Only types
                 // "sale" and "rent" are handled.
                 if (UrlManager.checkToken()){
                     if (saleHouseDetail == null) return;
                     if (houseType.equals("sale")){
                         // The current If_favorite picks the request: "0" adds the favourite and
                         // "1" cancels it. Any other value sends nothing.
                         if (saleHouseDetail.getHouse().getIf_favorite().equals("0")){
                             control.AddFavorite(houseId,"sale");
                         }else if (saleHouseDetail.getHouse().getIf_favorite().equals("1")){
                             control.cancelFavorite(houseId,"sale");
                         }
                     }else if(houseType.equals("rent")){
                         if (saleHouseDetail.getHouse().getIf_favorite().equals("0")){
                             control.AddFavorite(houseId,"rent");
                         }else if (saleHouseDetail.getHouse().getIf_favorite().equals("1")){
                             control.cancelFavorite(houseId,"rent");
                         }
                     }
                 }else{
                     NavigateManager.goToLoginActivity(SecondHouseDetailActivity.this,-1);
                 }
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shareHouse repeats this null check and also requires the share sheet to
                    // exist.
                    if (saleHouseDetail!=null){
                        shareHouse();
                    }
                }
            });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's lifecycle. Resume is forwarded after super.onResume,
        // while pause and destroy are forwarded before their super calls.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view before the activity finishes its own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
