package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.entity.IHouseList;
import com.dalmevio.chow.ui.adapter.HouseBuyAgentEntityAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.share.detail.ErpHouseDetailShareImpl;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.views.DetailCheckRecordView;
import com.dalmevio.chow.views.DetailCommunityHouseView;
import com.dalmevio.chow.views.DetailIconView;
import com.dalmevio.chow.views.DetailInfoItemView;
import com.dalmevio.chow.views.DetailLocationView;
import com.dalmevio.chow.views.DetailPhotoView;
import com.dalmevio.chow.views.DetailRecommendHouseView;
import com.dalmevio.chow.views.DetailTitleView;

/**
 * 租房详情（customer/getRentHouseDetail），extra "uid"；从 Fragment 打开时（请求码 800）返回
 * RESULT_OK 和 "entity"（RentHouseListEntity）。页面由 views/Detail*View 拼成，下面是房源的经纪人
 * （匿名回拨、私信）；底栏：关注、分享；页尾举报。
 */
public class HouseRentDetailActivity extends BaseHouseDetailActivity implements View.OnClickListener {
    private static final int LOGIN_ATTENTION = 1;
    private static final int LOGIN_REPORT = 3;

    private LinearLayout llContainer;
    private ListView agentList;
    private TextView agentTitle;
    private TextView tvAttention;
    private HouseBuyAgentEntityAdapter agentAdapter;
    private HouseRentDetailEntity detailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_rent_detail);
        initActionBar(true, R.string.title_house_rent_detail);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        agentList = (ListView) findViewById(R.id.lv_house_agents);
        agentTitle = (TextView) findViewById(R.id.tv_house_agents_title);
        tvAttention = (TextView) findViewById(R.id.tv_house_attention);
        tvAttention.setOnClickListener(this);
        findViewById(R.id.tv_house_share).setOnClickListener(this);
        findViewById(R.id.tv_house_report).setOnClickListener(this);
        agentAdapter = new HouseBuyAgentEntityAdapter(this);
        agentList.setAdapter(agentAdapter);
        initShareView();
        control.getRentHouseDetail(getIntent().getStringExtra("uid"));
    }

    private void fillDetailViews(HouseRentDetailEntity entity) {
        new DetailPhotoView(this, getSupportFragmentManager()).fillView(entity, llContainer);
        new DetailTitleView(this).fillView(entity, llContainer);
        new DetailIconView(this).fillView(entity, llContainer);
        new DetailInfoItemView(this).fillView(entity, llContainer);
        new DetailLocationView(this, entity.getId()).fillView(entity, llContainer);
        new DetailCheckRecordView(this).fillView(entity, llContainer);
        // 1: agents who showed this house (VisitHouseRentActivity); 2: rentals in the same community.
        new DetailCommunityHouseView(this, 1).fillView(entity, llContainer);
        new DetailCommunityHouseView(this, 2).fillView(entity, llContainer);
        new DetailRecommendHouseView(this).fillView(entity.<IHouseList>getRecommendIhouse(), llContainer);
    }

    public void getHouseRentDetailCallBack() {
        detailEntity = (HouseRentDetailEntity) modelMap.get("detail");
        initActionBar(true, detailEntity.getCommunity());
        llContainer.removeAllViews();
        fillDetailViews(detailEntity);
        agentAdapter.clearAll();
        agentAdapter.addALL(detailEntity.getAgent());
        agentAdapter.notifyDataSetChanged();
        agentTitle.setVisibility(agentAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        updateAttention();
    }

    private void updateAttention() {
        tvAttention.setText(detailEntity.getIs_favorite() == 1 ? R.string.house_cancel_attention : R.string.house_attention);
    }

    @Override
    public void onClick(View v) {
        if (detailEntity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_house_attention:
                loginFilter(LOGIN_ATTENTION, null);
                break;
            case R.id.tv_house_report:
                loginFilter(LOGIN_REPORT, null);
                break;
            case R.id.tv_house_share:
                showShare(new ErpHouseDetailShareImpl(detailEntity.getHouseBuyEntity(), this, 2));
                break;
        }
    }

    @Override
    protected void onLoginPassed(int refreshCode, Bundle data) {
        if (refreshCode == LOGIN_ATTENTION) {
            // The second argument is the server's cancel flag.
            control.addFavoriteForHouseRent(detailEntity.getId(), detailEntity.getIs_favorite() == 1 ? "1" : "0");
        } else if (refreshCode == LOGIN_REPORT) {
            NavigateManager.gotoReportRentHouseActivity(this, detailEntity.getId());
        }
    }

    public void addFavoriteForHouseRentCallBack() {
        boolean cancelled = "1".equals(modelMap.get("focus"));
        detailEntity.setIs_favorite(cancelled ? 0 : 1);
        updateAttention();
        TipTool.onCreateTip(this, getString(cancelled ? R.string.house_un_attention_success : R.string.house_attention_success));
    }

    public HouseRentDetailEntity getDetailEntity() {
        return detailEntity;
    }

    /**
     * The call is placed; the house goes into the recent contacts.
     */
    @Override
    public void anonymousCallFinish() {
        super.anonymousCallFinish();
        control.addHouseRentContact(detailEntity.getId());
    }

    /**
     * The list that opened this page gets the current favourite state back.
     */
    @Override
    public void finish() {
        if (detailEntity != null) {
            try {
                Intent result = getIntent();
                result.putExtra("entity", detailEntity.createRentHouseListEntity());
                setResult(Activity.RESULT_OK, result);
            } catch (NumberFormatException e) {
                // createRentHouseListEntity needs a numeric community_id; without one no result.
            }
        }
        super.finish();
    }
}
