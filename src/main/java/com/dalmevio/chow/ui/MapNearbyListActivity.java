/*
 * Builds a list of nearby points of interest in five categories around a centre taken from the
 * intent, or from fallback coordinates when absent. initPoi starts a loading animation and the
 * first search. Each result comes to onGetPoiResult, which uses pageIndex to know which category
 * it answers, stores the wrapped points, appends that category's section and starts the next
 * search. Searches therefore run one at a time in a fixed order, bus, subway, shopping, school,
 * hospital, and the hospital section ends the loading display.
 */
package com.dalmevio.chow.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.galmerel.baseui.R;
import com.dalmevio.chow.entity.map.NearbyEntity;
import com.dalmevio.chow.entity.map.PoiEntity;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.MapUtil;
import com.dalmevio.chow.views.MapSectionView;

import java.util.ArrayList;
import java.util.List;

public class MapNearbyListActivity extends BaseActivity<SingleControl> implements
        OnGetPoiSearchResultListener {
    ImageView backButton;

    ImageView gotoMapButton;

    LinearLayout sectionContainer;

    ImageView loadingFailedImg;

    RelativeLayout loadFailedLayout;
    ImageView loadingImg;
    RelativeLayout loadingLayout;

    private AnimationDrawable loadingAnimation;

    private PoiSearch poiSearch = null;
    private LatLng centerLatLng = null;

    /**
     * Each list is replaced by the wrapped result of its search before its section is built.
     */
    private List<PoiEntity> busList = new ArrayList<PoiEntity>();
    private List<PoiEntity> subwayList = new ArrayList<PoiEntity>();
    private List<PoiEntity> shopList = new ArrayList<PoiEntity>();
    private List<PoiEntity> schoolList = new ArrayList<PoiEntity>();
    private List<PoiEntity> hospitalList = new ArrayList<PoiEntity>();

    /**
     * Counts results received; 0 to 4 map to the five categories in search order, which holds
     * because only one search is in flight at a time.
     */
    private int pageIndex = 0;


    /**
     * Appends one section at the end of sectionContainer, so sections appear in search order, with
     * backgrounds alternating between white and map_near_section_color. The hospital section comes
     * last and also hides the loading overlay.
     */
    private void addSection(String category) {
        switch (category) {
            case "公交":
                sectionContainer.addView(new MapSectionView(this, new NearbyEntity("公交", busList), R.color.white).getView());
                Log.d("updateList","公交:"+busList.size());
                break;
            case "地铁":
                sectionContainer.addView(new MapSectionView(this, new NearbyEntity("地铁", subwayList), com.dalmevio.chow.msezhonghuan.R.color.map_near_section_color).getView());
                Log.d("updateList","地铁:"+subwayList.size());
                break;
            case "购物":
                sectionContainer.addView(new MapSectionView(this, new NearbyEntity("购物", shopList), R.color.white).getView());
                Log.d("updateList","购物:"+shopList.size());
                break;
            case "学校":
                sectionContainer.addView(new MapSectionView(this, new NearbyEntity("学校", schoolList), com.dalmevio.chow.msezhonghuan.R.color.map_near_section_color).getView());
                Log.d("updateList","学校:"+schoolList.size());
                break;
            case "医院":
                sectionContainer.addView(new MapSectionView(this, new NearbyEntity("医院", hospitalList), R.color.white).getView());
                Log.d("updateList","医院:"+hospitalList.size());
                hideLoading();
                break;
        }
    }

    private void searchNearby(String category) {
        poiSearch.searchNearby(new PoiNearbySearchOption().location(centerLatLng)
                .keyword(category).radius(1000).pageCapacity(10));
    }

    /**
     * Starts the frame animation shown while the searches run; hideLoading stops it.
     */
    private void initBlackListManager(){
        loadingImg.clearAnimation();
        loadingAnimation= (AnimationDrawable) getResources().getDrawable(com.dalmevio.chow.R.drawable.loading);
        loadingImg.setImageDrawable(loadingAnimation);
        loadingAnimation.start();
    }
    private void hideLoading(){
        loadingAnimation.stop();
        loadingLayout.setVisibility(View.GONE);
    }
    /**
     * Returns RESULT_OK so the calling screen can close as well; gotoMap finishes without a
     * result, returning to the map.
     */
    public void goBack() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(com.dalmevio.chow.R.anim.slide_right_in, com.dalmevio.chow.R.anim.slide_right_out);
    }


    public void gotoMap() {
        finish();
        overridePendingTransition(com.dalmevio.chow.R.anim.slide_right_in, com.dalmevio.chow.R.anim.slide_right_out);
    }


    public void initPoi() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // Each coordinate falls back to its default when its extra is missing.
        centerLatLng = new LatLng(getIntent().getDoubleExtra("latitude", 31.249162),
                getIntent().getDoubleExtra("longitude", 121.487899));
        // The animation starts before the first search so it covers the whole chain.
        initBlackListManager();
        searchNearby("公交");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(false, null);
        getSupportActionBar().hide();
        setContentView(com.dalmevio.chow.R.layout.map_nearby_list_layout);
        ButterKnife.inject(this);
        initPoi();
    }

    @Override
    protected void onDestroy() {
        // poiSearch is always created by initPoi in onCreate, so it exists here.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result neither advances pageIndex nor starts the next search, so later sections
        // are not added and the loading overlay stays.
        if (poiResult != null) {
            switch (pageIndex) {
                case 0:
                    // The next search starts only after this section is added, keeping results and
                    // pageIndex in step.
                    busList = MapUtil.wrapPoi(poiResult.getAllPoi(),centerLatLng);
                    for(PoiInfo info:poiResult.getAllPoi()){
                        Log.d("info",info.address+","+info.postCode);
                    }
                    addSection("公交");
                    searchNearby("地铁");
                    break;
                case 1:
                    subwayList = MapUtil.wrapPoi(poiResult.getAllPoi(),centerLatLng);
                    addSection("地铁");
                    searchNearby("购物");
                    break;
                case 2:
                    shopList =MapUtil.wrapPoi(poiResult.getAllPoi(),centerLatLng);
                    addSection("购物");
                    searchNearby("学校");
                    break;
                case 3:
                    schoolList = MapUtil.wrapPoi(poiResult.getAllPoi(),centerLatLng);
                    addSection("学校");
                    searchNearby("医院");
                    break;
                case 4:
                    hospitalList = MapUtil.wrapPoi(poiResult.getAllPoi(),centerLatLng);
                    addSection("医院");
                    break;
            }
            // Advances after every non-null result; a value past 4 matches no case.
            pageIndex++;
        }
    }
}
