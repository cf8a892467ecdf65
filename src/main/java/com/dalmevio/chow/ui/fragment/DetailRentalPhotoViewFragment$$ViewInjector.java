/*
 * Binds DetailRentalPhotoViewFragment's photo image, type text and area text to views found by id
 * in the source, failing if any is missing. reset clears all three.
 */
package com.dalmevio.chow.ui.fragment;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailRentalPhotoViewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.DetailRentalPhotoViewFragment target, Object source) {
        target.photoView = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_house_type, "field 'mIvHouseType'");
        target.typeText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'");
        target.areaText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_area, "field 'mTvHouseArea'");
    }

    public static void reset(com.dalmevio.chow.ui.fragment.DetailRentalPhotoViewFragment target) {
        target.photoView = null;
        target.typeText = null;
        target.areaText = null;
    }
}
