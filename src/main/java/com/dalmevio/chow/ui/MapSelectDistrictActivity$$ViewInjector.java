/*
 * Looks up the view with id ll_select_area on the source and assigns it to selectAreaLayout;
 * findRequiredView throws when the view is absent. reset sets the field back to null.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MapSelectDistrictActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MapSelectDistrictActivity target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectArea'");
      target.selectAreaLayout = (com.dalmevio.chow.widget.TwoLevelLinear) view;
    }

    public static void reset(com.dalmevio.chow.ui.MapSelectDistrictActivity target) {
      target.selectAreaLayout = null;
    }
}
