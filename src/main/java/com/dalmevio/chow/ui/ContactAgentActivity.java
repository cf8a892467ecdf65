/*
 * Lists the agents passed in the intent in a grid and lets the user contact one by tapping it. The
 * "type" extra decides how. "phone" asks for confirmation and then dials the agent's number, and
 * any other value opens an in-app chat built from the agent's IM id, name, company and avatar.
 * onCreate must read the extras before the grid is sized and given its adapter.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.adapter.AgentGridAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.views.SlidingDrawerGridView;

import java.util.ArrayList;

public class ContactAgentActivity extends BaseActivity implements View.OnClickListener {
    ImageView closeImage;
    SlidingDrawerGridView agentGrid;

    private AgentGridAdapter agentAdapter;
    private ArrayList<HouseBuyAgentEntity> agentEntities;
    private String contactType;

    private void contactAgent(int position) {
        HouseBuyAgentEntity houseBuyAgentEntity = agentEntities.get(position);
        // Declared final so that the dialog's confirm listener can use it.
        final String tel = houseBuyAgentEntity.getTel();
        if (contactType.equals("phone")) {
            TipDialog.onWarningDialog(this, getString(R.string.contact_activity_call_phone_title), getString(R.string.contact_activity_call_phone_ok), new TipDialog.SureListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_CALL places the call directly instead of opening the dialer, so it
                    // runs only after the user confirms the warning dialog.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
                }
            }, false);
        } else {
            NavigateManager.Chat.gotoChat(this, new UserEntity(houseBuyAgentEntity.getIm(), houseBuyAgentEntity.getUser_name(), houseBuyAgentEntity.getCompany_name(), houseBuyAgentEntity.getAvatar(), 0, 0));
        }
    }

    private void initBlackListManager() {
        contactType = getIntent().getStringExtra("type");
        agentEntities = (ArrayList<HouseBuyAgentEntity>) getIntent().getSerializableExtra("agentEntities");
        agentAdapter = new AgentGridAdapter(this, agentEntities);
    }

    /**
     * Caps the grid at three columns. For example, two agents give two columns in one row, and
     * five agents give three columns over two rows.
     */
    private void setupGridColumns() {
        int agentSize = agentEntities.size();
        if (agentSize >= 3)
            agentGrid.setNumColumns(3);
        else
            agentGrid.setNumColumns(agentSize);
        agentGrid.setAdapter(agentAdapter);
    }

    private void bindListeners() {
        // The activity itself is the close button's listener, and its onClick finishes the screen
        // for the iv_close id.
        closeImage.setOnClickListener(ContactAgentActivity.this);
        agentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                contactAgent(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_agent);
        ButterKnife.inject(this);
        // setupGridColumns reads agentEntities and agentAdapter, which are created here, and
        // agentGrid, which is bound just above, so this order is required.
        initBlackListManager();
        setupGridColumns();
        bindListeners();

    }


}
