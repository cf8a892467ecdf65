/*
 * Shows houses for sale or rent as markers on a Baidu map of the selected city. House data is
 * requested for the screen's corner coordinates through `control`, and callbacks that read the
 * results from modelMap redraw the markers. onCreate injects views, then calls initView (map
 * listeners), initFilterViews (filter bar), initMap (centering and location) and
 * initBlackListManager (filter data); later steps rely on baiduMap and filterButtonManager, which
 * earlier steps assign. Every finished map move goes through onMapStatusChangeFinish, which uses
 * zoom, pan distance and the userMoving/reloadAfterMove flags to decide whether to reload. Tapping
 * a marker either zooms in one level or selects a community, whose houses then appear in a panel
 * that slides up.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.APPConfigEntity;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.ErpHouseListEntity;
import com.dalmevio.chow.entity.NewMapOverlay;
import com.dalmevio.chow.entity.NewMapOverlayEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.FilterConfigEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.module.NewRadioButtonManager;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.shareprefrence.LocationSharedPreference;
import com.dalmevio.chow.ui.adapter.MapHouseListAdapter;
import com.dalmevio.chow.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.MapUtil;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.views.MyListView;
import com.dalmevio.chow.views.filter.TabFilterView;
import com.dalmevio.chow.views.filter.list.AbsDropFilter;
import com.dalmevio.chow.views.filter.list.AreaDropFilterView;
import com.dalmevio.chow.widget.TwoLevelLinear;

import java.util.List;
import java.util.Map;

/**
 * Geocoding results and filter-panel clicks arrive through the two interfaces. Each filter click
 * merges its selections into filterCondition and reruns applyFilter.
 */
public class NewMapHouseActivity extends BaseActivity<FilterControl> implements
        OnGetGeoCoderResultListener, OnFilterViewClickCallBack {

    LinearLayout backLayout;
    RadioButton radioSale;
    RadioButton radioRent;
    RadioGroup titleRadioGroup;
    MapView mapView;
    FrameLayout rootLayout;
    TextView communityNameView;
    TextView communityPriceView;
    FrameLayout containerLayout;
    LinearLayout communityListLayout;
    ImageView searchButton;
    ImageView nearbyButton;
    MyListView houseListView;
    ListView pullRefreshListView;
    FrameLayout listContainer;
    LinearLayout filterLayout;
    LinearLayout listLayout;
    /**
     * Center and zoom as of the last finished status change. zoom starts at 15 in initView and is
     * the zoom value sent with house requests.
     */
    LatLng center;
    float zoom;
    /**
     * Set to the center after each finished move, and to myLocation on the first handled location
     * fix.
     */
    LatLng lastTarget;
    /**
     * Center at the last pan-triggered reload. A pan reloads only once the center has moved close
     * to the view radius away from this point. It is first seeded with myLocation by the location
     * listener.
     */
    LatLng previousCenter;
    Community community;

    protected LinearLayout filterMapLayout;
    protected FrameLayout filterListContainer;
    protected TwoLevelLinear areaTwoLevelList;
    protected EFilterList filterList;
    /**
     * The community selected before the current one, and the current one. addOverlayMarkers draws
     * the former green and the latter red, then moves current into previous.
     */
    private NewMapOverlay previousOverlay;
    private NewMapOverlay currentOverlay;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private int screenHeight;
    /**
     * Position of the selected community. While it is non-null, getMapHouseCallBack re-adds the
     * selection markers after clearing the map, and a tap on empty map re-centers on it.
     */
    private LatLng selectedLatLng;
    private Community currentCommunity;
    private APPConfigEntity appConfig;
    private LatLng myLocation;
    private City currentCity;
    public MyLocationListener locationListener = new MyLocationListener();
    /**
     * Makes only the first handled location fix re-center the map.
     */
    private boolean firstLocate = true;
    private NewMapOverlayEntity mapOverlayEntity;
    /**
     * Zoom the app expects after its next move. animateToLatLng zooms to this value, and
     * onMapStatusChangeFinish compares the finished zoom against it to tell a pan from a zoom in
     * or out, then stores the finished zoom back into it.
     */
    float targetZoom = 15.0f;
    /**
     * Marker granularity, set here or from MapUtil.getTypeFromZoom. drawOverlays picks its marker
     * layout for "district", "community" and "region", and falls back to the plain marker drawable
     * for any other value.
     */
    String mapLevelType = "region";
    /**
     * viewRadius is the distance in meters from the screen's top-left corner to the map center,
     * recomputed on each finished move. searchRadius is 1.5 times that value as text; for example,
     * 2000 gives "3000.0m".
     */
    String searchRadius = "19990m";
    double viewRadius = 19990;
    double centerDistance = 0;
    /**
     * viewRadius from the previous finished move. A zoom-out that stays at the same level type
     * reloads only when the new radius exceeds this one.
     */
    double lastViewRadius = 0;
    /**
     * When this is false, the next status-change finish is treated as caused by the app (a marker
     * tap) rather than the user. That finish reloads only when reloadAfterMove is set, and flips
     * the flag back.
     */
    boolean userMoving = true;
    /**
     * Set by a marker tap that zooms the map. The next app-caused status finish clears it and
     * loads houses for the new bounds and zoom.
     */
    private boolean reloadAfterMove = false;
    private boolean showMyLocation = false;
    /**
     * Becomes true once a fix has triggered a house load. After that the location listener ignores
     * further fixes, and nearbyClick only moves the map while it is set.
     */
    private boolean locationReceived = false;
    private BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker);
    private GeoCoder geoCoder = null;
    private PoiSearch poiSearch = null;
    private String dealType = "sale";
    private MapHouseListAdapter houseListAdapter;
    private String cityName;
    private String cityLatitude;
    private String cityLongitude;
    /**
     * Collects filter selections across clicks through addFilterCondition. applyFilter reads every
     * entry and keeps the last value for each key.
     */
    protected FilterConditionEntity filterCondition = new FilterConditionEntity();
    private NewRadioButtonManager filterButtonManager;
    /**
     * Counts filter requests sent by applyFilter; onDestroy resets it to zero.
     */
    private int requestCount = 0;
    private boolean showDistrict = true;
    private FrameLayout moreListContainer;
    /**
     * Houses of the selected community, the same list given to the adapter. The list's item click
     * indexes into it by position.
     */
    List<ErpHouseListEntity> houseList;

    /**
     * Animates so the given point ends up above the map center. The point's screen position is
     * shifted down by half the screen height minus DisplayUtil.dip2px(this, 120) pixels, and that
     * lower point becomes the new center. For example, with a 1920px screen and a 360px offset,
     * the center moves 600px below the point, leaving the point about 360px from the top. The zoom
     * becomes targetZoom.
     */
    private void centerMapAbove(LatLng latLng) {
        Point posionPoint = baiduMap.getProjection().toScreenLocation(latLng);
        Point adjustPoint = new Point(posionPoint.x, posionPoint.y + screenHeight / 2 - DisplayUtil.dip2px(this, 120));
        animateToLatLng(baiduMap.getProjection().fromScreenLocation(adjustPoint));
    }

    /**
     * Marks a community as selected. It redraws the selection markers and re-centers the map above
     * the community. It titles the panel with the name, adding the count in parentheses unless
     * IsNullOrEmpty.isEmptyZero reports it as empty or zero. Finally it requests that community's
     * houses for the current city and deal type.
     */
    private void showCommunity(LatLng latLng, String id, String name, String houseCount) {
        currentOverlay = new NewMapOverlay();
        currentOverlay.setId(id);
        currentOverlay.setLatitude(latLng.latitude + "");
        currentOverlay.setLongitude(latLng.longitude + "");
        currentOverlay.setName(name);
        currentOverlay.setHouse_count(houseCount);
        addOverlayMarkers(previousOverlay, currentOverlay);
        selectedLatLng = latLng;
        currentCommunity = new Community();
        currentCommunity.setCommunity_id(id);
        centerMapAbove(selectedLatLng);

        if (IsNullOrEmpty.isEmptyZero(houseCount)) {
            communityNameView.setText(name);
        } else {
            communityNameView.setText(name + " (" + houseCount + "套)");
        }


        // The panel slides in only when it is hidden and the count is a positive integer.
        // houseCount must be an integer string here, because Integer.parseInt is applied to it.
        if (communityListLayout.getVisibility() != View.VISIBLE && Integer.parseInt(currentOverlay.getHouse_count()) > 0) {
            communityListLayout.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInUp).duration(500).playOn(communityListLayout);
        }

        control.getCommunityMapHouseList(currentCity.getId(),currentOverlay.getId(),dealType);

    }

    /**
     * Draws the previous selection, when there is one, with the green community layout, and the
     * current one with the red layout. Each is drawn as a view rendered to a bitmap and carries
     * its overlay under "extra", so a marker tap can read it back. Both coordinate strings must
     * parse as doubles.
     */
    private void addOverlayMarkers(NewMapOverlay first, NewMapOverlay second) {


        Bundle firstBundle = new Bundle();
        Bundle secondBundle = new Bundle();
        LatLng nextLatLng;

        if (first != null) {
            firstBundle.putSerializable("extra", first);
            View firstView = LayoutInflater.from(this).inflate(R.layout.map_green_community_layout, null);
            ((TextView) firstView.findViewById(R.id.title)).setText(first.getName() + " " + first.getHouse_count());
            Bitmap firstBitmap = MapUtil.getViewBitmap(firstView);
            BitmapDescriptor firstDescriptor;
            firstDescriptor = BitmapDescriptorFactory.fromBitmap(firstBitmap);
            nextLatLng = new LatLng(Double.parseDouble(first.getLatitude()),
                    Double.parseDouble(first.getLongitude()));
            OverlayOptions nextOption = new MarkerOptions().position(nextLatLng)

                    .icon(firstDescriptor)
                    .title(first.getName())
                    .extraInfo(firstBundle);
            baiduMap.addOverlay(nextOption);
        }

        secondBundle.putSerializable("extra", second);

        View secondView = LayoutInflater.from(this).inflate(R.layout.map_red_layout, null);
        ((TextView) secondView.findViewById(R.id.title)).setText(second.getName() + " " + second.getHouse_count());
        Bitmap secondBitmap = MapUtil.getViewBitmap(secondView);
        BitmapDescriptor secondDescriptor;
        secondDescriptor = BitmapDescriptorFactory.fromBitmap(secondBitmap);
        nextLatLng = new LatLng(Double.parseDouble(second.getLatitude()),
                Double.parseDouble(second.getLongitude()));
        OverlayOptions nextOption = new MarkerOptions().position(nextLatLng)
                .icon(secondDescriptor)
                .title(second.getName())
                .extraInfo(secondBundle);
        baiduMap.addOverlay(nextOption);

        // Moving second into previousOverlay makes the community selected now turn green at the
        // next selection.
        previousOverlay = second;
    }


    /**
     * Turns filterCondition into request parameters. Each recognised key fills one string, a later
     * entry with the same key overrides an earlier one, and unknown keys are skipped. Values never
     * set stay empty strings.
     */
    private void applyFilter(FilterConditionEntity filterCondition) {
        String bizAreaId = "";
        String district = "";
        String position = "";
        String salePrice = "";
        String roomCount = "";
        String areaLevel = "";
        String lng = "";
        String lat = "";
        if ((filterCondition.getmFilterListConditions() != null && filterCondition.getmFilterListConditions().size() > 0)) {
            for (int i = 0; i < filterCondition.getmFilterListConditions().size(); i++) {
                if (filterCondition.getmFilterListConditions().get(i).getKey().equals("district_id")
                        && filterCondition.getmFilterListConditions().get(i).getValue() != null) {
                    district = "" + filterCondition.getmFilterListConditions().get(i).getValue();
                }
                if (filterCondition.getmFilterListConditions().get(i).getKey().equals("biz_area_id")
                        && filterCondition.getmFilterListConditions().get(i).getValue() != null) {
                    bizAreaId = "" + filterCondition.getmFilterListConditions().get(i).getValue();

                }
                if (filterCondition.getmFilterListConditions().get(i).getKey().equals("building_area")
                        && filterCondition.getmFilterListConditions().get(i).getValue() != null) {
                    areaLevel = "" + filterCondition.getmFilterListConditions().get(i).getValue();
                }
                if (filterCondition.getmFilterListConditions().get(i).getKey().equals("room_count")
                        && filterCondition.getmFilterListConditions().get(i).getValue() != null) {
                    roomCount = "" + filterCondition.getmFilterListConditions().get(i).getValue();
                }
                if (filterCondition.getmFilterListConditions().get(i).getKey().equals("sale_price")
                        && filterCondition.getmFilterListConditions().get(i).getValue() != null) {
                    salePrice = "" + filterCondition.getmFilterListConditions().get(i).getValue();
                }
                if (filterCondition.getmFilterListConditions().get(i).getKey().equals("position")
                        && filterCondition.getmFilterListConditions().get(i).getValue() != null) {
                    // position holds "lng,lat". For example, "121.5,31.2" gives lng "121.5" and
                    // lat "31.2", and those two values are sent below as both corners of the area.
                    position = "" + filterCondition.getmFilterListConditions().get(i).getValue();
                    String[] positionItem = position.split(",");
                    lng = positionItem[0];
                    lat = positionItem[1];
                }
            }
        }

        // Unlike the bounds-based getMapHouse reloads, this request carries the filter values.
        // Without a position filter, both corners are sent as empty strings.
        control.getFilterMapHouse(dealType, lng + "", lat + "", lng + "", lat + "", zoom + "", bizAreaId, areaLevel, district, roomCount, salePrice, true, false);

        requestCount++;


    }

    private void fillFilterConfig(FilterConfigEntity filterConfigEntity) {
        List<List> filterList = buildFilterList(this.filterList, filterConfigEntity);
        filterButtonManager.fillFilterData(filterList);
    }

    private void fillDistricts(List<District> districts) {
        filterButtonManager.fillDistrictData(districts, false);
    }


    /**
     * Clears the map first, so an empty or null list leaves no markers at all. Each overlay
     * becomes a marker with its overlay stored under "extra". "district" and "region" show the
     * name above the count, "community" shows "name count" on one line, and other levels use the
     * plain marker drawable.
     */
    private void drawOverlays(List<NewMapOverlay> overlays, boolean hasCurrentLocation) {

        baiduMap.clear();
        Bitmap viewBitmap;
        if (overlays == null || overlays.size() <= 0) {
            return;
        }
        int size = overlays.size();
        for (int i = 0; i < size; i++) {
            Bundle bundle = new Bundle();

            NewMapOverlay mapOverlay = overlays.get(i);
            bundle.putSerializable("extra", mapOverlay);
            View view;
            BitmapDescriptor descriptor;

            switch (mapLevelType) {
                case "district":
                    view = LayoutInflater.from(this).inflate(R.layout.map_green_layout, null);
                    ((TextView) view.findViewById(R.id.title)).setText(mapOverlay.getName());
                    ((TextView) view.findViewById(R.id.number)).setText(mapOverlay.getHouse_count() + "");
                    viewBitmap = MapUtil.getViewBitmap(view);
                    descriptor = BitmapDescriptorFactory.fromBitmap(viewBitmap);
                    break;
                case "community":

                    view = LayoutInflater.from(this).inflate(R.layout.map_green_community_layout, null);
                    ((TextView) view.findViewById(R.id.title)).setText(mapOverlay.getName() + " " + mapOverlay.getHouse_count());
                    viewBitmap = MapUtil.getViewBitmap(view);
                    descriptor = BitmapDescriptorFactory.fromBitmap(viewBitmap);
                    break;
                case "region":
                    view = LayoutInflater.from(this).inflate(R.layout.map_green_layout, null);
                    ((TextView) view.findViewById(R.id.title)).setText(mapOverlay.getName());
                    ((TextView) view.findViewById(R.id.number)).setText(mapOverlay.getHouse_count() + "");
                    viewBitmap = MapUtil.getViewBitmap(view);
                    descriptor = BitmapDescriptorFactory.fromBitmap(viewBitmap);
                    break;
                default:

                    descriptor = BitmapDescriptorFactory.fromResource(R.drawable.marker);
                    break;
            }



            // Every overlay is added unless the level is "community" and hasCurrentLocation is
            // true. In that case only the overlay whose coordinate strings equal those of
            // community is drawn. getMapHouseCallBack passes false, so it draws them all.
            if (!mapLevelType.equals("community") || !hasCurrentLocation ||
                    (hasCurrentLocation && mapOverlay.getLongitude().equals(community.getLongitude()) && mapOverlay.getLatitude().equals(community.getLatitude()))) {
                LatLng latLng = new LatLng(Double.parseDouble(mapOverlay.getLatitude()),
                        Double.parseDouble(mapOverlay.getLongitude()));

                OverlayOptions mOverlayOption = new MarkerOptions()
                        .position(latLng)
                        .icon(descriptor)
                        .title(mapOverlay.getName())
                        .extraInfo(bundle);
                baiduMap.addOverlay(mOverlayOption);
            }
        }
    }

    /**
     * Zooms to targetZoom, so callers set targetZoom before calling. The finished animation
     * arrives in onMapStatusChangeFinish.
     */
    private void animateToLatLng(LatLng latLng) {
        MapStatusUpdate mapHouseStatusUpdate = MapStatusUpdateFactory
                //傳入中心座標
                .newLatLngZoom(latLng, targetZoom);
        baiduMap.animateMapStatus(mapHouseStatusUpdate);
    }

    /**
     * Requests the filter settings for the saved city, sends a first filtered house request with
     * whatever filterCondition holds, and loads districts when showDistrict is set.
     */
    private void initBlackListManager() {
        City city = SpUtil.getSelectedCity(this);
        control.getFilterConfig(city);
        applyFilter(filterCondition);
        if (showDistrict) {
            control.loadDistrict(city);
        }

    }


    /**
     * Converts the screen's bottom-left pixel to a map coordinate. It uses the full display size
     * rather than the map view's size. This method and getTopRightLatLng give the bounds sent with
     * each getMapHouse call.
     */
    private LatLng getBottomLeftLatLng() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        Point p = new Point();
        p.x = 0;
        p.y = dm.heightPixels; //y轴值在屏幕最下端
        LatLng latlngLeftBottom = mapView.getMap().getProjection().fromScreenLocation(p);//地图左下角经纬度坐标
        return latlngLeftBottom;
    }

    /**
     * Counterpart of getBottomLeftLatLng for the pixel (display width, 0).
     */
    private LatLng getTopRightLatLng() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        Point p = new Point();
        p.x = dm.widthPixels; //x轴值在屏幕最右边
        p.y = 0;
        LatLng latlngRightTop = mapView.getMap().getProjection().fromScreenLocation(p);//地图右上角经纬度坐标
        return latlngRightTop;
    }

    /**
     * Makes the filter stubs visible before looking up their views. It then gives the filter bar,
     * its drop-down container and fl_list_containernew (the same view the injector binds to
     * listContainer) to a NewRadioButtonManager, and the filter starts hidden. It must run before
     * anything that uses filterButtonManager.
     */
    private void initFilterViews() {
        findViewById(R.id.stub_rg_filter).setVisibility(View.VISIBLE);
        filterMapLayout = (LinearLayout) findViewById(R.id.rg_filtermap);
        findViewById(R.id.stub_rg_filter_list).setVisibility(View.VISIBLE);
        filterListContainer = (FrameLayout) findViewById(R.id.fl_filter_list_container);
        moreListContainer = (FrameLayout) findViewById(R.id.fl_list_containernew);
        filterListContainer.setBackgroundColor(Color.TRANSPARENT);
        filterButtonManager = new NewRadioButtonManager(filterMapLayout, filterListContainer, moreListContainer, this);
        filterButtonManager.initFilterListViewStatus();
        hideFilter();
    }


    /**
     * Hides the first ZoomControls child of the map view; the loop stops at that child.
     */
    private void hideZoomControls() {
        int childCount = mapView.getChildCount();
        View zoom = null;
        for (int i = 0; i < childCount; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        //隐藏百度地图上的那个放大缩小
        zoom.setVisibility(View.GONE);
    }


    /**
     * Builds the filter tabs for the current filterList and registers this activity for their
     * clicks. It then keeps the two-level list of the first AreaDropFilterView found in the map's
     * iteration order, so onDestroy can reset it. Because this runs on each onResume, a deal-type
     * switch changes the tabs only from the next resume.
     */
    private void bindAreaFilter() {


        Map<TabFilterView, AbsDropFilter> tabWithListMap = filterList.getTabWithListMap(this);
        filterButtonManager.fillFilterViewV3(tabWithListMap, this);
        filterButtonManager.setFilterExecuteListener(this);

        for (TabFilterView map : tabWithListMap.keySet()) {
            AbsDropFilter absDropFilter = tabWithListMap.get(map);
            if (absDropFilter instanceof AreaDropFilterView) {
                areaTwoLevelList = ((AreaDropFilterView) absDropFilter).getLvTwoLevelList();
                break;
            }
        }


    }

    protected List<List> buildFilterList(EFilterList filterList, FilterConfigEntity filterConfigEntity) {
        return filterList.getListFilterList(filterConfigEntity, filterList, null);
    }

    /**
     * Adds a marker at myLocation only when showMyLocation is true.
     */
    public void addMyLocation() {
        if (showMyLocation) {
            OverlayOptions option = new MarkerOptions().position(myLocation).icon(myLocationIcon);
            baiduMap.addOverlay(option);
        }
    }

    /**
     * Reruns initMap for each city that the app config flags with is_current "1", using its
     * coordinates. initMap stops or destroys the previous location client and geocoders first, so
     * these runs do not stack them.
     */
    public void getAPPConfigCallBack() {
        appConfig = modelMap.get("appConfig");
        if (appConfig.getCity_list() != null && appConfig.getCity_list().size() > 0) {
            for (int i = 0; i < appConfig.getCity_list().size(); i++) {
                if (appConfig.getCity_list().get(i).getIs_current().equals("1")) {
                    cityName = appConfig.getCity_list().get(i).getName();
                    cityLatitude = appConfig.getCity_list().get(i).getLatitude();
                    cityLongitude = appConfig.getCity_list().get(i).getLongitude();
                    initMap();
                }
            }
        }
    }


    /**
     * Reads the community's houses from modelMap under GInteger(1) and replaces the list adapter.
     * The same list is kept in houseList for the item click.
     */
    public void getCommunityMapHouseSuccess() {


        houseList = modelMap.getList(new ModelMap.GInteger(1));
        houseListAdapter = new MapHouseListAdapter(this, houseList, true);
        houseListView.setAdapter(houseListAdapter);


    }

    public void getDistrictsFromLocalCallBack() {
        if (showDistrict) {
            List<District> districts = modelMap.getList("districts");
            fillDistricts(districts);
        }
    }

    public void getFilterConfigLocalCallBack() {
        FilterConfigEntity configEntity = modelMap.get("filterConfigEntity");
        fillFilterConfig(configEntity);
    }

    /**
     * After the filter config, this network callback also fills districts when showDistrict is
     * set. The local callback above leaves districts to getDistrictsFromLocalCallBack.
     */
    public void getFilterConfigNetCallBack() {
        FilterConfigEntity configEntity = modelMap.get("filterConfigEntity");
        fillFilterConfig(configEntity);
        if (showDistrict) {
            List<District> districts = modelMap.getList("districts");
            fillDistricts(districts);
        }
    }

    /**
     * Replaces all markers with the newly loaded overlays. On API 18 and above, the map view's own
     * view overlay (View.getOverlay, which exists from that level) is cleared too. Clearing also
     * removes the selection markers, so they are redrawn while a community is selected.
     */
    public void getMapHouseCallBack() {


        mapOverlayEntity = modelMap.get(1);
        baiduMap.clear();
        if (Build.VERSION.SDK_INT >= 18) {
            mapView.getOverlay().clear();
        }
        drawOverlays(mapOverlayEntity.getData(), false);
        if (selectedLatLng != null) {
            addOverlayMarkers(previousOverlay, currentOverlay);
        }
    }

    public void hideFilter() {
        listLayout.setVisibility(View.GONE);
        filterButtonManager.hideFilter();
    }

    public void hideTabContiner() {
        filterButtonManager.hideTableFilter();
    }

    public void inMoreViewAndBack() {
        filterButtonManager.resetMore();
    }

    /**
     * Centers on the configured city at zoom 15, or on a fixed coordinate when either coordinate
     * string is null. It then recreates the location client, geocoder and POI search. Any existing
     * ones are stopped or destroyed first, because getAPPConfigCallBack can call this again after
     * onCreate has.
     */
    public void initMap() {
        if (cityLatitude != null && cityLongitude != null) {
            myLocation = new LatLng(Double.valueOf(cityLatitude), Double.valueOf(cityLongitude));
        } else {
            myLocation = new LatLng(Double.valueOf("39.915112"), Double.valueOf("116.403963"));
        }
        targetZoom = 15;
        MapStatusUpdate initMap = MapStatusUpdateFactory.newLatLngZoom(myLocation, targetZoom);
        //进行动画移动到目标中心
        baiduMap.animateMapStatus(initMap);
        baiduMap.clear();

        baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        poiSearch = PoiSearch.newInstance();

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);

        geoCoder.setOnGetGeoCodeResultListener(this);

        LocationClientOption option = new
                LocationClientOption();
        // Fixes come in bd09ll coordinates and are requested every 1000 ms. MyLocationListener
        // stops the client after a fix inside the current city.
        option.setOpenGps(true); //打开GPS
        option.setCoorType("bd09ll"); //设置坐标类型
        option.setScanSpan(1000);
        locationClient.setLocOption(option);

        locationClient.start();
        locationClient.requestLocation();
        hideZoomControls();
    }

    /**
     * Gets the map, records the screen height used by centerMapAbove, and installs the status,
     * touch, click and marker listeners. It must run before initMap, which uses baiduMap.
     */
    public void initView() {
        zoom = 15;
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {

            }

            @Override
            public void onMapStatusChange(MapStatus status) {

            }

            // Records center and zoom, derives the view radius, then decides whether to reload
            // houses for the screen corners. User moves are compared against targetZoom. App moves
            // (userMoving false) reload only when reloadAfterMove is set.
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                center = status.target;
                zoom = status.zoom;
                if (center != null) {

                }
                Point screenPoint = new Point(0, 0);
                LatLng topLeft = baiduMap.getProjection().fromScreenLocation(screenPoint);
                viewRadius = DistanceUtil.getDistance(topLeft, center);
                searchRadius = (viewRadius * 1.5) + "m";

                if (userMoving) {
                    // An unchanged zoom means a pan, which reloads once the center has drifted far
                    // enough from previousCenter. With viewRadius 2000 m, a 1900 m pan gives 2090
                    // > 2000 and reloads, while a 1500 m pan gives 1650 and does not.
                    if (Math.abs(targetZoom - zoom) < 0.01) {
                        centerDistance = DistanceUtil.getDistance(previousCenter, center);
                        if (centerDistance * 1.1 > viewRadius) {

                            LatLng startLatLng = NewMapHouseActivity.this.getBottomLeftLatLng();
                            LatLng endLatLng = NewMapHouseActivity.this.getTopRightLatLng();
                            control.getMapHouse(dealType,
                                    startLatLng.longitude + "", startLatLng.latitude + "",
                                    endLatLng.longitude + "", endLatLng.latitude + "", zoom + "",
                                    true, false);
                            previousCenter = status.target;
                        }
                    } else if (targetZoom < zoom) {

                        // Zoomed in: reload only when the new zoom maps to another level type.
                        // Otherwise the markers already loaded cover the smaller view.
                        String newLevelType = MapUtil.getTypeFromZoom(zoom);

                        if (!newLevelType.equals(mapLevelType)) {
                            mapLevelType = newLevelType;
                            targetZoom = zoom;
                            LatLng startLatLng = NewMapHouseActivity.this.getBottomLeftLatLng();
                            LatLng endLatLng = NewMapHouseActivity.this.getTopRightLatLng();
                            control.getMapHouse(dealType,
                                    startLatLng.longitude + "", startLatLng.latitude + "",
                                    endLatLng.longitude + "", endLatLng.latitude + "", zoom + "",
                                    true, false);
                        }
                    } else {
                        // Zoomed out: a level change reloads. Within the same level, it reloads
                        // when the view radius grew since the last move, since more area is now
                        // visible.
                        String newLevelType = MapUtil.getTypeFromZoom(zoom);
                        if (!newLevelType.equals(mapLevelType)) {
                            mapLevelType = newLevelType;
                            targetZoom = zoom;
                            LatLng startLatLng = NewMapHouseActivity.this.getBottomLeftLatLng();
                            LatLng endLatLng = NewMapHouseActivity.this.getTopRightLatLng();
                            control.getMapHouse(dealType,
                                    startLatLng.longitude + "", startLatLng.latitude + "",
                                    endLatLng.longitude + "", endLatLng.latitude + "", zoom + "",
                                    true, false);
                        } else {
                            if (viewRadius > lastViewRadius) {
                                LatLng startLatLng = NewMapHouseActivity.this.getBottomLeftLatLng();
                                LatLng endLatLng = NewMapHouseActivity.this.getTopRightLatLng();
                                control.getMapHouse(dealType,
                                        startLatLng.longitude + "", startLatLng.latitude + "",
                                        endLatLng.longitude + "", endLatLng.latitude + "", zoom + "",
                                        true, false);

                            }

                        }
                    }


                    // Storing the finished zoom makes the next comparison relative to this move.
                    targetZoom = zoom;
                } else {
                    // This branch runs only with userMoving false, so the line sets it back to
                    // true for the moves that follow.
                    userMoving = userMoving ? false : true;
                    targetZoom = status.zoom;
                    if (reloadAfterMove) {
                        reloadAfterMove = false;
                        LatLng startLatLng = NewMapHouseActivity.this.getBottomLeftLatLng();
                        LatLng endLatLng = NewMapHouseActivity.this.getTopRightLatLng();
                        control.getMapHouse(dealType,
                                startLatLng.longitude + "", startLatLng.latitude + "",
                                endLatLng.longitude + "", endLatLng.latitude + "", zoom + "",
                                true, false);
                    }
                }

                lastTarget = status.target;
                lastViewRadius = viewRadius;

            }
        });

        // Any touch on the map hides the soft keyboard.
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                KeyBoardUtil.hideKeyboard(NewMapHouseActivity.this);
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map hides the community panel and re-centers on the selected
                // community at targetZoom.
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(communityListLayout);
                communityListLayout.setVisibility(View.GONE);
                animateToLatLng(selectedLatLng);

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker without extras returns false, so the map handles the tap itself. A
                // marker whose "extra" is missing is consumed with no action. Setting userMoving
                // to false marks the coming move as app-caused, so onMapStatusChangeFinish does
                // not treat it as a user pan.
                boolean result = false;
                LatLng lastLatLng = null;
                //获得marker中的数据
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {

                    NewMapOverlay mapOverlay = (NewMapOverlay) extraInfo.getSerializable("extra");

                    if (mapOverlay != null) {
                        userMoving = false;
                    } else {
                        return true;
                    }

                    // Zoom decides the action. At 17 and above, the tap selects the community.
                    // From 14 to under 17, it zooms to 17 at community level; below 14, it zooms
                    // to 14 at region level. For example, a tap at zoom 15.2 animates to 17, and
                    // houses reload when that move finishes.
                    if (mapOverlay.getName() != null && zoom >= 17) {


                        lastLatLng = marker.getPosition();

                        showCommunity(lastLatLng, mapOverlay.getId(), mapOverlay.getName(), mapOverlay.getHouse_count());


                    } else if (mapOverlay.getName() != null && zoom < 17 && zoom >= 14) {


                        targetZoom = 17;
                        mapLevelType = "community";
                        // Houses are loaded in onMapStatusChangeFinish once the move has ended,
                        // for the new bounds and zoom.
                        reloadAfterMove = true;
                        NewMapHouseActivity.this.animateToLatLng(marker.getPosition());


                    } else if (mapOverlay.getName() != null && zoom < 14) {


                        // targetZoom is set to 14 before the animation so the map zooms to it.
                        targetZoom = 14;
                        mapLevelType = "region";
                        reloadAfterMove = true;
                        NewMapHouseActivity.this.animateToLatLng(marker.getPosition());

                    }
                    result = true;
                }
                return result;
            }
        });

    }


    public void mapSearch() {
        NavigateManager.MapView.gotoMapFilterSearchActivity(this, EFilterList.TYPE_HOUSE_MAP,false);
    }

    /**
     * Until a fix has triggered a house load, this only shows a tip. After that, it jumps without
     * animation to the coordinates stored in LocationSharedPreference at zoom 15. That jump
     * reaches onMapStatusChangeFinish like any other move.
     */
    public void nearbyClick() {
        if (!locationReceived) {
            TipTool.onCreateToastDialog(this, "正在定位...");
        } else {
            LocationSharedPreference locationPref = this.getSharePrefence(LocationSharedPreference.class);
            myLocation = new LatLng(Double.valueOf(locationPref.latitude()), Double.valueOf(locationPref.longitude()));
            MapStatusUpdate moveMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(myLocation)
                    .zoom(15)
                    .build());
            //进行地图移动，无动画效果
            baiduMap.setMapStatus(moveMapStatusUpdate);
        }

    }

    @Override
    public void onClickMoreActionFilter(List<SelectionEntity[]> filters) {
        int size = filters.size();
        for (int i = 0; i < size; i++) {
            if (filters.get(i).length == 1) {
                filterCondition.addFilterCondition(filters.get(i)[0]);
            }
            if (filters.get(i).length == 2) {
                filterCondition.addFilterCondition(filters.get(i)[0]);
                filterCondition.addFilterCondition(filters.get(i)[1]);
            }
        }
        applyFilter(filterCondition);
        hideFilter();
    }

    @Override
    public void onClickPriceActionFilter(SelectionEntity filter) {
        // A null price selection leaves the filter and the panel unchanged.
        if (filter != null) {
            filterCondition.addFilterCondition(filter);
            applyFilter(filterCondition);
            hideFilter();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView. ButterKnife.inject has to run
        // before any bound field is used below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmaphouse);
        ButterKnife.inject(this);
        filterList = EFilterList.TYPE_HOUSE_ERP;
        currentCity = SpUtil.getSelectedCity(this);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewMapHouseActivity.this.finish();
            }
        });

        // The app config is requested before the map is set up. getAPPConfigCallBack may later
        // rerun initMap for the flagged city.
        control.getAPPConfig();

        initView();

        initFilterViews();

        initMap();

        initBlackListManager();

        // Switching tabs changes the deal type and filter list, then re-sends the filter request
        // with the existing conditions.
        titleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_0:
                        dealType = "sale";
                        filterList = EFilterList.TYPE_HOUSE_ERP;
                        break;
                    case R.id.radio_1:
                        dealType = "rent";
                        filterList = EFilterList.TYPE_HOUSE_RENT;
                        break;
                }
                applyFilter(filterCondition);
            }
        });
        houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes houseList, the list handed to the adapter in
                // getCommunityMapHouseSuccess.
                NavigateManager.gotoSecondHouseDetailActivity(NewMapHouseActivity.this,houseList.get(i).getId(),dealType);
            }
        });
    }


    /**
     * 搜索选中的小区（MainSearchFragment 地图模式返回 search_lat/search_lon）：放大到小区级别并选中它。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // search_lon is parsed as well, so both coordinates must be present. community_count goes
        // to showCommunity, which parses it as an integer.
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("search_lat") != null) {
            LatLng latLng = new LatLng(Double.parseDouble(data.getStringExtra("search_lat")),
                    Double.parseDouble(data.getStringExtra("search_lon")));
            targetZoom = 17;
            mapLevelType = "community";
            animateToLatLng(latLng);
            LatLng startLatLng = getBottomLeftLatLng();
            LatLng endLatLng = getTopRightLatLng();
            control.getMapHouse(dealType, startLatLng.longitude + "", startLatLng.latitude + "",
                    endLatLng.longitude + "", endLatLng.latitude + "", zoom + "", true, false);
            showCommunity(latLng, data.getStringExtra("community_id"), data.getStringExtra("community_name"),
                    data.getStringExtra("community_count"));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and releases the geocoder, POI search and map view before
        // super.onDestroy. The MapView needs its lifecycle calls forwarded, as onPause and
        // onResume also do. It also resets the area list's selection and empties the filter
        // containers.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        geoCoder.destroy();
        poiSearch.destroy();
        mapView.onDestroy();
        if (areaTwoLevelList != null) {
            areaTwoLevelList.resetAllStatus();
        }
        filterMapLayout.removeAllViews();
        filterListContainer.removeAllViews();
        requestCount = 0;
        super.onDestroy();
    }

    @Override
    public void onDistrictBizItemClicked(District district, BizArea bizArea) {
        // Adds the first entity of the district and the first entity of the business area. A
        // second business-area entity is added when warpEntitys returns two.
        filterCondition.addFilterCondition(district.warpEntity()[0]);
        filterCondition.addFilterCondition(bizArea.warpEntity()[0]);
        if (bizArea.warpEntitys().length == 2) {
            filterCondition.addFilterCondition(bizArea.warpEntity()[1]);
        }
        applyFilter(filterCondition);
        hideFilter();
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        // Moves the map without animation to the geocoded point; any exception from that move is
        // dropped.
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            try {
                baiduMap.setMapStatus(MapStatusUpdateFactory
                        .newLatLng(geoCodeResult.getLocation()));

            } catch (Exception e) {

            }

        }
    }


    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On success, geocodes the city and district name of the address, and that result arrives
        // in onGetGeoCodeResult (the listener registered in initMap). Otherwise it shows a
        // not-found toast.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            reverseGeoCodeResult.getPoiList();
            ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
            geoCoder.geocode(new GeoCodeOption().city(addressComponent.city).address(addressComponent.district));

        } else {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Handles location fixes until locationReceived is set. A fix only chooses the branch, by its
     * city name. The map centers on myLocation, the configured city point, not on the fix's own
     * coordinates.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location != null && mapView != null && !locationReceived) {

                // Seeding both fields with myLocation gives the first pan check in
                // onMapStatusChangeFinish a reference point.
                lastTarget = myLocation;
                previousCenter = myLocation;

                // A fix inside the current city zooms to targetZoom on the first fix, stops the
                // client and loads houses. A fix elsewhere zooms to 21 on the first fix and loads
                // houses without stopping the client, but the guard above ignores the fixes that
                // follow.
                if (location.getCity() != null && location.getCity().contains(currentCity.getName())) {
                    if (firstLocate) {
                        firstLocate = false;
                        MapStatusUpdate initMap = MapStatusUpdateFactory.newLatLngZoom(myLocation, targetZoom);
                        baiduMap.animateMapStatus(initMap);
                        baiduMap.clear();
                    }
                    addMyLocation();
                    locationClient.stop();
                    LatLng startLatLng = NewMapHouseActivity.this.getBottomLeftLatLng();
                    LatLng endLatLng = NewMapHouseActivity.this.getTopRightLatLng();
                    control.getMapHouse(dealType,
                            startLatLng.longitude + "", startLatLng.latitude + "",
                            endLatLng.longitude + "", endLatLng.latitude + "", zoom + "",
                            true, false);
                    locationReceived = true;
                } else {
                    if (firstLocate) {
                        firstLocate = false;
                        MapStatusUpdate initMap = MapStatusUpdateFactory.newLatLngZoom(myLocation, 21);
                        baiduMap.animateMapStatus(initMap);
                        baiduMap.clear();
                    }
                    LatLng startLatLng = NewMapHouseActivity.this.getBottomLeftLatLng();
                    LatLng endLatLng = NewMapHouseActivity.this.getTopRightLatLng();
                    control.getMapHouse(dealType,
                            startLatLng.longitude + "", startLatLng.latitude + "",
                            endLatLng.longitude + "", endLatLng.latitude + "", zoom + "",
                            true, false);
                    locationReceived = true;
                }
            }
        }

        public void onReceivePoi(BDLocation location) {

        }
    }


    @Override
    protected void onPause() {
        // Forwards pause to the map view before the activity pauses.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        // Rebinds the filter tabs on every resume, so a filterList changed by the deal-type tabs
        // takes effect here, and then shows the current filter list.
        bindAreaFilter();
        filterButtonManager.showCurrentFilterList();
        super.onResume();
    }

    public void resetMoreCondition() {
        filterButtonManager.resetMoreCondition();
    }

    public void showTabContiner() {
        filterButtonManager.showTableFilter();
    }
}
