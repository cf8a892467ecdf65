/*
 * Binds the eight views of ConfirmAuthSaleActivity by id and clears them again. findRequiredView
 * fails with the quoted description when a view is missing from the layout.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class ConfirmAuthSaleActivity$$ViewInjector {
    /**
     * target is final so that the anonymous click listener below can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final ConfirmAuthSaleActivity target, Object source) {
        target.pointText = (TextView) finder.findRequiredView(source, R.id.tv_point, "field 'mTvPoint'");
        target.agentHeadView = (FlagCircleImageView) finder.findRequiredView(source, R.id.iv_agent_head, "field 'mIvAgentHead'");
        target.agentUserNameView = (TextView) finder.findRequiredView(source, R.id.tv_agent_user_name, "field 'mTvAgentUserName'");
        target.agentNameView = (TextView) finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'");
        target.agentStarBar = (RatingBar) finder.findRequiredView(source, R.id.rb_agent_star, "field 'mRbAgentStar'");
        View view;
        // The confirm button is looked up once and serves both as the field value and as the view
        // that gets the click handler.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClickConfirm'");
        target.confirmButton = (Button) view;
        // Every click on the button is forwarded to target.onClickConfirm along with the clicked
        // view.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView) {
                        target.onClickConfirm(clickedView);
                    }
                });
        target.pointOneText = (TextView) finder.findRequiredView(source, R.id.tv_point_one, "field 'mTvPointOne'");
        target.pointTwoText = (TextView) finder.findRequiredView(source, R.id.tv_point_two, "field 'mTvPointTwo'");
    }

    /**
     * Only the fields are nulled. The click listener set in inject stays on the button and still
     * refers to target.
     */
    public static void reset(ConfirmAuthSaleActivity target) {
        target.pointText = null;
        target.agentHeadView = null;
        target.agentUserNameView = null;
        target.agentNameView = null;
        target.agentStarBar = null;
        target.confirmButton = null;
        target.pointOneText = null;
        target.pointTwoText = null;
    }
}
