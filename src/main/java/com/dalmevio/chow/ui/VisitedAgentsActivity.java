/*
 * Shows a pull-to-refresh list of agents who visited the house-buy entry passed in the intent.
 * onCreate, a pull refresh and reaching the end of the list each ask the control for agents by the
 * entry's id; the first two load the first page and the last loads more. hideCall starts an
 * anonymous call only for a logged-in user, behind a confirmation dialog that can be switched off
 * through a checkbox stored in the default preferences. anonymousCallFinish shows the success
 * dialog afterwards.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.ui.adapter.HouseBuyAgentEntityAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.util.TipDialog;

public class VisitedAgentsActivity extends BasePullToRefreshListActivity<PageControl, HouseBuyAgentEntity, HouseBuyAgentEntityAdapter>  {
    private HouseBuyDetailEntity detailEntity;

    public void hideFootView() {

    }

    public void anonymousCallFinish() {
        TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
    }

    @Override
    public void getDataComplete() {
        super.getDataComplete();
    }

    @Override
    public int getTitleNoData() {
        return R.string.house_visited_empty;
    }

    @Override
    public void launchLoginPop() {
        NavigateManager.goToLoginActivity(this, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is assigned ahead of super.onCreate, so the field is already non-null while
        // the base class sets itself up.
        adapter = new HouseBuyAgentEntityAdapter(this);

        super.onCreate(savedInstanceState);

        initActionBar(true, R.string.house_visited_title);
        // The launching intent must carry this extra, because its id is read on the very next
        // line.
        detailEntity = (HouseBuyDetailEntity) getIntent().getSerializableExtra("houseBuyDetailEntity");
        control.getVisitedAgentList(detailEntity.getId());

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefreshStarted(View view) {
        control.getVisitedAgentList(detailEntity.getId());

    }

    /**
     * Loads the next page for the same entry id that the first page used.
     */
    @Override
    public void onScrollLast() {
        control.getVisitedAgentListMore(detailEntity.getId());

    }

    public HouseBuyDetailEntity getDetailEntity() {
        return detailEntity;
    }
    /**
     * Three outcomes: with no token it opens the login screen, passing -1 unchanged; if the skip
     * flag is stored it calls straight away; otherwise it shows a dialog that calls only when
     * confirmed.
     */
    public void hideCall(final String id){
        if(!UrlManager.checkToken())
            launchLoginPop();
        else {
            // A true flag means the user earlier ticked the dialog's checkbox, so no confirmation
            // is asked for.
            if(getDefaultSharePrefrence().is_tip_hide_call())
              control.anonymousCallId(id);
            else {
            TipDialog.onWarningDialogWithCheckBox(this,getString(R.string.message_dialog_hide_call),getString(R.string.title_dialog_hide_call),getString(R.string.dialog_hide_call_btn), com.galmerel.baseui.R.color.font_black_2, new TipDialog.SureListener() {
                @Override
                public void onClick(View v) {
                    control.anonymousCallId(id);}
            }, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   // Saves the checkbox state on every toggle, so ticking it makes later calls
                   // skip this dialog even if the user then cancels.
                   getDefaultSharePrefrence().is_tip_hide_call(isChecked);
                }
            });



            }
        }
    }
}
