/*
 * Builds history pages for a fragment pager, where page i comes from the i-th
 * RecentlyTypeContentEntity and the entry's type decides which kind of fragment is made. The page
 * titles are passed on to BaseFragmentAdapter.
 */
package com.dalmevio.chow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalmevio.chow.entity.RecentlyTypeContentEntity;
import com.dalmevio.chow.ui.fragment.NewHouseHistoryFragment;
import com.dalmevio.chow.ui.fragment.RentHouseHistoryFragment;
import com.dalmevio.chow.ui.fragment.SecondHouseHistoryFragment;

import java.util.ArrayList;

public class MyHistoryContainListAdapter extends BaseFragmentAdapter {

	/**
	 * History entries, indexed by page position and used as given.
	 */
	private ArrayList<RecentlyTypeContentEntity> histroies;

    public MyHistoryContainListAdapter(FragmentManager fm,String[] titles,ArrayList<RecentlyTypeContentEntity> histroies) {
        super(fm,titles);
        this.histroies = histroies;
    }

    /**
     * The entry's type picks the page: second-hand (0, 3, 6), new houses (1, 4, 7) or rent (2, 5, 8).
     */
    @Override
    public Fragment getItem(int position) {
    	// The type is taken modulo 3, so type 7, for example, gives 1 and a new-house page. The
    	// position must be a valid index into the list.
    	if(histroies.get(position).getType() % 3 == 0)
			return  SecondHouseHistoryFragment.getInstance(histroies.get(position));
		else if(histroies.get(position).getType() % 3 == 1){
			return NewHouseHistoryFragment.getInstance(histroies.get(position));
		}else
			return RentHouseHistoryFragment.getInstance(histroies.get(position));
    }
}
