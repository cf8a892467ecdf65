/*
 * Binds BaseHouseHasAddActivity's view fields to the views found by id in the given source, and
 * clears them again. inject assigns each field from findRequiredView, whose description string is
 * used only in the error raised when an id is missing, and it attaches the cancel click handler.
 * reset nulls every field so the activity stops referencing its views, for example after teardown.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class BaseHouseHasAddActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BaseHouseHasAddActivity target, Object source) {
        View view;
        // btn_cancel is looked up once and kept in a local so the same view can be stored in the
        // field and also given the click listener.
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickBtnCancel'");
        target.btnCancel = (Button) view;
        // The anonymous listener captures target, which is why the parameter is final, and
        // forwards the clicked view to onClickBtnCancel(View), which finishes the activity.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View v
                    ) {
                        target.onClickBtnCancel(v);
                    }
                });
        // The remaining views are only stored; none of them gets a listener here, so any behaviour
        // for btn_sure has to be added by the activity itself.
        target.btnSure = (Button) finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
        target.llPanel = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel, "field 'mLlPanel'");
        target.ivAgentHead = (FlagCircleImageView) finder.findRequiredView(source, R.id.iv_agent_head, "field 'mIvAgentHead'");
        target.tvAgentUserName = (TextView) finder.findRequiredView(source, R.id.tv_agent_user_name, "field 'mTvAgentUserName'");
        target.tvAgentName = (TextView) finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'");
        target.rbAgentStar = (RatingBar) finder.findRequiredView(source, R.id.rb_agent_star, "field 'mRbAgentStar'");
        target.rlAgentInfo = (RelativeLayout) finder.findRequiredView(source, R.id.rl_agent_info, "field 'mRlAgentInfo'");
        target.tvTopPoint = (TextView) finder.findRequiredView(source, R.id.tv_top_point, "field 'mTvTopPoint'");
        target.tvBottomPoint = (TextView) finder.findRequiredView(source, R.id.tv_bottom_point, "field 'mTvBottomPoint'");
    }

    /**
     * reset clears only the fields; the click listener already set on the cancel button view stays
     * attached to that view.
     */
    public static void reset(BaseHouseHasAddActivity target) {
        target.btnCancel = null;
        target.btnSure = null;
        target.llPanel = null;
        target.ivAgentHead = null;
        target.tvAgentUserName = null;
        target.tvAgentName = null;
        target.rbAgentStar = null;
        target.rlAgentInfo = null;
        target.tvTopPoint = null;
        target.tvBottomPoint = null;
    }
}
