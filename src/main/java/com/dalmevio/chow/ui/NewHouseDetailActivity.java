/*
 * Shows the detail page of one new house. It takes the house id from the launching intent and asks
 * the control for the detail. When the result arrives, it fills the header, tags, agent bar, info
 * rows, photo pager, community map and house-type strip. onCreate binds the views, wires the click
 * handlers that need no data, and then triggers the first load. getNewHouseDetailCallBack stores
 * the result in newHouseDetail and runs the four bind steps. After a favorite is added or
 * cancelled, the detail is reloaded, so the whole page is bound again.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.CommunityInfoEntity;
import com.dalmevio.chow.entity.HouseTypeEntity;
import com.dalmevio.chow.entity.NewHomeDetailEntity;
import com.dalmevio.chow.entity.NewHouseDetailEntity;
import com.dalmevio.chow.entity.PhotoNewEntity;
import com.dalmevio.chow.entity.RoomImageEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.adapter.GalleryAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房详情
 */
public class NewHouseDetailActivity extends BaseActivity<SingleControl> {

    /**
     * These views are filled by NewHouseDetailActivity$$ViewInjector in onCreate. They are
     * package-private so that class can assign them directly.
     */
    TextView arrowLeftText;
    RelativeLayout backLayout;
    TextView titleText;
    ImageView collectionIcon;
    LinearLayout topLayout;
    CircleImageView agentPhoto;
    LinearLayout photoLayout;
    TextView agentNameText;
    TextView agentTelText;
    ImageView zanIcon;
    ImageView chatIcon;
    ImageView callIcon;
    LinearLayout menuLayout;
    LinearLayout bottomLayout;
    ViewPager imagesPager;
    TextView noDataText;
    TextView imageDescText;
    TextView imageTypeText;
    RelativeLayout imageBackground;
    TextView houseTitleText;
    TextView priceText;
    TextView tagAText;
    TextView tagBText;
    TextView tagCText;
    TextView tagDText;
    TextView tagEText;
    ImageView calculatorIcon;
    RelativeLayout topTitleLayoutPlaceholder;
    TextView addressText;
    TextView preferentialText;
    TextView unknownText;
    TextView mainHouseTypeText;
    LinearLayout houseContainer;
    LinearLayout houseInfoLayout;
    TextView mapTitleText;
    MapView mapView;
    View addressDivider;
    View preferentialDivider;
    View unknownDivider;
    Button mapButton;
    LinearLayout houseTypeLayout;
    RecyclerView houseTypeRecycler;

    /**
     * A fresh adapter replaces this one on every load that has at least one room image.
     */
    private myPagerAdapter imagePagerAdapter;
    /**
     * Created anew on each load that returns at least one house type.
     */
    private GalleryAdapter galleryAdapter;
    /**
     * Read from the intent extra "id" and passed unchanged to every load and favorite request.
     */
    private String houseId;
    /**
     * Set only in getNewHouseDetailCallBack. myPagerAdapter reads it without a null check, so it
     * depends on the first load having finished.
     */
    NewHouseDetailEntity newHouseDetail;

    /**
     * Centers the embedded map on the community's point at zoom 18, with one marker and all
     * gestures off. It also points the map button at the full map screen. Latitude and longitude
     * arrive as strings and must parse as doubles. A null communityInfo leaves the map and the
     * button as they were.
     */
    private void showCommunityMap(final CommunityInfoEntity communityInfo) {
        if (communityInfo != null) {
            BaiduMap mBaiduMap = mapView.getMap();
            UiSettings mapUiSettings = mBaiduMap.getUiSettings();
            //设置地图手势是否生效
            mapUiSettings.setAllGesturesEnabled(false);

            LatLng p = new LatLng(Double.parseDouble(communityInfo.getLatitude()), Double.parseDouble(communityInfo.getLongitude()));
            MapStatus mMapStatus = new MapStatus.Builder().target(p).zoom(18).build();
            BitmapDescriptor bitmap01 = BitmapDescriptorFactory.fromResource(R.drawable.marker);
            OverlayOptions option01 = new MarkerOptions().position(p).icon(bitmap01);
            // Old overlays are cleared first, so a refresh after a favorite change leaves a
            // single marker at the point.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(option01);
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);

            mapView.showZoomControls(false);

            mapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NavigateManager gets the raw strings in longitude-then-latitude order, the
                    // reverse of the LatLng built above.
                    NavigateManager.gotoBaiduMapActivity(NewHouseDetailActivity.this, "位置及周边", communityInfo.getLongitude(), communityInfo.getLatitude());
                }
            });

        }
    }

    /**
     * Fills everything that comes from the newhouse part of the detail: favorite icon, title, the
     * address, preferential and main-type block, price, tags, agent bar and extra info rows. It
     * runs on every load, so it is also what updates the favorite icon after a toggle.
     */
    private void bindHouseDetail(final NewHomeDetailEntity detail) {

        // if_favorite is compared as a string and must not be null. "0" and "1" each pick one of
        // the two icons, and any other value keeps the current icon.
        if (detail.getIf_favorite().equals("0")) {
            collectionIcon.setImageResource(R.drawable.collection);
        } else if (detail.getIf_favorite().equals("1")) {
            collectionIcon.setImageResource(R.drawable.collection_r);
        }
        houseTitleText.setText(detail.getTitle());

        // 地址、优惠信息、主力户型：某项不存在时，相应的文字和分割线都不显示
        unknownText.setVisibility(View.GONE);
        // The container is shown when at least one of the three values is non-empty. For example,
        // address "A", an empty preferential and a null main type keep it visible with only the
        // address line.
        if ((detail.getAddress() != null && !detail.getAddress().equals("")) ||
                (detail.getPreferential() != null && !detail.getPreferential().equals(""))
                || (detail.getMain_house_type() != null && !detail.getMain_house_type().equals(""))) {
            houseContainer.setVisibility(View.VISIBLE);
        } else
            houseContainer.setVisibility(View.GONE);
        if (detail.getAddress() != null && !detail.getAddress().equals("")) {
            addressText.setText(detail.getAddress());
        } else {
            addressText.setVisibility(View.GONE);
            addressDivider.setVisibility(View.GONE);
        }
        if (detail.getPreferential() != null && !detail.getPreferential().equals("")) {
            preferentialText.setText(detail.getPreferential());
        } else {
            // A missing preferential hides its own divider and also unknownDivider, the divider
            // paired with the unknown row that is hidden above.
            preferentialText.setVisibility(View.GONE);
            preferentialDivider.setVisibility(View.GONE);
            unknownDivider.setVisibility(View.GONE);
        }
        if (detail.getMain_house_type() != null && !detail.getMain_house_type().equals("")) {
            mainHouseTypeText.setText(detail.getMain_house_type());
        } else
            mainHouseTypeText.setVisibility(View.GONE);

        // The price text is unit_pay followed by the per-square-meter unit, so "12000" becomes
        // "12000元/㎡". An empty or null value leaves the text from the layout.
        if (detail.getUnit_pay() != null && !detail.getUnit_pay().equals("")) {
            priceText.setText(detail.getUnit_pay() + "元/㎡");
        }

        // Each tag's desc is matched against five string resources. A match shows the fixed
        // TextView for that kind, with the tag's text and color, and tags that match none are
        // skipped. The color string goes through Color.parseColor, so it must be a form that
        // method accepts, such as "#FF6600".
        if (detail.getTag() != null) {
            for (int i = 0; i < detail.getTag().size(); i++) {
                if (detail.getTag().get(i).getDesc().equals(getString(R.string.manerweiyi))) {
                    tagAText.setVisibility(View.VISIBLE);
                    tagAText.setText(detail.getTag().get(i).getDesc());
                    tagAText.setTextColor(Color.parseColor(detail.getTag().get(i).getColor()));
                } else if (detail.getTag().get(i).getDesc().equals(getString(R.string.schoolDistrict))) {
                    tagBText.setVisibility(View.VISIBLE);
                    tagBText.setText(detail.getTag().get(i).getDesc());
                    tagBText.setTextColor(Color.parseColor(detail.getTag().get(i).getColor()));
                } else if (detail.getTag().get(i).getDesc().equals(getString(R.string.subway))) {
                    tagCText.setVisibility(View.VISIBLE);
                    tagCText.setText(detail.getTag().get(i).getDesc());
                    tagCText.setTextColor(Color.parseColor(detail.getTag().get(i).getColor()));
                } else if (detail.getTag().get(i).getDesc().equals(getString(R.string.exclusive))) {
                    tagDText.setVisibility(View.VISIBLE);
                    tagDText.setText(detail.getTag().get(i).getDesc());
                    tagDText.setTextColor(Color.parseColor(detail.getTag().get(i).getColor()));
                } else if (detail.getTag().get(i).getDesc().equals(getString(R.string.key))) {
                    tagEText.setVisibility(View.VISIBLE);
                    tagEText.setText(detail.getTag().get(i).getDesc());
                    tagEText.setTextColor(Color.parseColor(detail.getTag().get(i).getColor()));
                }
            }
        }

        // The agent bar is shown only when userInfo exists and its id, parsed as an int, is above
        // 0; an id of "0" hides bottomLayout instead. The id string must be numeric for parseInt.
        if (detail.getUserInfo() != null && Integer.parseInt(detail.getUserInfo().getId()) > 0) {
            ImageLoader.getInstance().displayImage(detail.getUserInfo().getAvatar(), agentPhoto);
            agentNameText.setText(detail.getUserInfo().getUsername());
            agentTelText.setText(detail.getUserInfo().getTel());
            zanIcon.setVisibility(View.GONE);

            // ACTION_CALL dials at once rather than opening the dialer, which on Android needs the
            // CALL_PHONE permission. A null or empty phone number shows a toast instead.
            callIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detail.getUserInfo().getTel() != null && !detail.getUserInfo().getTel().equals("")) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detail.getUserInfo().getTel()));
                        NewHouseDetailActivity.this.startActivity(intent);
                    } else {
                        Toast.makeText(NewHouseDetailActivity.this, "经纪人没有留下联系方式", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Opens a chat with the agent, passing the IM target, phone, name and avatar in a new
            // UserEntity.
            chatIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEntity userEntity = new UserEntity();
                    userEntity.setTarget(detail.getUserInfo().getIm());
                    userEntity.setUser_tel(detail.getUserInfo().getTel());
                    userEntity.setNickname(detail.getUserInfo().getUsername());
                    userEntity.setImg(detail.getUserInfo().getAvatar());
                    NavigateManager.Chat.gotoChat(NewHouseDetailActivity.this, userEntity);
                }
            });

        } else
            bottomLayout.setVisibility(View.GONE);

        // houseInfoLayout is cleared before rows are appended, so a refresh, such as after a
        // favorite toggle, does not add a second copy of every row.
        if (detail.getExtra() != null) {
            houseInfoLayout.removeAllViews();


            // Each extra entry becomes one row from layout_doubletext. Type 1 fills text01 as
            // "key1:value1" and hides text02, type 2 fills both, and any other type adds no row.
            // With three entries of types 1, 2 and 1, there are three rows, and the divider shows
            // under the first two only.
            for (int i = 0; i < detail.getExtra().size(); i++) {
                // type = 1, 只有 1 个字段描述
                if (detail.getExtra().get(i).getType() == 1) {
                    // Rows are inflated without a parent and then appended to houseInfoLayout in
                    // list order.
                    View child01 = LayoutInflater.from(this).inflate(R.layout.layout_doubletext, null);
                    TextView textTv01 = (TextView) child01.findViewById(R.id.text01);
                    TextView textTv02 = (TextView) child01.findViewById(R.id.text02);
                    View fl = child01.findViewById(R.id.view_flag);
                    // 隐藏最后一条 item 的分割线
                    if (i == detail.getExtra().size() - 1) {
                        fl.setVisibility(View.GONE);
                    } else {
                        fl.setVisibility(View.VISIBLE);
                    }
                    textTv02.setVisibility(View.GONE);
                    textTv01.setText(detail.getExtra().get(i).getKey1() + ":" + detail.getExtra().get(i).getValue1());
                    houseInfoLayout.addView(child01);

                }
                // type = 2, 有 2 个字段描述
                else if (detail.getExtra().get(i).getType() == 2) {
                    View child02 = LayoutInflater.from(this).inflate(R.layout.layout_doubletext, null);
                    TextView textTv01 = (TextView) child02.findViewById(R.id.text01);
                    TextView textTv02 = (TextView) child02.findViewById(R.id.text02);
                    View fl = child02.findViewById(R.id.view_flag);
                    // 隐藏最后一条 item 的分割线
                    if (i == detail.getExtra().size() - 1) {
                        fl.setVisibility(View.GONE);
                    } else {
                        fl.setVisibility(View.VISIBLE);
                    }
                    textTv01.setText(detail.getExtra().get(i).getKey1() + ":" + detail.getExtra().get(i).getValue1());
                    textTv02.setText(detail.getExtra().get(i).getKey2() + ":" + detail.getExtra().get(i).getValue2());
                    houseInfoLayout.addView(child02);
                }
            }
        } else
            houseInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Feeds the horizontal house-type list and prepares the arguments for the full-screen image
     * viewer. A null or empty list hides the whole house-type section.
     */
    private void bindHouseTypes(final List<HouseTypeEntity> houseTypes) {
        if (houseTypes != null && houseTypes.size() > 0) {
            PhotoNewEntity photoEntity = new PhotoNewEntity();
            final ArrayList<String> photoList = new ArrayList<>();
            final ArrayList<String> imageTypes = new ArrayList<>();
            final ArrayList<PhotoNewEntity> photoEntities = new ArrayList<>();
            // All URLs go into one PhotoNewEntity, whose URL list is the shared photoList and
            // whose type ends up as the last entry's image type. For example, three entries with
            // image types a, b and c give three URLs, imageTypes [a, b, c] and a single entity of
            // type c.
            for (int i = 0; i < houseTypes.size(); i++) {
                photoList.add(houseTypes.get(i).getUrl());
                imageTypes.add(houseTypes.get(i).getImage_type());
                photoEntity.setPhoto_url(photoList);
                photoEntity.setType(houseTypes.get(i).getImage_type());
            }
            photoEntities.add(photoEntity);
            galleryAdapter = new GalleryAdapter(this, houseTypes);

            galleryAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {

                @Override
                public void onItemClick(View view, final int position) {
                    // The tapped index is both the viewer's start position in the URL list and the
                    // index used to pick the title from houseTypes, so the two lists must line up
                    // one to one.
                    Intent intent = new Intent(NewHouseDetailActivity.this, ImagePagerActivity.class);
                    // The image types go under the key "date", and the viewer must read them under
                    // that same key.
                    intent.putExtra("date", imageTypes);
                    intent.putExtra("list", photoEntities);
                    intent.putExtra("position", position);
                    intent.putExtra("title", houseTypes.get(position).getHouse_type());
                    startActivity(intent);
                    // On Android this call has to follow startActivity directly for the slide
                    // animations to apply to this transition.
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
            houseTypeRecycler.setAdapter(galleryAdapter);
        } else
            houseTypeLayout.setVisibility(View.GONE);
    }

    /**
     * Sets up the top photo pager and its "current/total" counter. With no images, the no-data
     * label shows and the image area is hidden.
     */
    private void bindRoomImages(final List<RoomImageEntity> roomImages) {
        if (roomImages != null && roomImages.size() > 0) {
            // The adapter reads its pages from newHouseDetail, not from roomImages. Both refer to
            // the same list when this is called from getNewHouseDetailCallBack, which sets the
            // field first.
            imagePagerAdapter = new myPagerAdapter();
            imagesPager.setAdapter(imagePagerAdapter);
            imageDescText.setText("1" + "/" + roomImages.size());
            imageTypeText.setText(roomImages.get(0).getImage_type());

            imagesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so selecting the third of five pages (position 2)
                    // shows "3/5" along with that image's type.
                    imageDescText.setText(position + 1 + "/" + roomImages.size());
                    imageTypeText.setText(roomImages.get(position).getImage_type());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            noDataText.setVisibility(View.VISIBLE);
            imageBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a confirmation and reloads the detail. Its callback binds the page again, and the
     * favorite icon then follows the new if_favorite value.
     */
    public void AddFavoriteCallBack() {
        TipDialog.onOKDialog(this, "关注成功");
        control.getNewHouseDetail(houseId);
    }

    /**
     * Uses the same reload as after adding, so the icon again follows whatever if_favorite the
     * reloaded detail holds.
     */
    public void cancelFavoriteCallBack() {
        TipDialog.onOKDialog(this, "取消成功");
        control.getNewHouseDetail(houseId);
    }

    /**
     * modelMap comes from the base class, and the cast assumes its entry under key 1 is a
     * NewHouseDetailEntity. The field is assigned before the bind steps because the pager adapter
     * created in bindRoomImages reads it.
     */
    public void getNewHouseDetailCallBack() {
        newHouseDetail = (NewHouseDetailEntity) modelMap.get(1);
        bindHouseDetail(newHouseDetail.getNewhouse());
        bindRoomImages(newHouseDetail.getNewhouseimage());
        showCommunityMap(newHouseDetail.getCommunityInfo());
        bindHouseTypes(newHouseDetail.getHousetype());
    }

    /**
     * Wires the parts of the screen that do not depend on loaded data: back, title, calculator
     * link, favorite toggle and the house-type list's horizontal layout. It must run after view
     * injection, and its layout manager has to be in place before bindHouseTypes gives the list an
     * adapter.
     */
    private void initBlackListManager() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zanIcon.setVisibility(View.GONE);
        titleText.setText("新房详情");
        calculatorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoWebViewActivity(NewHouseDetailActivity.this);
            }
        });

        collectionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a token, the user is sent to the login screen instead. A tap before the
                // first load finishes does nothing, and if_favorite values other than "0" and "1"
                // send no request. The icon only changes after the reload that follows a completed
                // request.
                if (UrlManager.checkToken()) {
                    if (newHouseDetail == null) {
                        return;
                    }
                    if (newHouseDetail.getNewhouse().getIf_favorite().equals("0")) {
                        control.AddFavorite(houseId, "new");
                    } else if (newHouseDetail.getNewhouse().getIf_favorite().equals("1")) {
                        control.cancelFavorite(houseId, "new");
                    }
                } else
                    NavigateManager.goToLoginActivity(NewHouseDetailActivity.this, -1);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        houseTypeRecycler.setLayoutManager(layoutManager);
        // setMinimumHeight takes pixels, so 180 is not scaled for screen density.
        houseTypeRecycler.setMinimumHeight(180);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view is set after the no-title request, which Android requires. It is also
        // set before injection, which looks the views up inside it.
        setContentView(R.layout.activity_newhousedetail);
        ButterKnife.inject(this);

        imagesPager.setFocusable(true);
        imagesPager.setFocusableInTouchMode(true);
        imagesPager.requestFocus();

        // A launch without an "id" extra leaves houseId null, and that null is passed to the load
        // request.
        houseId = getIntent().getStringExtra("id");
        // Handlers are wired before the first load is requested, so the favorite click's null
        // check on newHouseDetail covers the time until the data arrives.
        initBlackListManager();
        control.getNewHouseDetail(houseId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs its host to forward resume, pause and destroy; these three overrides
        // do that.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity itself pauses, and below it is destroyed before
        // super.onDestroy runs.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Builds one page per room image: an ImageView loaded from small_url that opens the full
     * viewer on tap. Its count and items read newHouseDetail directly, so an instance must only be
     * created after that field is set.
     */
    private class myPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return newHouseDetail.getNewhouseimage() != null ? newHouseDetail.getNewhouseimage().size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, 0, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoomImageEntity roomImage = newHouseDetail.getNewhouseimage().get(position);
            // Only small URLs beginning with "http" are passed to the loader as given.
            if (roomImage.getSmall_url().startsWith("http"))
                ImageLoader.getInstance().displayImage(roomImage.getSmall_url(), imageView);
            else
                ImageLoader.getInstance().displayImage("", imageView);
            // The view is added to the container here and removed in destroyItem. The same object
            // is returned as the page key, which isViewFromObject compares by identity.
            container.addView(imageView);

            PhotoNewEntity photoEntity = new PhotoNewEntity();
            final ArrayList<String> photoList = new ArrayList<>();
            final ArrayList<String> imageTypes = new ArrayList<>();
            final ArrayList<PhotoNewEntity> photoEntities = new ArrayList<>();
            // The viewer arguments are rebuilt from the full image list for every page created.
            // They use the url values rather than small_url, in one entity whose type is the last
            // image's type.
            for (int i = 0; i < newHouseDetail.getNewhouseimage().size(); i++) {
                photoList.add(newHouseDetail.getNewhouseimage().get(i).getUrl());
                imageTypes.add(newHouseDetail.getNewhouseimage().get(i).getImage_type());
                photoEntity.setPhoto_url(photoList);
                photoEntity.setType(newHouseDetail.getNewhouseimage().get(i).getImage_type());
            }
            photoEntities.add(photoEntity);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewHouseDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("date", imageTypes);
                    intent.putExtra("list", photoEntities);
                    // position is this page's own index, so the viewer opens on the tapped photo,
                    // under a fixed title.
                    intent.putExtra("position", position);
                    intent.putExtra("title", "图片浏览");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
            return imageView;
        }
    }
}
