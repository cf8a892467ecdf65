/*
 * Supplies the pages of a fragment pager whose tab titles and badge counts pass straight to the
 * base adapter. Index 1 builds a NotificationFragment, and index 0 or any other index builds a
 * ConversationFragment.
 */
package com.dalmevio.chow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalmevio.chow.ui.fragment.BaseAsynFragment;
import com.dalmevio.chow.ui.fragment.ConversationFragment;
import com.dalmevio.chow.ui.fragment.NotificationFragment;

public class ConversationAdapter extends BaseBadgeFragmentAdapter {


    private NotificationFragment notificationFragment;

    public ConversationAdapter(FragmentManager fm,String[] titles,int[] badges) {
        super(fm,titles,badges);

    }

    @Override
    public Fragment getItem(int i) {
        BaseAsynFragment fragment = null;
        switch (i) {
            case 0:

                fragment = new ConversationFragment();
                break;

            case 1:
                // The reference is kept so callers can reach the notification page through
                // getNotificationFragment. It stays null until getItem(1) has run, and each later
                // call for index 1 replaces it.
                notificationFragment = new NotificationFragment();
                fragment = notificationFragment;
                break;

            default:
                fragment = new ConversationFragment();
                break;
        }
        return fragment;
    }


	public NotificationFragment getNotificationFragment() {
		return notificationFragment;
	}
}
