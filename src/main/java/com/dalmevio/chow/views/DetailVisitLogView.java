/*
 * Shows the first agent visit of a house detail. bindContent inflates the visit-log layout, binds
 * its fields through ButterKnife, and fills the time and agent name from the first list entry. It
 * keeps the whole list so that the look-more click can open the agent history screen with every
 * visit.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SecondBuyHouseAgentVisistEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.DateUtils;

import java.util.ArrayList;

public class DetailVisitLogView extends DetailViewInteface<ArrayList<SecondBuyHouseAgentVisistEntity>> {
    /**
     * Package-private so that DetailVisitLogView$$ViewInjector can assign them; they stay null
     * until bindContent injects.
     */
    RelativeLayout titleLayout;
    TextView visitTimeView;
    TextView agentNameView;
    TextView lookMoreView;

    private ArrayList<SecondBuyHouseAgentVisistEntity> entities;

    public DetailVisitLogView(Activity activity) {
        super(activity);
    }

    private void bindFirstVisit(SecondBuyHouseAgentVisistEntity entity) {
        visitTimeView.setText(DateUtils.getYearMonthDayHourMinute(entity.getSee_time() + ""));
        agentNameView.setText(entity.getAgent_name());
    }

    @Override
    protected void bindContent(ArrayList<SecondBuyHouseAgentVisistEntity> data, LinearLayout container) {
        this.entities = data;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.view_house_detail_visit_log_layout, null);
        // Must run before bindFirstVisit, which writes to the injected fields.
        ButterKnife.inject(this, rootView);
        if (data.size() > 0)
            bindFirstVisit(data.get(0));
        container.addView(rootView);
    }

    public void lookMoreDetail() {
        NavigateManager.goToDetailAgentHistoryActivity(activity, entities);
    }
}
