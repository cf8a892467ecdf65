package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.entity.NotificationSaleHouseEntity;
import com.dalmevio.chow.entity.VistInfoEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.widget.FlagCircleImageView;

/**
 * 一次带看 / 实勘的详情（extra "visit_id"）：经纪人、时间、客户、房源与备注，可与经纪人聊天。
 */
public class VisitDetailActivity extends BaseActivity<SingleControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_detail);
        initActionBar(true, R.string.title_activity_visit_detail);
        control.getVisitDetail(getIntent().getStringExtra("visit_id"));
    }

    public void getVisitDetailCallBack() {
        VistInfoEntity visit = (VistInfoEntity) modelMap.get(1);
        if (visit == null) {
            return;
        }
        final AgentBase agent = visit.getAgent();
        if (agent != null) {
            ((FlagCircleImageView) findViewById(R.id.iv_agent_head)).fillCircleHeadView(agent, this, true);
            setText(R.id.tv_agent_name, agent.getUser_name());
            setText(R.id.tv_agent_company, agent.getCompany());
            findViewById(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.Chat.gotoChat(VisitDetailActivity.this, agent.getUserEntity());
                }
            });
        } else {
            findViewById(R.id.btn_chat).setVisibility(View.GONE);
        }
        // type 1 为实勘，2 为带看
        ((TextView) findViewById(R.id.tv_visit_type)).setText(visit.getType() == 1 ? R.string.agent_look : R.string.agent_visit);
        if (!TextUtils.isEmpty(visit.getVisit_time()) && TextUtils.isDigitsOnly(visit.getVisit_time())) {
            String date = FormatUtil.convertDateToString(Long.parseLong(visit.getVisit_time()));
            setText(R.id.tv_visit_date, getString(visit.getType() == 1 ? R.string.reconnaissance_date
                    : R.string.notification_date, date));
        }
        if (visit.getType() == 1) {
            findViewById(R.id.tv_customer).setVisibility(View.GONE);
        } else {
            setText(R.id.tv_customer, FormatUtil.getNameWithGender(visit.getClient_name(), visit.getClient_gender()));
        }
        NotificationSaleHouseEntity house = visit.getSale_house();
        if (house != null) {
            setText(R.id.tv_house, house.getCommunity() + " "
                    + FormatUtil.getHouseHallString(house.getBuilding_no(), house.getUnit_no(), house.getRoom_no()));
        }
        if (TextUtils.isEmpty(visit.getNote())) {
            findViewById(R.id.tv_note).setVisibility(View.GONE);
        } else {
            setText(R.id.tv_note, getString(R.string.note, visit.getNote()));
        }
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
