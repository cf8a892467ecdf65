/*
 * Supplies one DetailRentalPhotoDialogViewFragment for each page of a ViewPager. The page count
 * comes from BaseFragmentAdapter, which is given the titles. Each page receives the whole entity
 * list plus its own index as fragment arguments.
 */
package com.dalmevio.chow.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.fragment.DetailRentalPhotoDialogViewFragment;

import java.util.ArrayList;

public class NewHouseDetailPhotoViewDialogFragmentAdapter extends BaseFragmentAdapter {
    private ArrayList<FamilyEntity> entities;

    public NewHouseDetailPhotoViewDialogFragmentAdapter(FragmentManager fm, String[] titles, ArrayList<FamilyEntity> entities) {
        super(fm, titles);
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // The count comes from the base class, not from the size of entities.
        return super.getCount();
    }

    /**
     * A new fragment is built on each call. The same ArrayList goes under entity for every page,
     * and position holds the page index, so page 2 gets position 2 and the full list.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("entity", entities);
        DetailRentalPhotoDialogViewFragment fragment=new DetailRentalPhotoDialogViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
