package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.CommunityDetailEntity;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.views.DetailInfoItemView;
import com.dalmevio.chow.views.DetailLocationView;
import com.dalmevio.chow.views.DetailPhotoGalleryView2;
import com.dalmevio.chow.views.DetailPhotoView;
import com.dalmevio.chow.views.DetailTitleView;

/**
 * 小区详情（data/getCommunityInfo），由房源详情的位置栏打开：extras "community_id" 和 "type"
 * (sale | rent)。type 存入静态 detailType，CommunityDetailEntity 据此给出二手房或出租的均价、套数和房源列表；
 * 列表"更多"进入该小区的房源筛选页。
 */
public class CommunityDetailActivity extends BaseActivity<SingleControl> {

    /** "sale" 或 "rent"，CommunityDetailEntity 读取 */
    public static String detailType = "sale";

    private LinearLayout llContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_detail);
        initActionBar(true, R.string.title_community_detail);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        String type = getIntent().getStringExtra("type");
        detailType = "rent".equals(type) ? "rent" : "sale";
        control.getCommunityDetail(this, getIntent().getStringExtra("community_id"), detailType);
    }

    public void getCommunityDetailCallBack() {
        CommunityDetailEntity entity = (CommunityDetailEntity) modelMap.get(1);
        if (entity == null) {
            return;
        }
        initActionBar(true, entity.getCommunity_name());
        llContainer.removeAllViews();
        new DetailPhotoView(this, getSupportFragmentManager()).fillView(entity, llContainer);
        new DetailTitleView(this).fillView(entity, llContainer);
        new DetailInfoItemView(this).fillView(entity, llContainer);
        new DetailLocationView(this, entity.getCommunity_id()).fillView(entity, llContainer);
        if (entity.getHouseCount() != null && !entity.getFamilyEntityList().isEmpty()) {
            new DetailPhotoGalleryView2(this, getSupportFragmentManager(), detailType).fillView(entity, llContainer);
        }
    }
}
