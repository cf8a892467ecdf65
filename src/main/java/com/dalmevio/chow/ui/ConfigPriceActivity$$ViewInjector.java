/*
 * Binds the three views of ConfigPriceActivity by id and clears them again. findRequiredView fails
 * with the quoted field description when the id is missing from the layout. reset only nulls the
 * fields and leaves every listener in place.
 */
package com.dalmevio.chow.ui;

import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.RangeBar.RangeTextBar;

public class ConfigPriceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ConfigPriceActivity target, Object source) {
        target.closeImage = (ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.priceRangeBar = (RangeTextBar) finder.findRequiredView(source, R.id.rtb_rangeTextBar, "field 'rtbRangeTextBar'");
        target.priceGrid = (GridView) finder.findRequiredView(source, R.id.gv_price, "field 'gvPrice'");
    }

    public static void reset(ConfigPriceActivity target) {
        target.closeImage = null;
        target.priceRangeBar = null;
        target.priceGrid = null;
    }
}
