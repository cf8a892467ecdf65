/*
 * Renders the location block of a detail page: community name, formatted address, a static map
 * with a marker, and links to a nearby-map screen and to the community page. bindContent inflates
 * the layout, injects the fields, picks city, district, business area and community by the
 * entity's concrete type, and hands them to showLocation, which fills the text and attaches click
 * handlers. The handlers keep the original entity and check its type again when clicked.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.CommunityDetailEntity;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.HouseNewDetailEntity;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.widget.LocationImageView;

public class DetailLocationView extends DetailViewInteface<Object> {

    TextView tvCommunity;
    TextView tvCommunityDetail;
    RelativeLayout communityLayout;
    TextView houseAddress;
    LinearLayout addressLayout;
    LocationImageView mapImage;
    ImageView markerImage;
    View mapClick;
    LinearLayout mapContainer;
    private String entityId;

    public DetailLocationView(Activity activity) {
        super(activity);
    }

    public DetailLocationView(Activity activity, String entityId) {
        super(activity);
        this.entityId = entityId;
    }

    /**
     * The entity is kept only for the click handlers: it decides whether the map click is logged
     * and which community page, if any, the detail link opens.
     */
    private void showLocation(final Object detailEntity, final String cityName, final String distrctName, final String businessArea, final String communityName) {
        if (mapImage != null) {
            // The marker is made visible only from the map's success callback, so it appears once
            // the map image has loaded.
            mapImage.setOnLoadMapImageListener(new LocationImageView.OnLoadMapImageListener() {
                @Override
                public void onSuccess() {
                    markerImage.setVisibility(View.VISIBLE);
                }
            });
            mapImage.setMapView(communityName, "file:///android_asset/marker.png");
        }
        tvCommunity.setText(communityName);
        // The first part is passed as an empty string, so only district, business area and
        // community feed the address; for new-house entities business area is empty too.
        houseAddress.setText(FormatUtil.getZCQYString("", distrctName, businessArea, communityName));
        mapClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only buy listings record an analytics event; every type then opens the nearby
                // map with the same four location values.
                if (detailEntity instanceof HouseBuyDetailEntity){
                    EallApplication.getInstance().getMobclickAgent().onEvent(activity, "click_buy_house_details_map");
                }
                NavigateManager.MapView.gotoMapNearbyActivity(activity, distrctName, businessArea, communityName, cityName);
            }
        });

        // Buy listings open the community page with "sale" and rent listings with "rent"; other
        // types do nothing, which matches bindContent hiding this link for them.
        tvCommunityDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailEntity instanceof HouseBuyDetailEntity) {
                    HouseBuyDetailEntity entity = (HouseBuyDetailEntity) detailEntity;
                    NavigateManager.gotoCommunityDetailActivity(activity, entity.getCommunity_id(), "sale");
                } else if (detailEntity instanceof HouseRentDetailEntity) {
                    HouseRentDetailEntity entity = (HouseRentDetailEntity) detailEntity;
                    NavigateManager.gotoCommunityDetailActivity(activity, entity.getCommunity_id(), "rent");
                }
            }
        });
    }

    @Override
    protected void bindContent(Object obj, LinearLayout linearLayout) {
        // Inflated without a parent so it is attached only after the entity type has been
        // recognised.
        View view = LayoutInflater.from(activity).inflate(R.layout.detail_house_location_layout, null);
        ButterKnife.inject(this, view);
        if (obj instanceof HouseBuyDetailEntity) {
            tvCommunityDetail.setVisibility(View.VISIBLE);
            HouseBuyDetailEntity houseBuyDetailEntity = (HouseBuyDetailEntity) obj;
            showLocation(obj, houseBuyDetailEntity.getCity_name(), houseBuyDetailEntity.getDistrict_name(), houseBuyDetailEntity.getRegion(), houseBuyDetailEntity.getCommunity());
        } else if (obj instanceof HouseNewDetailEntity) {
            tvCommunityDetail.setVisibility(View.GONE);
            HouseNewDetailEntity houseNewDetailEntity = (HouseNewDetailEntity) obj;
            showLocation(obj, houseNewDetailEntity.getCity(), houseNewDetailEntity.getDistrict(), "", houseNewDetailEntity.getProject_name());
        } else if (obj instanceof HouseRentDetailEntity) {
            tvCommunityDetail.setVisibility(View.VISIBLE);
            HouseRentDetailEntity houseRentDetailEntity = (HouseRentDetailEntity) obj;
            showLocation(obj, houseRentDetailEntity.getCity_name(), houseRentDetailEntity.getDistrict_name(), houseRentDetailEntity.getRegion(), houseRentDetailEntity.getCommunity());
        } else if (obj instanceof CommunityDetailEntity) {
            tvCommunityDetail.setVisibility(View.GONE);
            CommunityDetailEntity communityDetailEntity = (CommunityDetailEntity) obj;
            showLocation(obj, communityDetailEntity.getCity_name(), communityDetailEntity.getDistrict_name(), communityDetailEntity.getBiz_area_name(), communityDetailEntity.getCommunity_name());
        } else {
            return;
        }

        linearLayout.addView(view);
    }
}
