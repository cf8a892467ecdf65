/*
 * Fragment pager base whose page titles append an unread count after a comma, for example "A,3".
 * Titles are copied at construction, but badges is kept by reference, so the caller can change
 * counts in place.
 */
package com.dalmevio.chow.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class BaseBadgeFragmentAdapter extends FragmentPagerAdapter {

    protected final String[] titles;
    protected final int count;
    protected int[] badges;

    /**
     * @param badges 未读消息
     */
    public BaseBadgeFragmentAdapter(FragmentManager fm, String[] titles, int[] badges) {
        super(fm);
        this.count = titles.length;
        this.titles = new String[count];
        this.badges = badges;
        System.arraycopy(titles, 0, this.titles, 0, count);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps only the title index; badges is indexed directly by position.
        return titles[position % count] + "," + badges[position];
    }
}
