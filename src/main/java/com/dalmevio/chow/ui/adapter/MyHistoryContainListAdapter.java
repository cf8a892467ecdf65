package com.dalmevio.chow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalmevio.chow.entity.RecentlyTypeContentEntity;
import com.dalmevio.chow.ui.fragment.NewHouseHistoryFragment;
import com.dalmevio.chow.ui.fragment.RentHouseHistoryFragment;
import com.dalmevio.chow.ui.fragment.SecondHouseHistoryFragment;

import java.util.ArrayList;

public class MyHistoryContainListAdapter extends BaseFragmentAdapter {

	private ArrayList<RecentlyTypeContentEntity> histroies;

    public MyHistoryContainListAdapter(FragmentManager fm,String[] titles,ArrayList<RecentlyTypeContentEntity> histroies) {
        super(fm,titles);
        this.histroies = histroies;
    }

    /**
     * Page 0 is second-hand houses, 1 new houses, any other rent, each built from the history
     * entry at that index. The list needs an entry per page.
     */
    @Override
    public Fragment getItem(int position) {
    	if(position == 0)
			return  SecondHouseHistoryFragment.getInstance(histroies.get(position));
		else if(position == 1){
			return NewHouseHistoryFragment.getInstance(histroies.get(position));
		}else
			return RentHouseHistoryFragment.getInstance(histroies.get(position));
    }
}
