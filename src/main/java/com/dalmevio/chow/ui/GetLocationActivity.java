package com.dalmevio.chow.ui;

import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.EallLocation;
import com.dalmevio.chow.module.LocationManager;
import com.dalmevio.chow.shareprefrence.LocationSharedPreference;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.listener.OnGetLocationListener;

/**
 * 我的位置：定位一次，在地图上标出并显示地址，保存到 LocationSharedPreference，
 * 并上报服务器（customer/setCustomerLocation）。
 */
public class GetLocationActivity extends BaseActivity<SingleControl> implements OnGetLocationListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_location_layout);
        initActionBar(true, R.string.my_location);
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        locationManager = new LocationManager(this, this);
        locationManager.startGetLocation();
    }

    @Override
    public void onPrepare() {
        getSupportActionBar().setSubtitle(R.string.locating);
    }

    @Override
    public void onSucceed(BDLocation location) {
        stopLocation();
        LocationSharedPreference lsp = getSharePrefence(LocationSharedPreference.class);
        lsp.addrStr(location.getAddrStr());
        lsp.province(location.getProvince());
        lsp.city(location.getCity());
        lsp.district(location.getDistrict());
        lsp.street(location.getStreet());
        lsp.cityCode(location.getCityCode());
        lsp.streetNumber(location.getStreetNumber());
        lsp.latitude(String.valueOf(location.getLatitude()));
        lsp.longitude(String.valueOf(location.getLongitude()));
        control.setCustomerLocation(EallLocation.wrapLocationFromBD(location));

        getSupportActionBar().setSubtitle(location.getAddrStr());
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(17).build()));
    }

    @Override
    public void onFailed() {
        stopLocation();
        getSupportActionBar().setSubtitle(R.string.location_failed);
    }

    private void stopLocation() {
        if (locationManager != null) {
            locationManager.stopGetLocation();
            locationManager = null;
        }
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopLocation();
        mapView.onDestroy();
        super.onDestroy();
    }
}
