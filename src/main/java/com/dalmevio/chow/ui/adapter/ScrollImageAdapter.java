/*
 * Feeds a ViewPager with one ImageFragment per string in dates, or with a single DefaultFragment
 * when the list is empty, so the pager always has at least one page. As a
 * FragmentStatePagerAdapter it lets off-screen pages be destroyed and rebuilt through getItem.
 * Each image page gets a click listener that opens ImagePagerActivity with the full string list,
 * the photo entities, the tapped position and the title.
 */
package com.dalmevio.chow.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.PhotoNewEntity;
import com.dalmevio.chow.ui.ImagePagerActivity;
import com.dalmevio.chow.ui.fragment.BaseFragment;
import com.dalmevio.chow.ui.fragment.DefaultFragment;
import com.dalmevio.chow.ui.fragment.ImageFragment;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

public class ScrollImageAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

    /**
     * Page sources, also used as page titles. An empty list switches the adapter to its single
     * placeholder page.
     */
    private ArrayList<String> dates;
    private Activity activity;
    private String title;
    private ArrayList<PhotoNewEntity> photos;

    public ArrayList<String> getDate() {
        return dates;
    }

    public ScrollImageAdapter(Activity activity, FragmentManager fm, ArrayList<String> dates, String title,
                              ArrayList<PhotoNewEntity> photos) {
        super(fm);
        this.dates = dates;
        this.activity = activity;
        this.title = title;
        this.photos = photos;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the entry at position modulo size: position 5 with 3 entries gives entry 2.
        // With no entries the title is "default".
        return dates.size() == 0 ? "default" : dates.get(position % dates.size());

    }

    @Override
    public int getIconResId(int position) {
        // Required by IconPagerAdapter; 0 means no page has an icon resource.
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Must agree with getCount: an empty list yields exactly one page, and that page is the
        // placeholder.
        if (dates.size() == 0) {
            fragment = new DefaultFragment();
        } else {

            ImageFragment imageFragment = ImageFragment.newInstance(dates.get(position), position);
            fragment = imageFragment;
            imageFragment.setClickListener(new ImageFragment.OnImageClickListener() {

                @Override
                public void onClickListener(int position) {
                    Intent intent;
                    intent = new Intent(activity, ImagePagerActivity.class);
                    // The extras are built when the click happens, so the viewer gets the contents
                    // of dates, photos and title as they are at that moment.
                    intent.putExtra("date", dates);
                    intent.putExtra("list", photos);
                    intent.putExtra("position", position);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                    // The slide animation applies to the activity just started, which is why this
                    // call comes right after startActivity.
                    activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                }
            });
        }
        return fragment;

    }

    @Override
    public int getCount() {
        // Returns 1 for an empty list so the placeholder page is shown.
        return dates.size() == 0 ? 1 : dates.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
