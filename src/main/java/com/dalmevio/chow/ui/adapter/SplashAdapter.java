/*
 * Feeds a FragmentStatePagerAdapter one splash page fragment for each image resource id passed in.
 * The page count is the array length, and each page fragment receives the id at its own index; the
 * pager creates pages on demand through getItem and may destroy and recreate them later.
 */
package com.dalmevio.chow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalmevio.chow.ui.fragment.BaseFragment;
import com.dalmevio.chow.ui.fragment.Splash1;
import com.dalmevio.chow.ui.fragment.Splash2;
import com.dalmevio.chow.ui.fragment.Splash3;

public class SplashAdapter extends FragmentStatePagerAdapter {

    private int[] imageIds;

    public SplashAdapter(FragmentManager fm, int[] imageIds) {
        super(fm);
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 map to a fragment class. Any other position falls through the
        // switch and returns null, so the id array is read at most at indexes 0, 1 and 2.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = Splash1.newInstance(imageIds[position]);
                break;
            case 1:
                fragment = Splash2.newInstance(imageIds[position]);
                break;
            case 2:
                fragment = Splash3.newInstance(imageIds[position]);
                break;
        }
        return fragment;
    }

}
