/*
 * Shows a Baidu map centred on a community and marks nearby points of interest of one category
 * within 1000 metres of that centre. The centre comes from geocoding the city, district, business
 * area and community name read from the launching intent. onCreate reads those extras and calls
 * initView, which wires the map listeners and starts the geocode. Only a successful geocode sets
 * centerLatLng, marks search as ready and calls initMap, which creates the PoiSearch and runs the
 * first bus search. Each category button stores its category in currentCategory and searches
 * again, and onGetPoiResult redraws the map with that category's icon.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.MapUtil;
import com.dalmevio.chow.util.TipTool;

import java.util.List;

public class MapNearbyActivity extends BaseActivity<SingleControl> implements
        OnGetPoiSearchResultListener {
    MapView mapView;

    ImageView backButton;

    ImageView gotoListButton;

    RelativeLayout busIcon;

    RelativeLayout trainIcon;

    RelativeLayout schoolIcon;

    RelativeLayout shopIcon;
    RelativeLayout hospitalIcon;

    private BaiduMap baiduMap;
    private PoiSearch poiSearch = null;
    /**
     * Null until the geocode returns a location; searches, the centre marker and gotoList all
     * depend on it.
     */
    private LatLng centerLatLng = null;
    private String city,district,community,bizArea;
    /**
     * Category of the search last started; onGetPoiResult reads it to pick the marker icon. It
     * starts as the bus keyword to match the first search in initMap.
     */
    private String currentCategory = "公交";
    private GeoCoder geoCoder=null;
    /**
     * Set only once geocoding succeeds, just before initMap creates poiSearch; it guards
     * searchNearby and onDestroy so neither touches poiSearch while it is still null.
     */
    private boolean searchReady=false;

    /**
     * Builds the community centre marker from map_center_icon; onGetPoiResult adds it again after
     * every clear.
     */
    private OverlayOptions buildCenterMarker(LatLng latLng) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_center_icon);
        // 构建MarkerOption，用于在地图上添加标记
        OverlayOptions option = new MarkerOptions().position(latLng).icon(
                bitmap);
        return option;
    }

    /**
     * Resets all five category buttons to the normal background, then marks only the matching one
     * as pressed. A keyword outside the five leaves none pressed but is still stored in
     * currentCategory.
     */
    private void highlightCategory(String category) {
        busIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
        shopIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
        schoolIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
        hospitalIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
        trainIcon.setBackgroundResource(R.drawable.map_near_bk_normal);

        switch (category) {
            case "公交":
                busIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
            case "地铁":
                trainIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
            case "购物":
                shopIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
            case "学校":
                schoolIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
            case "医院":
                hospitalIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
                break;
            default:
                break;
        }
        currentCategory = category;
    }

    /**
     * Requests at most 10 points matching the keyword within 1000 metres of centerLatLng; results
     * arrive later in onGetPoiResult. Before geocoding succeeds the call does nothing, so a button
     * tap then only changes the highlight.
     */
    private void searchNearby(String category) {
        if(searchReady){
            poiSearch.searchNearby(new PoiNearbySearchOption().location(centerLatLng)
                    .keyword(category).radius(1000).pageCapacity(10));
        }
    }
    private void initBlackListManager(){
        searchReady=true;
    }
    /**
     * Looks through the children MapView adds to itself and hides the first ZoomControls found,
     * leaving zoom to gestures.
     */
    private void hideZoomControls() {
        int count = mapView.getChildCount();
        View zoom = null;
        for (int i = 0; i < count; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        zoom.setVisibility(View.GONE);
    }

    public void goBack() {
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void goToBus() {
        // Highlighting first sets currentCategory before the search, so the result is drawn with
        // this category's icon.
        highlightCategory("公交");
        searchNearby("公交");
    }

    public void goToHospital() {
        highlightCategory("医院");
        searchNearby("医院");
    }

    public void goToSchool() {
        highlightCategory("学校");
        searchNearby("学校");
    }

    public void goToShop() {
        highlightCategory("购物");
        searchNearby("购物");
    }

    public void goToTrain() {
        highlightCategory("地铁");
        searchNearby("地铁");
    }

    public void gotoList() {
        // Does nothing until geocoding has produced a centre, so the list screen only opens with
        // the located coordinates.
        if (centerLatLng != null)
            NavigateManager.MapView
                    .gotoNearbyListActivity(this, centerLatLng);
    }


    /**
     * Runs only after a successful geocode. The listener is registered before the first search so
     * its result comes back to this activity; the map then animates to zoom level 15 around the
     * centre.
     */
    public void initMap() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        searchNearby("公交");
        // 设置缩放级别
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(centerLatLng,
                15.0F);
        baiduMap.animateMapStatus(u);
        baiduMap.clear();
        hideZoomControls();
    }

    public void initView() {
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        geoCoder=GeoCoder.newInstance();

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {


            }
        });
        // Tapping any marker shows an info window holding its title, which onGetPoiResult sets to
        // the point's name, placed 47 pixels above the marker position. Returning true consumes
        // the tap.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                View view = LayoutInflater.from(MapNearbyActivity.this).inflate(R.layout.map_red_layout_with_route,null);
                ((TextView) view.findViewById(R.id.title)).setText(marker.getTitle());
                InfoWindow infoWindow = new InfoWindow(view, marker.getPosition(), -47);
                baiduMap.showInfoWindow(infoWindow);
                return true;
            }
        });


        // Handles the geocode started below: a null or failed result shows a toast, a result
        // without a location shows a tip dialog, and only a located result sets the centre and
        // starts the map.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if(geoCodeResult==null||geoCodeResult.error!= SearchResult.ERRORNO.NO_ERROR){
                    Toast.makeText(MapNearbyActivity.this,"抱歉，未能找到小区",Toast.LENGTH_LONG).show();
                }else{
                    try {
                        centerLatLng=geoCodeResult.getLocation();
                        if(centerLatLng==null){
                            TipTool.onCreateToastDialog(MapNearbyActivity.this,"抱歉，未能找到小区");
                        }else{
                            // Must run before initMap, whose first searchNearby call is skipped
                            // while searchReady is false.
                            initBlackListManager();
                            initMap();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(MapNearbyActivity.this,"抱歉，地图加载失败",Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });

        // The address joins district, business area and community with single spaces, using empty
        // text for a district or business area that IsNullOrEmpty reports empty; district "A", no
        // business area and community "C" give "A  C" with two spaces.
        geoCoder.geocode(new GeoCodeOption().city(city).address((IsNullOrEmpty.isEmpty(district)?"":district)+" "+(IsNullOrEmpty.isEmpty(bizArea)?"":bizArea)+" "+community));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK for request code 400 closes this screen too; MapNearbyListActivity.goBack
        // returns RESULT_OK, while its gotoMap returns no result.
        switch (requestCode) {
            case 400:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(false, null);
        getSupportActionBar().hide();
        setContentView(R.layout.map_nearby_layout);
        // Binds views after setContentView so the lookups find them; initView needs mapView.
        ButterKnife.inject(this);
        // The address parts must be read before initView, which builds the geocode request from
        // them.
        city=getIntent().getStringExtra("city");
        district=getIntent().getStringExtra("district");
        community=getIntent().getStringExtra("community");
        bizArea=getIntent().getStringExtra("bizArea");
        initView();
    }

    @Override
    protected void onDestroy() {
        // poiSearch exists only once searchReady is true, so it is destroyed only then.
        if(searchReady){
            poiSearch.destroy();
        }
        if(geoCoder!=null){
            geoCoder.destroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    /**
     * Each result replaces everything on the map: the centre marker is drawn again, then one
     * marker per point. An empty or missing list shows a tip and leaves only the centre marker.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        baiduMap.clear();
        baiduMap.addOverlay(buildCenterMarker(centerLatLng));
        List<PoiInfo> infoList = poiResult.getAllPoi();
        if (infoList == null || infoList.size() == 0) {
            TipTool.onCreateToastDialog(this, "没有检索相关信息");
        } else {
            // One icon view is inflated per result and given the current category's image; its
            // bitmap is taken again for each marker. An unmatched category keeps the layout's own
            // image.
            View linearlayout = LayoutInflater.from(this).inflate(
                    R.layout.map_near_icon, null);
            ImageView imageView = (ImageView) linearlayout;
            switch (currentCategory) {
                case "公交":
                    imageView.setImageResource(R.drawable.map_icon_bus);
                    break;
                case "地铁":
                    imageView.setImageResource(R.drawable.map_icon_train);
                    break;
                case "购物":
                    imageView.setImageResource(R.drawable.map_icon_shop);
                    break;
                case "学校":
                    imageView.setImageResource(R.drawable.map_icon_school);
                    break;
                case "医院":
                    imageView.setImageResource(R.drawable.map_icon_hospital);
                    break;
            }
            for (PoiInfo info : infoList) {
                Bundle b = new Bundle();
                // The address travels with the marker under the key extra, and the name becomes
                // the title the marker click handler shows.
                b.putSerializable("extra", info.address);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(MapUtil.getViewBitmap(linearlayout));
                // 构建MarkerOption，用于在地图上添加标记
                OverlayOptions option = new MarkerOptions().position(info.location).icon(
                        bitmap).title(info.name).extraInfo(b);
                baiduMap.addOverlay(option);
            }
        }

    }

    @Override
    protected void onPause() {
        // MapView must receive the activity's pause and resume calls so its rendering stops and
        // restarts with the screen.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

}
