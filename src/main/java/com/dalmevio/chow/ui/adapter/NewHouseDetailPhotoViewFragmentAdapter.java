/*
 * Supplies one DetailRentalPhotoViewFragment for each page of a ViewPager, with the page count
 * taken from BaseFragmentAdapter, which is given the titles. Each page receives the complete
 * entity list and its own index as fragment arguments.
 */
package com.dalmevio.chow.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.fragment.DetailRentalPhotoViewFragment;

import java.util.ArrayList;

public class NewHouseDetailPhotoViewFragmentAdapter extends BaseFragmentAdapter {
    private ArrayList<FamilyEntity> entities;

    public NewHouseDetailPhotoViewFragmentAdapter(FragmentManager fm, String[] titles, ArrayList<FamilyEntity> entities) {
        super(fm, titles);
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // The count comes from the base class, not from the size of entities.
        return super.getCount();
    }

    /**
     * Builds a new fragment per call. Every page shares the same list under entity, and position
     * carries the page index, such as 0 for the first page.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("entity", entities);
        DetailRentalPhotoViewFragment fragment=new DetailRentalPhotoViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
