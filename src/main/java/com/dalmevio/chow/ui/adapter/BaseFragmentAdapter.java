/*
 * Fragment pager base that fixes the page count to the number of titles. The titles are copied at
 * construction, so later edits to the caller's array don't reach the pager, and subclasses supply
 * the fragments themselves.
 */
package com.dalmevio.chow.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class BaseFragmentAdapter extends FragmentPagerAdapter {

    protected final String[] titles;
    protected final int count;

    public BaseFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.count = titles.length;
        this.titles = new String[count];
        System.arraycopy(titles, 0, this.titles, 0, count);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position % count];
    }
}
