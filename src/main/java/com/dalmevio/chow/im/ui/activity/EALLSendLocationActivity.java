/*
 * Lets the user pick a place on a Baidu map and return it to the caller as a chat location. The
 * location client feeds MyLocationListenner, which centres the map on the first fix. Each time the
 * map stops moving, its centre becomes selectedLatLng and is reverse-geocoded. The returned place
 * list refills nearbyPois, and its first entry becomes currentPoi. The search action view runs a
 * city-scoped place search on every text change and shows the hits in locationSearchList;
 * setSelectedGeoPoint moves the map to a chosen hit. Send returns currentPoi's name and address
 * with the map centre's coordinates.
 */
package com.dalmevio.chow.im.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.chow.R;
import com.dalmevio.chow.im.ui.adapter.EALLLocationAddressAdapter;
import com.dalmevio.chow.im.ui.adapter.LocationSearchAdapter;
import com.dalmevio.chow.im.widgets.MyMarker;
import com.dalmevio.chow.im.xmpp.XmppBuddies;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.control.ChatControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.NetWorkUtil;
import com.dalmevio.chow.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class EALLSendLocationActivity extends BaseActivity<ChatControl>
        implements MenuItemCompat.OnActionExpandListener, SearchView.OnQueryTextListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {
    /**
     * These belong to each instance and are assigned by its initView.
     */
    private RelativeLayout loadingLayout;
    private ImageView loadingImage;

    private RelativeLayout networkLayout;

    private MapView mapView = null;
    public MyLocationListenner myLocationListener = new MyLocationListenner();

    private LocationClient locationClient;
    private BaiduMap baiduMap;

    /**
     * Lets only the first fix after start, or after the back-to-location button, move the map.
     */
    private boolean isFirstLocate = true;
    private GeoCoder geoCoder = null;

    /**
     * The map centre when the last pan or zoom ended; the send action returns it as lat/lon, not
     * currentPoi's own location.
     */
    private LatLng selectedLatLng;

    private PoiSearch poiSearch = null;

    /**
     * The same list instance is handed to addressAdapter, so it is cleared and refilled in place
     * instead of being replaced.
     */
    private List<PoiInfo> nearbyPois = new ArrayList<PoiInfo>();
    /**
     * Replaced whole by each search result, and a new adapter is built around the new list.
     */
    private List<PoiInfo> searchResults = new ArrayList<PoiInfo>();

    private EALLLocationAddressAdapter addressAdapter;
    private LocationSearchAdapter searchAdapter;
    private ListView addressListView;
    private ListView locationSearchList;

    private ImageView backToLocationButton;
    private View coverView;

    private boolean isLocating = false;


    private MyMarker centerMarker;


    /**
     * A fixed default city name, used for search until a reverse-geocode result or the city stored
     * in SpUtil replaces it.
     */
    private String currentCity = "上海";

    /**
     * The place that send returns; it stays null until the first reverse-geocode result or a
     * selection, and send refuses to proceed while it is null.
     */
    private PoiInfo currentPoi;
    private int checkedIndex = 0;
    private boolean searchActive = false;

    private SearchView searchView;
    private SupportMenuItem searchMenuItem;

    // Shows the loading layout while no nearby places are known yet
    private void initBlackListManager() {
        // On first call from onCreate the list is always empty, so the loading layout shows until
        // the first reverse-geocode result hides it.
        if (nearbyPois.size() == 0)
            loadingLayout.setVisibility(View.VISIBLE);
        else
            loadingLayout.setVisibility(View.GONE);
    }

    public void initListener() {
        // A touch on the dim cover collapses the search view; returning false leaves the touch
        // unconsumed.
        coverView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Depends on onCreateOptionsMenu having set searchMenuItem before the cover is
                // touched.
                searchMenuItem.collapseActionView();
                return false;
            }
        });
        backToLocationButton.setOnClickListener(new MyClickBackListener());
    }

    public void initMap() {

        locationClient = new LocationClient(this);
        geoCoder = GeoCoder.newInstance();
        poiSearch = PoiSearch.newInstance();

        locationClient = new LocationClient(this);

        // Location fixes reach MyLocationListenner, while geocode and place-search results come
        // back to this activity's callbacks.
        locationClient.registerLocationListener(myLocationListener);

        geoCoder.setOnGetGeoCodeResultListener(this);
        poiSearch.setOnGetPoiSearchResultListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms in bd09ll coordinates, the coordinate type the Baidu map
        // uses.
        option.setScanSpan(1000);// 定时定位才有效
        locationClient.setLocOption(option);
        locationClient.start();
        // start begins the periodic fixes, and requestLocation asks for one right away.
        locationClient.requestLocation();

    }

    public void initView() {
        backToLocationButton = (ImageView) findViewById(R.id.back_to_location);

        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Only the end of a pan or zoom counts: the centre is stored and reverse-geocoded,
                // and the answer rebuilds the nearby list in onGetReverseGeoCodeResult.
                selectedLatLng = status.target;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(selectedLatLng));
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }
        });

        addressListView = (ListView) findViewById(R.id.address_listView);
        coverView = findViewById(R.id.cover_bg);
        locationSearchList = (ListView) findViewById(R.id.location_search);
        locationSearchList.setOnItemClickListener(this);
        locationSearchList.setOnScrollListener(this);

        loadingLayout = (RelativeLayout) findViewById(R.id.loading_rl);
        networkLayout = (RelativeLayout) findViewById(R.id.network_rl);
        loadingImage = (ImageView) findViewById(R.id.loading_img);

        // Both adapters wrap the list fields directly, which is why nearbyPois is only changed in
        // place.
        addressAdapter = new EALLLocationAddressAdapter(this, nearbyPois);
        searchAdapter = new LocationSearchAdapter(this, searchResults);

        addressListView.setAdapter(addressAdapter);
        locationSearchList.setAdapter(searchAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.choose_location));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        double density = dm.density;// 屏幕密度
        // The layout must be set before initView looks up its views, and initMap and initListener
        // use what initView found.
        setContentView(R.layout.send_location_layout);
        initView();
        initMap();
        initListener();
        // Screen density is passed to MyMarker's constructor.
        centerMarker = new MyMarker(this, density);
        // Added as a full-window view above the content; the expand and collapse callbacks hide
        // and show it around searches.
        getWindow().addContentView(centerMarker, new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT));
        initBlackListManager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.send_location_menu, menu);

        // Kept in a field because the cover touch, the focus listener and setSelectedGeoPoint all
        // collapse it.
        searchMenuItem = (SupportMenuItem) menu.findItem(R.id.action_search);
        searchMenuItem.setSupportOnActionExpandListener(this);

        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(getString(R.string.location_search));
        searchView.setOnQueryTextListener(this);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with an empty query closes the search; gaining focus dims the map
                // behind it.
                if (!hasFocus) {
                    if ("".equals(searchView.getQuery().toString())) {
                        searchMenuItem.collapseActionView();
                    }
                } else {
                    coverView.setVisibility(View.VISIBLE);
                }
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                coverView.setVisibility(View.GONE);
                // Returning false keeps SearchView's own close handling.
                return false;
            }
        });

        return true;
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        locationClient.unRegisterLocationListener(myLocationListener);
        // Location updates, the geocoder, the place search and then the map view are released
        // before the base class tears down.
        locationClient.stop();
        geoCoder.destroy();
        poiSearch.destroy();

        mapView.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Each non-null result replaces the list and its adapter; only the first page is ever
        // asked for.
        if (result != null) {
            searchResults = result.getAllPoi();
            searchAdapter = new LocationSearchAdapter(EALLSendLocationActivity.this, searchResults);
            locationSearchList.setAdapter(searchAdapter);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result shows the toast; a successful one with an empty or null place
        // list changes nothing.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiList = result.getPoiList();
            if (poiList != null) {
                int length = poiList.size();

                if (length > 0) {
                    // Uses the geocoded city when it has one, otherwise the city stored in SpUtil.
                    currentCity = IsNullOrEmpty.isEmpty(result.getAddressDetail().city) ? SpUtil.getSelectedCity(this).getName() : result.getAddressDetail().city;
                    nearbyPois.clear();
                    for (int i = 0; i < length; i++) {
                        PoiInfo info = poiList.get(i);
                        // The flag is cleared on every entry and later set only on the first,
                        // alongside the adapter's checked position 0.
                        info.hasCaterDetails = false;
                        // Drops entries named like the current place: with places [A, B, C] and
                        // currentPoi named A, the list becomes [B, C] and currentPoi becomes B.
                        if (currentPoi == null || !(info.name.equals(currentPoi.name))) {
                            nearbyPois.add(info);
                        }
                    }

                    if (nearbyPois.size() > 0) {
                        currentPoi = nearbyPois.get(0);

                        nearbyPois.get(0).hasCaterDetails = true;
                        addressAdapter.setCheckedPosition(0);
                    }

                    // The adapter is set again and notified so the list redraws with the refilled
                    // entries.
                    addressListView.setAdapter(addressAdapter);
                    addressAdapter.notifyDataSetChanged();

                    loadingLayout.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(EALLSendLocationActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing restores the centre marker, hides the search list and clears the query
        // without submitting it.
        coverView.setVisibility(View.GONE);
        centerMarker.setVisibility(View.VISIBLE);
        locationSearchList.setVisibility(View.GONE);
        searchView.setQuery("", false);
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // While searching, the cover dims the map and the centre marker is hidden.
        coverView.setVisibility(View.VISIBLE);
        centerMarker.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_send:
                NetWorkUtil netUtil = new NetWorkUtil(this);

                // Without a chosen place the user is asked to wait if the network is up, or warned
                // of a network error if not.
                if (currentPoi == null) {

                    if (netUtil.isNetConnected()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.please_wait_map), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                } else {

                    // Sending also needs the XMPP connection; location updates are stopped before
                    // the result is returned.
                    if (netUtil.isNetConnected() && XmppBuddies.isConnected()) {
                        locationClient.unRegisterLocationListener(myLocationListener);
                        locationClient.stop();
                        Intent intent = new Intent();

                        intent.putExtra("name", currentPoi.name);
                        intent.putExtra("address", currentPoi.address);
                        // The coordinates come from the map centre while the name and address come
                        // from currentPoi.
                        intent.putExtra("lat", selectedLatLng.latitude);
                        intent.putExtra("lon", selectedLatLng.longitude);

                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case android.R.id.home:
                // Up navigation stops location updates before closing, with no result set.
                locationClient.unRegisterLocationListener(myLocationListener);
                locationClient.stop();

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

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onQueryTextChange(String text) {
        // An empty query hides the search list; the cover stays only while the search view is
        // activated, a call that needs API 11, hence the TargetApi annotation.
        if (IsNullOrEmpty.isEmpty(text)) {
            if (searchView.isActivated())
                coverView.setVisibility(View.VISIBLE);
            else
                coverView.setVisibility(View.GONE);
            locationSearchList.setVisibility(View.GONE);
        } else {
            initBlackListManager();
            locationSearchList.setVisibility(View.VISIBLE);
            addressAdapter.setInit(isFirstLocate);
            coverView.setVisibility(View.GONE);

            Log.d("start", "search:" + text + "in" + currentCity);

            // Falls back to the city stored in SpUtil if no city is known yet.
            if (IsNullOrEmpty.isEmpty(currentCity)) {
                currentCity = SpUtil.getSelectedCity(EALLSendLocationActivity.this).getName();
            }

            // Every keystroke starts a new first-page search in the current city; the answer
            // arrives in onGetPoiResult.
            poiSearch.searchInCity(new PoiCitySearchOption().city(currentCity).keyword(text).pageNum(0));
        }

        // Returning false lets SearchView carry on with its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The search already ran on text change, so submitting only hides the keyboard, drops
        // focus and removes the cover.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchView.getApplicationWindowToken(), 0);
        }

        searchView.clearFocus();

        coverView.setVisibility(View.GONE);

        return false;
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Hides the keyboard once the result list is dragged or flung, but not when scrolling
        // stops.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(searchView.getApplicationWindowToken(), 0);
            }
        }
    }

    public void setCurrentPoiInfo(PoiInfo info) {
        // Sets the place to send without moving the map or geocoding.
        this.currentPoi = info;
    }

    /**
     * Moves the map to the chosen place at zoom 18 and closes the search. currentPoi is set before
     * the reverse geocode, so that result leaves this place out of the nearby list and makes its
     * first remaining entry current.
     */
    public void setSelectedGeoPoint(PoiInfo info) {
        LatLng geoPoint = info.location;
        currentPoi = info;
        coverView.setVisibility(View.GONE);
        locationSearchList.setVisibility(View.GONE);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(geoPoint));
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(geoPoint, 18);
        baiduMap.animateMapStatus(u);
        searchMenuItem.collapseActionView();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null)
                return;
            MyLocationData locData = new MyLocationData.Builder().latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // Only the first fix after start or a reset recentres the map at zoom 18 and clears
            // its overlays; later fixes only update the location marker.
            if (isFirstLocate) {
                isFirstLocate = false;
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18);
                baiduMap.animateMapStatus(u);
                baiduMap.clear();
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

    }

    class MyClickBackListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            // Re-arms the first-fix flag and asks for an immediate fix, so the map jumps back to
            // the device's position.
            addressAdapter.setInit(true);
            isLocating = false;
            isFirstLocate = true;
            locationClient.requestLocation();
        }

    }
}
