package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.IHouseList;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.share.detail.ErpHouseDetailShareImpl;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.views.DetailCheckRecordView;
import com.dalmevio.chow.views.DetailCommonPhotoGalleryView;
import com.dalmevio.chow.views.DetailCommunityHouseView;
import com.dalmevio.chow.views.DetailIconView;
import com.dalmevio.chow.views.DetailInfoItemView;
import com.dalmevio.chow.views.DetailLineChartView;
import com.dalmevio.chow.views.DetailLocationView;
import com.dalmevio.chow.views.DetailPhotoView;
import com.dalmevio.chow.views.DetailRecommendHouseView;
import com.dalmevio.chow.views.DetailRptCountView;
import com.dalmevio.chow.views.DetailTitleView;
import com.dalmevio.chow.views.DetailVisitLogView;

/**
 * 二手房详情（customer/getSaleHouseDetail），extra "id"；从 Fragment 打开时（请求码 800）返回
 * RESULT_OK 和 "entity"（SaleHouseListEntity）供列表刷新关注状态。页面由 views/Detail*View 依次拼成；
 * 底栏：关注、分享、预约看房、看过此房的经纪人；页尾举报。
 */
public class HouseBuyDetailActivity extends BaseHouseDetailActivity implements View.OnClickListener {
    private static final int LOGIN_ATTENTION = 1;
    private static final int LOGIN_RESERVATION = 2;
    private static final int LOGIN_REPORT = 3;

    private LinearLayout llContainer;
    private TextView tvAttention;
    private TextView tvReservation;
    private HouseBuyDetailEntity detailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_buy_detail);
        initActionBar(true, R.string.title_house_buy_detail);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        tvAttention = (TextView) findViewById(R.id.tv_house_attention);
        tvReservation = (TextView) findViewById(R.id.tv_house_reservation);
        tvAttention.setOnClickListener(this);
        tvReservation.setOnClickListener(this);
        findViewById(R.id.tv_house_share).setOnClickListener(this);
        findViewById(R.id.tv_house_visited_agents).setOnClickListener(this);
        findViewById(R.id.tv_house_report).setOnClickListener(this);
        initShareView();
        control.getBuyHouseDetail(getIntent().getStringExtra("id"));
    }

    /**
     * Sections add themselves to llContainer in call order; each one skips itself when its data is
     * missing.
     */
    private void fillDetailViews(HouseBuyDetailEntity entity) {
        new DetailPhotoView(this, getSupportFragmentManager()).fillView(entity, llContainer);
        new DetailTitleView(this).fillView(entity, llContainer);
        new DetailIconView(this).fillView(entity, llContainer);
        new DetailInfoItemView(this).fillView(entity, llContainer);
        new DetailRptCountView(this).fillView(entity, llContainer);
        new DetailLineChartView(this).fillView(entity.getRpt_trend(), llContainer);
        new DetailLocationView(this, entity.getId()).fillView(entity, llContainer);
        new DetailVisitLogView(this).fillView(entity.getVisit_list(), llContainer);
        new DetailCheckRecordView(this).fillView(entity, llContainer);
        new DetailCommunityHouseView(this, 2).fillView(entity, llContainer);
        if (entity.getCommunity_house_list() != null) {
            new DetailCommonPhotoGalleryView(this, getSupportFragmentManager(), 1).fillView(entity, llContainer);
        }
        new DetailRecommendHouseView(this).fillView(entity.<IHouseList>getRecommendIHouse(), llContainer);
    }

    public void getHouseBuyDetailCallBack() {
        detailEntity = (HouseBuyDetailEntity) modelMap.get("detail");
        initActionBar(true, detailEntity.getCommunity());
        llContainer.removeAllViews();
        fillDetailViews(detailEntity);
        updateAttention();
        updateReservation();
        // 记入最近浏览
        if (UrlManager.checkToken()) {
            control.recentContactOrWatch(detailEntity.getId());
        }
    }

    private void updateAttention() {
        tvAttention.setText(detailEntity.getIs_favorite() == 1 ? R.string.house_cancel_attention : R.string.house_attention);
    }

    private void updateReservation() {
        tvReservation.setText(detailEntity.getIs_reservation() == 1 ? R.string.house_cancel_reservation : R.string.house_reservation);
    }

    @Override
    public void onClick(View v) {
        if (detailEntity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_house_attention:
                onEvent(this, "click_buy_house_details_fav");
                loginFilter(LOGIN_ATTENTION, null);
                break;
            case R.id.tv_house_reservation:
                loginFilter(LOGIN_RESERVATION, null);
                break;
            case R.id.tv_house_report:
                loginFilter(LOGIN_REPORT, null);
                break;
            case R.id.tv_house_share:
                showShare(new ErpHouseDetailShareImpl(detailEntity, this, 0));
                break;
            case R.id.tv_house_visited_agents:
                NavigateManager.gotoVisitedAgentsActivity(this, detailEntity);
                break;
        }
    }

    @Override
    protected void onLoginPassed(int refreshCode, Bundle data) {
        switch (refreshCode) {
            case LOGIN_ATTENTION:
                // The second argument is the server's cancel flag.
                control.houseIsAttention(detailEntity.getId(), detailEntity.getIs_favorite() == 1 ? "1" : "0");
                break;
            case LOGIN_RESERVATION:
                if (detailEntity.getIs_reservation() == 1) {
                    control.cancelReservationSeeHouse(detailEntity.getId());
                } else {
                    control.addReservationSeeHouse(detailEntity.getId());
                }
                break;
            case LOGIN_REPORT:
                NavigateManager.gotoReportHouseActivity(this, detailEntity.getId());
                break;
        }
    }

    public void attentionHouseResultCallBack() {
        boolean cancelled = "1".equals(modelMap.get("attentionHouse"));
        detailEntity.setIs_favorite(cancelled ? 0 : 1);
        updateAttention();
        TipTool.onCreateTip(this, getString(cancelled ? R.string.house_un_attention_success : R.string.house_attention_success));
    }

    public void orderSuccessCallBack() {
        detailEntity.setIs_reservation(1);
        updateReservation();
        TipTool.onCreateTip(this, getString(R.string.house_reservation_success));
    }

    public void cancelOrderSuccessCallBack() {
        detailEntity.setIs_reservation(0);
        updateReservation();
        TipTool.onCreateTip(this, getString(R.string.house_cancel_reservation_success));
    }

    public HouseBuyDetailEntity getDetailEntity() {
        return detailEntity;
    }

    /**
     * The list that opened this page gets the current favourite state back.
     */
    @Override
    public void finish() {
        if (detailEntity != null) {
            Intent result = getIntent();
            result.putExtra("entity", detailEntity.createSaleHouseListEntity());
            setResult(Activity.RESULT_OK, result);
        }
        super.finish();
    }
}
