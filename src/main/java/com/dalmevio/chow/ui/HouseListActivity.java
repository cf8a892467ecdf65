package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.blacklist.IBlacklistBridge;
import com.dalmevio.chow.ui.control.NavigateManager.HouseListType;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.fragment.HouseAppointmentFragment;
import com.dalmevio.chow.ui.fragment.HouseVistFragment;

/**
 * 我的出售房源的预约 / 带看列表。extra "type"：APPOINTMENT | VISIT；"data"：Bundle{uid[, sale_house]}，作为列表页参数。
 * 列表中对经纪人的操作先经黑名单检查，通过后回到列表页执行。
 */
public class HouseListActivity extends BaseActivity<SingleControl> implements IBlacklistBridge.ActionListener {

    private Fragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        HouseListType type = (HouseListType) getIntent().getSerializableExtra("type");
        Bundle data = getIntent().getBundleExtra("data");
        if (type == HouseListType.APPOINTMENT) {
            initActionBar(true, R.string.title_house_list_appointment);
            listFragment = new HouseAppointmentFragment();
        } else {
            initActionBar(true, R.string.title_house_list_visit);
            listFragment = new HouseVistFragment();
        }
        listFragment.setArguments(data == null ? new Bundle() : data);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, listFragment);
        transaction.commit();
    }

    @Override
    public void action(String agentUid, String agentName, int type, Bundle args) {
        blackListFilter(agentUid, agentName, type, args);
    }

    /**
     * 经纪人名称由列表页放在 args 的 "agent_name" 中
     */
    @Override
    public void blackCallContinue(String agentUid, int type, Bundle args) {
        String agentName = args == null ? null : args.getString("agent_name");
        if (listFragment instanceof HouseAppointmentFragment) {
            ((HouseAppointmentFragment) listFragment).actionCallback(agentUid, agentName, type, args);
        } else {
            ((HouseVistFragment) listFragment).actionCallback(agentUid, agentName, type, args);
        }
    }
}
