/*
 * Shows a map centred on a community's address: onCreate reads the city, district, business area
 * and community names from the intent, and initMap geocodes them into a marker at zoom 17. A
 * failed or empty geocode only shows a toast. MyLocationListenner can feed device fixes into the
 * map and centres on the first one while firstLocate is true. The MapView and GeoCoder follow the
 * activity through onResume, onPause and onDestroy.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.util.IsNullOrEmpty;

/**
 * function : 显示地图界面
 */
public class ShowMapViewActivity extends BaseActivity<BaseControl> {

    // 定位相关
    private MapView mapView = null;// 地图视图
    private GeoCoder geoCoder = null;// 搜索模块
    private BaiduMap baiduMap;// 百度地图的控制器
    private String city;//城市名称
    private String bizArea;
    private String district;
    private String community;
    BitmapDescriptor marker = BitmapDescriptorFactory.fromResource(R.drawable.marker);
    // 是否首次定位
    private boolean firstLocate;
    public MyLocationListenner locationListener = new MyLocationListenner();
    private int counter = 0;

    private void initBlackListManager() {
    }

    public void initMap() {
        // 百度地图
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();

        // Geo搜索
        geoCoder = GeoCoder.newInstance();
        // The result arrives through this listener; only forward geocoding is used, and the
        // reverse callback does nothing.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A null result or any error code other than NO_ERROR stops here with a toast and
                // leaves the map untouched.
                if (result == null
                        || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(ShowMapViewActivity.this,
                            "抱歉，未能找到小区",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Clears earlier overlays so one marker remains, centres the map on the found
                    // point, then applies zoom 17.
                    baiduMap.clear();
                    baiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build()));
                } catch (Exception e) {
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {

            }
        });
        // The address joins district, business area and community with single spaces, putting an
        // empty string for a district or area that IsNullOrEmpty.isEmpty reports empty; e.g.
        // district "X", no area and community "Y" give "X  Y". community is appended as is, so a
        // missing extra becomes the text "null".
        geoCoder.geocode(
                new GeoCodeOption()
                        .city(city)
                        .address(
                                (IsNullOrEmpty.isEmpty(district) ? "" : district) + " "
                                        + (IsNullOrEmpty.isEmpty(bizArea) ? "" : bizArea) + " "
                                        + community));
    }

    public void refresh() {

    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null)
                return;
            // Uses the fix's radius as the accuracy and its coordinates as the position, with a
            // fixed direction of 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // Only the first fix while firstLocate is true animates the map centre; the flag is
            // then cleared, so later fixes only update the location data.
            if (firstLocate) {
                firstLocate = false;
                // 设置地图中心点
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                baiduMap.animateMapStatus(u);
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_location_layout);
        // The extras must be read before initMap, which starts the geocode with them at once;
        // community also becomes the action bar title.
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");
        community = getIntent().getStringExtra("community");
        bizArea = getIntent().getStringExtra("bizArea");
        initActionBar(true, community);
        initMap();
        initBlackListManager();
    }

    @Override
    protected void onDestroy() {
        // Forwards the lifecycle to the MapView and releases the GeoCoder before the superclass
        // teardown runs.
        mapView.onDestroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

}
