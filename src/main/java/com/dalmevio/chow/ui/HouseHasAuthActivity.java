package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.entity.HouseEvaluateMan;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.FormatUtil;

/**
 * 房源已发布/已委托：告知用户该房源已在出售中，可联系委托的经纪人或查看我的房源。
 */
public class HouseHasAuthActivity extends BaseHouseHasAddActivity {

    private HouseEvaluateMan evaluateMan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        evaluateMan = (HouseEvaluateMan) getIntent().getSerializableExtra("houseEvaluateMan");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        if (houseEntity != null) {
            tvTopPoint.setText(houseEntity.getCommunity() + " "
                    + FormatUtil.getHouseHallString(houseEntity.getBuilding_no(), houseEntity.getUnit_no(), houseEntity.getRoom_no()));
        }
        tvBottomPoint.setText(getIntent().getBooleanExtra("isSale", true) ? R.string.house_has_auth_on_sale
                : R.string.house_has_auth_entrusted);
        final AgentBase agent = evaluateMan == null ? null : evaluateMan.getAgent();
        if (agent != null) {
            ivAgentHead.fillCircleHeadView(agent);
            tvAgentUserName.setText(agent.getUser_name());
            tvAgentName.setText(agent.getCompany());
            try {
                rbAgentStar.setRating(Float.parseFloat(agent.getReview_rate()));
            } catch (Exception e) {
                rbAgentStar.setRating(0);
            }
            btnSure.setText(R.string.house_has_auth_chat_agent);
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.Chat.gotoChat(HouseHasAuthActivity.this, agent.getUserEntity());
                    finish();
                }
            });
        } else {
            View[] agentViews = {ivAgentHead, tvAgentUserName, tvAgentName, rbAgentStar, rlAgentInfo};
            for (View view : agentViews) {
                view.setVisibility(View.GONE);
            }
            btnSure.setText(R.string.house_has_auth_my_house);
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoMyHouseActivity(HouseHasAuthActivity.this);
                    finish();
                }
            });
        }
    }
}
