/*
 * Shows the property fee, water and electricity, and heating texts of a new-development listing.
 * bindContent inflates and injects the layout for any entity but adds it to the page only for a
 * HouseNewDetailEntity, after fillDetails has set each text or hidden its view.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseNewDetailEntity;

public class DetailPropertyDevelopView extends DetailViewInteface<Object> {

    @InjectView(R.id.tv_property)
    TextView propertyText;
    @InjectView(R.id.tv_water)
    TextView waterText;
    @InjectView(R.id.tv_warm)
    TextView warmText;

    public DetailPropertyDevelopView(Activity activity) {
        super(activity);
    }

    private void fillDetails(HouseNewDetailEntity detailEntity) {
        // An empty or null text makes its view INVISIBLE rather than GONE, so the row keeps its
        // space; the water and heating texts below follow the same rule.
        if (TextUtils.isEmpty((detailEntity.getPropertyFeeText(activity)))) {
            propertyText.setVisibility(View.INVISIBLE);
        } else {
            propertyText.setText(detailEntity.getPropertyFeeText(activity));
        }
        if (TextUtils.isEmpty((detailEntity.getWater_electricity()))) {
            waterText.setVisibility(View.INVISIBLE);
        } else {
            waterText.setText(detailEntity.getWater_electricity());
        }
        if (TextUtils.isEmpty((detailEntity.getHeating()))) {
            warmText.setVisibility(View.INVISIBLE);
        } else {
            warmText.setText(detailEntity.getHeating());
        }

    }

    @Override
    protected void bindContent(Object housePeripheralEntity, LinearLayout layout) {
        View view = LayoutInflater.from(activity).inflate(R.layout.detail_property_develop_view, null);
        ButterKnife.inject(this, view);
        // For any other entity type the inflated view stays unattached, so nothing appears.
        if (housePeripheralEntity instanceof HouseNewDetailEntity) {
            HouseNewDetailEntity detailEntity = (HouseNewDetailEntity) housePeripheralEntity;
            fillDetails(detailEntity);
            layout.addView(view);
        }


    }

}
