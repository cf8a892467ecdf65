/*
 * Binds and unbinds the image field of DetailTypePhotoDialogViewFragment: inject finds
 * R.id.iv_house_type in the source and fails if it is absent, and reset sets the field back to
 * null.
 */
package com.dalmevio.chow.ui.fragment;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailTypePhotoDialogViewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.DetailTypePhotoDialogViewFragment target, Object source) {
        target.houseTypeImage = (ImageView) finder.findRequiredView(source, R.id.iv_house_type, "field 'mIvHouseType'");
    }

    public static void reset(com.dalmevio.chow.ui.fragment.DetailTypePhotoDialogViewFragment target) {
        target.houseTypeImage = null;
    }
}
