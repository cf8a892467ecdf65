/*
 * Area drop-down filter: a two-level district and business-area list, with a loading animation
 * shown until data arrives. setUpView runs from the base constructor after binding; it starts the
 * animation and registers this view as the list's click listener. setData passes data to the list,
 * and the base fillData then calls onLoadFinish, which stops the animation and hides the loading
 * layout. District and area clicks are forwarded to the listener from setListener, which must be
 * set before any click.
 */
package com.dalmevio.chow.views.filter.list;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.widget.TwoLevelLinear;

import java.util.List;

public class AreaDropFilterView extends AbsDropFilter  implements TwoLevelLinear.OnDistrictBizItemClickListener {
    TwoLevelLinear levelList;
    ImageView loadingImg;
    RelativeLayout loadingLayout;

    AnimationDrawable loadingAnimation;

    public AreaDropFilterView(Context context, EFilterType type) {
        super(context, type);
    }

    public TwoLevelLinear getLvTwoLevelList() {
        return levelList;
    }

    @Override
    public int initLayout() {
        return R.layout.widget_filter_two_level_v2;
    }

    @Override
    public void onDistrictBizItemClicked(District district, BizArea bizArea) {
        listener.onDistrictBizItemClicked(district,bizArea);
    }

    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // loadingAnimation is null until setUpView has fetched it, so stopping and hiding happen
        // only after that.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingLayout.setVisibility(GONE);
        }
    }

    @Override
    public void reset() {
        levelList.resetCondition();
    }

    public void setAreaListNearEnable(boolean enable) {
        levelList.setNearEnable(enable);
    }

    @Override
    public void setData(List data) {
        levelList.setAdapterData(data, true);
    }

    /**
     * 是否显示附近选项
     *
     * @param isShowNear true表示现实
     */
    public void setIsShowNear(boolean isShowNear) {
        levelList.isShowNear(isShowNear);
    }


    @Override
    public void setUpView() {
        super.setUpView();
        // The cast requires loadingImg's drawable, which comes from the inflated layout, to be an
        // AnimationDrawable.
        loadingAnimation = (AnimationDrawable)loadingImg.getDrawable();
        loadingAnimation.start();
        levelList.setOnDistrictBizItemClickListener(AreaDropFilterView.this);
    }
}
