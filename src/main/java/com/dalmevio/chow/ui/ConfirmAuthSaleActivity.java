/*
 * Asks the user to confirm handing a valued house to an agent for sale. onCreate reads the
 * evaluation detail and the chosen agent from intent extras and fills the agent card. The confirm
 * button then asks SingleControl either to delegate an existing sale listing or to create one from
 * the valuation. The two public completion methods open a chat with that agent and close the
 * screen. The second one also sends the updated detail back to the caller.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.entity.HouseEvaluateDetailR;
import com.dalmevio.chow.entity.HouseEvaluateMan;
import com.dalmevio.chow.entity.HouseSaleEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class ConfirmAuthSaleActivity extends BaseActivity<SingleControl> {
    TextView pointText;

    FlagCircleImageView agentHeadView;

    TextView agentUserNameView;

    TextView agentNameView;

    RatingBar agentStarBar;

    Button confirmButton;

    TextView pointOneText;

    TextView pointTwoText;

    HouseEvaluateDetailR evaluateDetail;

    HouseEvaluateMan evaluateMan;

    private void showAgentInfo(AgentBase agentBase) {
        // Nothing is filled unless both the agent and the evaluation detail are present, because
        // the texts combine fields from each.
        if (agentBase != null && evaluateDetail != null) {
            pointText.setText(String.format(getString(R.string.authorize_replenish_confirm), agentBase.getCompany(), agentBase.getUser_name(), evaluateDetail.getTitle(this)));
            pointTwoText.setText(String.format(getString(R.string.confirm_point_two), agentBase.getCompany(), agentBase.getUser_name()));
            agentNameView.setText(agentBase.getCompany());
            agentUserNameView.setText(agentBase.getUser_name());
            // The review rate arrives as a string, and a non-numeric value makes parseFloat throw.
            agentStarBar.setRating(Float.parseFloat(agentBase.getReview_rate()));
            agentHeadView.fillCircleHeadView(agentBase);
            // For a house already in sale status the first point line is hidden. Otherwise it
            // keeps its layout visibility.
            if (evaluateDetail.isHouseInSaleStatus()) {
                pointOneText.setVisibility(View.GONE);
            }
        }
    }

    public void addChatInfoCallBack() {
        NavigateManager.Chat.gotoChat(this, evaluateMan.getAgent().getUserEntity());
        finish();
    }

    public void addSaleHouseFromValuationHouseFinish() {
        NavigateManager.Chat.gotoChat(this, evaluateMan.getAgent().getUserEntity());
        Intent data = new Intent();
        // Key 3 of modelMap holds the newly created sale house. When it is present, its object, id
        // and uid are copied into evaluateDetail before evaluateDetail is sent back.
        HouseSaleEntity houseSaleEntity = (HouseSaleEntity) modelMap.get(3);

        if (houseSaleEntity != null) {
            evaluateDetail.setSale_house(houseSaleEntity);
            evaluateDetail.setSale_house_id(houseSaleEntity.getId());
            evaluateDetail.setSale_house_uid(houseSaleEntity.getUid());
        }

        data.putExtra("detail", evaluateDetail);
        // The calling screen receives result code 202 with the detail stored under "detail".
        setResult(202, data);
        finish();
    }

    public void onClickConfirm(View view) {
        // The same sale-status check as in showAgentInfo decides between delegating an existing
        // listing and creating a new one.
        if (evaluateDetail.isHouseInSaleStatus()) {
            control.delegationSaleHouse(this, evaluateDetail, evaluateMan);
        } else {
            control.addSaleHouseFromValuationHouse(this, evaluateDetail, evaluateMan);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_auth_sale);
        ButterKnife.inject(this);
        initActionBar(true, R.string.title_activity_confirm_auth_sale);
        evaluateDetail = (HouseEvaluateDetailR) getIntent().getSerializableExtra("detail");
        evaluateMan = (HouseEvaluateMan) getIntent().getSerializableExtra("houseEvaluateMan");
        if (evaluateMan != null)
            showAgentInfo(evaluateMan.getAgent());
    }
}
