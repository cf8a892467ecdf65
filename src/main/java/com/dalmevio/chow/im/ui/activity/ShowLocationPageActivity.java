/*
 * Shows a location received in chat on a Baidu map. onCreate reads lat/lon and the sender's
 * nickname from the intent, sets the title, then initView drops a fixed marker at that point and
 * centres the map on it at zoom 18. The map view's pause, resume and destroy follow the activity's
 * own.
 */
package com.dalmevio.chow.im.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.control.BaseControl;

public class ShowLocationPageActivity extends BaseActivity<BaseControl> {

    private MapView mapView = null;


    private BaiduMap baiduMap;

    private LatLng location;
    private double latitude;
    private double longitude;

    /**
     * Created when the activity object is constructed, before onCreate runs.
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker);

    public void initView() {
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        MarkerOptions option = new MarkerOptions().position(location).icon(markerIcon).draggable(false);
        baiduMap.addOverlay(option);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(location).zoom(18).build());
        baiduMap.setMapStatus(u);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is 5, so an intent without this extra also gets the nickname title.
        int locationType = getIntent().getIntExtra("location_type", 5);
        String nickName = getIntent().getStringExtra("nickname");
        latitude = getIntent().getDoubleExtra("lat", 0);
        // Missing coordinates default to 0, placing the marker at latitude 0, longitude 0.
        longitude = getIntent().getDoubleExtra("lon", 0);

        location = new LatLng(latitude, longitude);

        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (locationType == 5) {
            // A missing nickname yields the text "null" before the suffix, through string
            // concatenation.
            actionBar.setTitle(nickName + getString(R.string.who_share_location));
        }

        // The layout must be set before initView looks up the map view; location is already built
        // for the marker.
        setContentView(R.layout.show_location_layout);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added, so only the Up button is handled below.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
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
