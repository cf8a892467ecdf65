package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.ui.adapter.HouseBuyAgentEntityAdapter;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.util.TipDialog;

/**
 * 看过此出租房的经纪人（租房版的 VisitedAgentsActivity），由租房详情的 DetailCommunityHouseView 打开，
 * extra "rentDetailEntity"。每行可匿名回拨或私信经纪人。
 */
public class VisitHouseRentActivity extends BasePullToRefreshListActivity<PageControl, HouseBuyAgentEntity, HouseBuyAgentEntityAdapter> {
    private HouseRentDetailEntity detailEntity;

    public void hideFootView() {

    }

    public void anonymousCallFinish() {
        TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
    }

    @Override
    int getTitleNoData() {
        return R.string.house_visited_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base list activity sets the adapter during super.onCreate.
        adapter = new HouseBuyAgentEntityAdapter(this);
        super.onCreate(savedInstanceState);
        initActionBar(true, R.string.house_visited_title);
        detailEntity = (HouseRentDetailEntity) getIntent().getSerializableExtra("rentDetailEntity");
        control.getVisitHouseRentList(detailEntity.getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefreshStarted(View view) {
        control.getVisitHouseRentList(detailEntity.getId());
    }

    @Override
    void onScrollLast() {
        control.getVisitHouseRentListMore(detailEntity.getId());
    }

    public HouseRentDetailEntity getDetailEntity() {
        return detailEntity;
    }

    /**
     * 匿名回拨经纪人：先要登录；勾选过"不再提示"就直接拨。
     */
    public void hideCall(final String uid) {
        if (!UrlManager.checkToken()) {
            launchLoginPop();
        } else {
            confirmHiddenCall(new Runnable() {
                @Override
                public void run() {
                    control.anonymousCallUid(uid);
                }
            });
        }
    }
}
