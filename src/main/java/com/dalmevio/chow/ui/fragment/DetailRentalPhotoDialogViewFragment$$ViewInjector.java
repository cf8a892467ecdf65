/*
 * Binds DetailRentalPhotoDialogViewFragment's photoView to the iv_house_type image in the given
 * source on inject, and sets it back to null on reset.
 */
package com.dalmevio.chow.ui.fragment;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailRentalPhotoDialogViewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.DetailRentalPhotoDialogViewFragment target, Object source) {
        target.photoView = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_house_type, "field 'mIvHouseType'");
    }

    public static void reset(com.dalmevio.chow.ui.fragment.DetailRentalPhotoDialogViewFragment target) {
        target.photoView = null;
    }
}
