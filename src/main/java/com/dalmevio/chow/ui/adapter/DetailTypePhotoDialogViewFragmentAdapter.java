/*
 * Builds one photo fragment per pager page. The page count comes from the titles handed to
 * BaseFragmentAdapter. Each page gets its own position plus the whole FamilyEntity list in its
 * arguments.
 */
package com.dalmevio.chow.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.fragment.DetailTypePhotoDialogViewFragment;

import java.util.ArrayList;

public class DetailTypePhotoDialogViewFragmentAdapter extends BaseFragmentAdapter {

	private ArrayList<FamilyEntity> allEntities;

	public DetailTypePhotoDialogViewFragmentAdapter(FragmentManager fm,
			String[] titles, ArrayList<FamilyEntity> entities) {
		super(fm, titles);
		allEntities = entities;
	}


	@Override
	public int getCount() {

		return super.getCount();
	}

	@Override
	public Fragment getItem(int position) {
		// A new Bundle and fragment are made on each call. The full list goes under "entity", and
		// the page index goes under "position".
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putSerializable("entity", allEntities);
		DetailTypePhotoDialogViewFragment fragment = new DetailTypePhotoDialogViewFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
}
