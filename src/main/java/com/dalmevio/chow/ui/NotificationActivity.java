/*
 * Hosts NotificationFragment in a container and routes blacklist actions between that fragment and
 * the activity's blacklist filter. An action arrives through action, passes through
 * blackListFilter, and comes back through blackCallContinue to the fragment's actionCallback.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dalmevio.chow.R;
import com.dalmevio.chow.event.message.EventCenter;
import com.dalmevio.chow.event.message.EventMessage;
import com.dalmevio.chow.ui.blacklist.IBlacklistBridge;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.fragment.NotificationFragment;

public class NotificationActivity extends BaseActivity<SingleControl> implements EventCenter.EventListener, IBlacklistBridge.ActionListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        initActionBar(true, R.string.title_conversation_notification);
        // Adding only on a fresh start avoids stacking a second fragment on top of the one the
        // system restores into the container.
        if (savedInstanceState == null) {
            initBlackListManager();
        }
    }

    private void initBlackListManager() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_container, NotificationFragment.getInstance());
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void notifyed(EventMessage eventMessage) {

    }

    @Override
    public void action(String fauto, String agentName, int type, Bundle args) {
        blackListFilter(fauto, agentName, type, args);
    }

    @Override
    public void blackCallContinue(String fauto, int type, Bundle args) {
        // args must not be null here, because the agent name is read from it under "agent_name".
        NotificationFragment.getInstance().actionCallback(fauto, args.getString("agent_name"), type, args);
    }
}
