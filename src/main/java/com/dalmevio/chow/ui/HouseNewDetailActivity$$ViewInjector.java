package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.manuelpeinado.fadingactionbar.view.ObservableScrollView;

/**
 * Binds the detail activity's fields to the views by id; a missing id fails in findRequiredView at
 * inject time.
 */
public class HouseNewDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.HouseNewDetailActivity activity, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
        activity.llContainer = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_dail, "field 'tvDail'");
        activity.tvDail = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        activity.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
        activity.ivAttention = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        activity.ivShare = (ImageView) view;
        // The go-to-top view also gets a click listener that calls goto_top, so it scrolls back to
        // the top.
        view = finder.findRequiredView(source, R.id.goto_top, "field 'ivGotoTop' and method 'goto_top'");
        activity.ivGotoTop = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        activity.goto_top();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.wrap_scroll, "field 'wrapScroll'");
        activity.wrapScroll = (ObservableScrollView) view;
    }

    /**
     * Clears every bound view so the activity holds no view references after reset.
     */
    public static void reset(com.dalmevio.chow.ui.HouseNewDetailActivity activity) {
        activity.llContainer = null;
        activity.tvDail = null;
        activity.ivBack = null;
        activity.ivAttention = null;
        activity.ivShare = null;
        activity.ivGotoTop = null;
        activity.wrapScroll = null;
    }
}
