/*
 * Shows a Baidu map centred on a point given in the launching Intent and marks nearby places of
 * one chosen category. onCreate reads the title, lat and lng extras and injects the views. It then
 * calls initView, which sets up the map and its listeners and calls initMap; initMap creates the
 * PoiSearch and starts the first search with the bus keyword. Tapping one of eight category rows
 * restyles the rows through selectCategory and searches again through searchNearby. Results arrive
 * later in onGetPoiResult, which redraws the centre marker plus one marker per place, using the
 * icon for the value held in category.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.MapUtil;
import com.dalmevio.chow.util.TipTool;

import java.util.List;

public class BaiduMapActivity extends BaseActivity<SingleControl> implements View.OnClickListener, OnGetPoiSearchResultListener {
	@InjectView(R.id.ll_back)
	LinearLayout backLayout;
	@InjectView(R.id.tv_title)
	TextView titleText;
	@InjectView(R.id.tv_right)
	TextView rightText;
	@InjectView(R.id.ll_top)
	LinearLayout topLayout;

	@InjectView(R.id.bmapView)
	MapView mapView;

	/**
	 * Each category has three views: an icon and a label that selectCategory restyles, and a row
	 * that initBlackListManager wires to onClick. The other seven categories below follow the same
	 * pattern.
	 */
	@InjectView(R.id.iv_bus)
	ImageView busIcon;
	@InjectView(R.id.tv_bus)
	TextView busText;
	@InjectView(R.id.rl_bus)
	RelativeLayout busLayout;

	@InjectView(R.id.iv_subway)
	ImageView subwayIcon;
	@InjectView(R.id.tv_subway)
	TextView subwayText;
	@InjectView(R.id.rl_subway)
	RelativeLayout subwayLayout;

	@InjectView(R.id.iv_shopping)
	ImageView shoppingIcon;
	@InjectView(R.id.tv_shopping)
	TextView shoppingText;
	@InjectView(R.id.rl_shopping)
	RelativeLayout shoppingLayout;

	@InjectView(R.id.iv_supermaket)
	ImageView supermarketIcon;
	@InjectView(R.id.tv_supermaket)
	TextView supermarketText;
	@InjectView(R.id.rl_supermaket)
	RelativeLayout supermarketLayout;

	@InjectView(R.id.iv_canyin)
	ImageView canyinIcon;
	@InjectView(R.id.tv_canyin)
	TextView canyinText;
	@InjectView(R.id.rl_canyin)
	RelativeLayout canyinLayout;

	@InjectView(R.id.iv_bank)
	ImageView bankIcon;
	@InjectView(R.id.tv_bank)
	TextView bankText;
	@InjectView(R.id.rl_bank)
	RelativeLayout bankLayout;

	@InjectView(R.id.iv_hospital)
	ImageView hospitalIcon;
	@InjectView(R.id.tv_hospital)
	TextView hospitalText;
	@InjectView(R.id.rl_hospital)
	RelativeLayout hospitalLayout;

	@InjectView(R.id.iv_happy)
	ImageView happyIcon;
	@InjectView(R.id.tv_happy)
	TextView happyText;
	@InjectView(R.id.rl_happy)
	RelativeLayout happyLayout;


	/**
	 * Taken from mapView in initView and null before then. Anything that draws on the map must
	 * therefore run after initView.
	 */
	private BaiduMap baiduMap;
	/**
	 * Created in initMap, queried by searchNearby and destroyed in onDestroy.
	 */
	private PoiSearch poiSearch = null;
	/**
	 * Set once in onCreate from the lat and lng extras, before initView runs. It must be set first
	 * because initMap both moves the camera to it and searches around it.
	 */
	private LatLng center = null;
	/**
	 * Starts as the bus keyword, matching the first search in initMap and the bus row that
	 * initView highlights. onGetPoiResult reads it to pick the marker icon. A value matching none
	 * of its cases leaves whatever image the map_near_icon layout supplies.
	 */
	private String category = "公交";
	/**
	 * Guards searchNearby and the poiSearch.destroy call in onDestroy. It becomes true only
	 * through enableSearch, which initView calls.
	 */
	private boolean searchEnabled = false;

	/**
	 * Builds marker options at point using map_center_icon. onGetPoiResult adds this marker after
	 * every clear, so the centre stays visible beside each new set of results.
	 */
	private OverlayOptions buildCenterMarker(LatLng point) {
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.map_center_icon);
		OverlayOptions option = new MarkerOptions().position(point)
				.icon(bitmap);
		return option;
	}

	/**
	 * Highlights the row for newCategory with its _g drawable and main_color, and gives the other
	 * seven rows their plain drawable and map_text. Every case writes all 16 icon and label views,
	 * so the previous selection never needs to be known. A string matching no case leaves the
	 * styling unchanged but is still stored.
	 */
	private void selectCategory(String newCategory) {
		switch (newCategory) {
			case "公交":
				busIcon.setImageResource(R.drawable.map_bus_g);
				busText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
				subwayIcon.setImageResource(R.drawable.map_subway);
				subwayText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				shoppingIcon.setImageResource(R.drawable.map_shopping);
				shoppingText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				supermarketIcon.setImageResource(R.drawable.map_supermaket);
				supermarketText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				canyinIcon.setImageResource(R.drawable.map_canyin);
				canyinText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				bankIcon.setImageResource(R.drawable.map_bank);
				bankText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				hospitalIcon.setImageResource(R.drawable.map_hospital);
				hospitalText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				happyIcon.setImageResource(R.drawable.map_happy);
				happyText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				break;
			case "地铁":
				busIcon.setImageResource(R.drawable.map_bus);
				busText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				subwayIcon.setImageResource(R.drawable.map_subway_g);
				subwayText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
				shoppingIcon.setImageResource(R.drawable.map_shopping);
				shoppingText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				supermarketIcon.setImageResource(R.drawable.map_supermaket);
				supermarketText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				canyinIcon.setImageResource(R.drawable.map_canyin);
				canyinText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				bankIcon.setImageResource(R.drawable.map_bank);
				bankText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				hospitalIcon.setImageResource(R.drawable.map_hospital);
				hospitalText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				happyIcon.setImageResource(R.drawable.map_happy);
				happyText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				break;
			case "购物":
				busIcon.setImageResource(R.drawable.map_bus);
				busText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				subwayIcon.setImageResource(R.drawable.map_subway);
				subwayText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				shoppingIcon.setImageResource(R.drawable.map_shopping_g);
				shoppingText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
				supermarketIcon.setImageResource(R.drawable.map_supermaket);
				supermarketText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				canyinIcon.setImageResource(R.drawable.map_canyin);
				canyinText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				bankIcon.setImageResource(R.drawable.map_bank);
				bankText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				hospitalIcon.setImageResource(R.drawable.map_hospital);
				hospitalText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				happyIcon.setImageResource(R.drawable.map_happy);
				happyText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				break;
			case "超市":
				busIcon.setImageResource(R.drawable.map_bus);
				busText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				subwayIcon.setImageResource(R.drawable.map_subway);
				subwayText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				shoppingIcon.setImageResource(R.drawable.map_shopping);
				shoppingText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				supermarketIcon.setImageResource(R.drawable.map_supermaket_g);
				supermarketText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
				canyinIcon.setImageResource(R.drawable.map_canyin);
				canyinText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				bankIcon.setImageResource(R.drawable.map_bank);
				bankText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				hospitalIcon.setImageResource(R.drawable.map_hospital);
				hospitalText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				happyIcon.setImageResource(R.drawable.map_happy);
				happyText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				break;
			case "餐饮":
				busIcon.setImageResource(R.drawable.map_bus);
				busText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				subwayIcon.setImageResource(R.drawable.map_subway);
				subwayText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				shoppingIcon.setImageResource(R.drawable.map_shopping);
				shoppingText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				supermarketIcon.setImageResource(R.drawable.map_supermaket);
				supermarketText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				canyinIcon.setImageResource(R.drawable.map_canyin_g);
				canyinText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
				bankIcon.setImageResource(R.drawable.map_bank);
				bankText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				hospitalIcon.setImageResource(R.drawable.map_hospital);
				hospitalText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				happyIcon.setImageResource(R.drawable.map_happy);
				happyText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				break;
			case "银行":
				busIcon.setImageResource(R.drawable.map_bus);
				busText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				subwayIcon.setImageResource(R.drawable.map_subway);
				subwayText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				shoppingIcon.setImageResource(R.drawable.map_shopping);
				shoppingText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				supermarketIcon.setImageResource(R.drawable.map_supermaket);
				supermarketText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				canyinIcon.setImageResource(R.drawable.map_canyin);
				canyinText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				bankIcon.setImageResource(R.drawable.map_bank_g);
				bankText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
				hospitalIcon.setImageResource(R.drawable.map_hospital);
				hospitalText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				happyIcon.setImageResource(R.drawable.map_happy);
				happyText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				break;
			case "医院":
				busIcon.setImageResource(R.drawable.map_bus);
				busText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				subwayIcon.setImageResource(R.drawable.map_subway);
				subwayText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				shoppingIcon.setImageResource(R.drawable.map_shopping);
				shoppingText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				supermarketIcon.setImageResource(R.drawable.map_supermaket);
				supermarketText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				canyinIcon.setImageResource(R.drawable.map_canyin);
				canyinText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				bankIcon.setImageResource(R.drawable.map_bank);
				bankText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				hospitalIcon.setImageResource(R.drawable.map_hospital_g);
				hospitalText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
				happyIcon.setImageResource(R.drawable.map_happy);
				happyText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				break;
			case "娱乐":
				busIcon.setImageResource(R.drawable.map_bus);
				busText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				subwayIcon.setImageResource(R.drawable.map_subway);
				subwayText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				shoppingIcon.setImageResource(R.drawable.map_shopping);
				shoppingText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				supermarketIcon.setImageResource(R.drawable.map_supermaket);
				supermarketText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				canyinIcon.setImageResource(R.drawable.map_canyin);
				canyinText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				bankIcon.setImageResource(R.drawable.map_bank);
				bankText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				hospitalIcon.setImageResource(R.drawable.map_hospital);
				hospitalText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.map_text));
				happyIcon.setImageResource(R.drawable.map_happy_g);
				happyText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
				break;
		}
		// Stored after restyling, so the search that onClick starts next finds this value when its
		// results come back.
		category = newCategory;
	}

	/**
	 * Starts an asynchronous nearby search for key around center, with radius 1000 and 10 results
	 * per page. The answer comes back through onGetPoiResult. Nothing happens while searchEnabled
	 * is false.
	 */
	private void searchNearby(String key) {
		if (searchEnabled) {
			poiSearch.searchNearby(new PoiNearbySearchOption().location(center)
					.keyword(key).radius(1000).pageCapacity(10));
		}
	}

	/**
	 * Sends clicks on all eight category rows to onClick. It runs at the end of onCreate, after
	 * injection has filled the row fields.
	 */
	private void initBlackListManager() {
		busLayout.setOnClickListener(this);
		subwayLayout.setOnClickListener(this);
		shoppingLayout.setOnClickListener(this);
		supermarketLayout.setOnClickListener(this);
		canyinLayout.setOnClickListener(this);
		bankLayout.setOnClickListener(this);
		hospitalLayout.setOnClickListener(this);
		happyLayout.setOnClickListener(this);
	}

	/**
	 * Must run before initMap, or initMap's first searchNearby call would be skipped.
	 */
	private void enableSearch() {
		searchEnabled = true;
	}

	/**
	 * Scans mapView's direct children for the first ZoomControls, stops there and sets it to GONE
	 * so it also takes no space.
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

	/**
	 * Creates the PoiSearch and registers this activity as its listener before the first bus
	 * search, so the reply has a receiver. The camera then animates to center at zoom 15 and the
	 * map is cleared. Markers appear only when onGetPoiResult redraws them.
	 */
	public void initMap() {
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		searchNearby("公交");
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(center, 15);
		baiduMap.animateMapStatus(u);
		baiduMap.clear();
		hideZoomControls();
	}

	/**
	 * The bus row is highlighted directly here because selectCategory has not yet run and category
	 * already holds the bus keyword.
	 */
	public void initView() {
		busIcon.setImageResource(R.drawable.map_bus_g);
		busText.setTextColor(getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		// All three map-status callbacks are empty, so camera moves trigger no new search.
		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			public void onMapStatusChangeStart(MapStatus status) {

			}

			public void onMapStatusChange(MapStatus status) {

			}

			public void onMapStatusChangeFinish(MapStatus status) {

			}
		});
		// A marker tap inflates map_red_layout_with_route, puts the marker's title into its title
		// view and shows it as an info window at the marker's position with an offset of -47.
		// Because onGetPoiResult sets each marker's title to the place name, the window shows that
		// name.
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			public boolean onMarkerClick(Marker marker) {
				LayoutInflater inflater = LayoutInflater.from(BaiduMapActivity.this);
				View v1 = inflater.inflate(R.layout.map_red_layout_with_route, null);
				((TextView) v1.findViewById(R.id.title)).setText(marker.getTitle());
				InfoWindow mInfoWindow = new InfoWindow(v1, marker.getPosition(), -47);
				baiduMap.showInfoWindow(mInfoWindow);
				return true;
			}
		});
		// Turns off the map's own zoom buttons. hideZoomControls in initMap also hides the
		// ZoomControls child view.
		mapView.showZoomControls(false);
		enableSearch();
		initMap();
	}

	/**
	 * Finishes this screen only when request code 400 comes back with RESULT_OK. Every other
	 * result is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 400:
				if (resultCode == RESULT_OK) {
					finish();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Each category row is restyled first and then searched with the same keyword, so category is
	 * already up to date when the results arrive. Clicks on any other view match no case and do
	 * nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_bus:
				selectCategory("公交");
				searchNearby("公交");
				break;
			case R.id.rl_subway:
				selectCategory("地铁");
				searchNearby("地铁");
				break;
			case R.id.rl_shopping:
				selectCategory("购物");
				searchNearby("购物");
				break;
			case R.id.rl_supermaket:
				selectCategory("超市");
				searchNearby("超市");
				break;
			case R.id.rl_canyin:
				selectCategory("餐饮");
				searchNearby("餐饮");
				break;
			case R.id.rl_bank:
				selectCategory("银行");
				searchNearby("银行");
				break;
			case R.id.rl_hospital:
				selectCategory("医院");
				searchNearby("医院");
				break;
			case R.id.rl_happy:
				selectCategory("娱乐");
				searchNearby("娱乐");
				break;
		}
	}

	/**
	 * FEATURE_NO_TITLE is requested before setContentView, as Android requires. The lat and lng
	 * extras must be decimal strings, because Double.parseDouble throws on a malformed value and
	 * on null. center is assigned before initView because initMap uses it. initBlackListManager
	 * comes after ButterKnife.inject because it reads the injected rows.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumap);
		ButterKnife.inject(this);
		Intent intent = getIntent();
		initTitleBar(intent.getStringExtra("title"));
		center = new LatLng(Double.parseDouble(intent.getStringExtra("lat")),
				Double.parseDouble(intent.getStringExtra("lng")));
		initView();
		initBlackListManager();
	}

	@Override
	protected void onDestroy() {
		// poiSearch is destroyed only once searchEnabled has been set. The map view is then
		// released before the superclass teardown runs.
		if (searchEnabled) {
			poiSearch.destroy();
		}
		mapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * Detail results are ignored because this screen only runs nearby searches.
	 */
	public void onGetPoiDetailResult(PoiDetailResult detailResult) {

	}

	/**
	 * Runs once for each finished nearby search. The map is cleared and the centre marker redrawn
	 * first, so markers from the previous category disappear even when the new search returns
	 * nothing. A null or empty place list only shows a toast dialog with a no-results message.
	 */
	public void onGetPoiResult(PoiResult result) {
		baiduMap.clear();
		baiduMap.addOverlay(buildCenterMarker(center));
		List<PoiInfo> poiInfos = result.getAllPoi();
		if ((poiInfos != null) && (poiInfos.size() != 0)) {
			// One ImageView from map_near_icon is inflated per result set and given the icon for
			// the current category. Every marker below is drawn from this same view.
			ImageView imageView = (ImageView) (LayoutInflater.from(this)).inflate(R.layout.map_near_icon, null);
			Bundle bundle;
			switch (category) {
				case "公交":
					imageView.setImageResource(R.drawable.map_icon_bus);
					break;
				case "地铁":
					imageView.setImageResource(R.drawable.map_icon_subway);
					break;
				case "购物":
					imageView.setImageResource(R.drawable.map_icon_shopping);
					break;
				case "超市":
					imageView.setImageResource(R.drawable.map_icon_supermaket);
					break;
				case "餐饮":
					imageView.setImageResource(R.drawable.map_icon_canyin);
					break;
				case "银行":
					imageView.setImageResource(R.drawable.map_icon_bank);
					break;
				case "医院":
					imageView.setImageResource(R.drawable.map_icon_hospital);
					break;
				case "娱乐":
					imageView.setImageResource(R.drawable.map_icon_happy);
					break;
			}
			// For each place, the view is rendered to a bitmap through MapUtil.getViewBitmap. A
			// marker is added at the place's location, titled with its name, and carrying its
			// address under the key extra in a Bundle.
			for (PoiInfo poiInfo : poiInfos) {
				bundle = new Bundle();
				bundle.putSerializable("extra", poiInfo.address);
				BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(MapUtil.getViewBitmap(imageView));
				OverlayOptions overlayOptions = new MarkerOptions()
						.position(poiInfo.location).icon(bitmap)
						.title(poiInfo.name).extraInfo(bundle);
				baiduMap.addOverlay(overlayOptions);
			}
		} else {
			TipTool.onCreateToastDialog(this, "没有检索相关信息");
		}
	}

	/**
	 * Passes pause and resume on to mapView so the map follows the activity's lifecycle, as
	 * onDestroy does for teardown.
	 */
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
