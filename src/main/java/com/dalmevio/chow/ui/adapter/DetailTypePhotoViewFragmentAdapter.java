/*
 * Builds one DetailTypePhotoViewFragment per pager page, with the page count taken from the titles
 * given to BaseFragmentAdapter. Each fragment receives its page position and the complete
 * FamilyEntity list.
 */
package com.dalmevio.chow.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.fragment.DetailTypePhotoViewFragment;

import java.util.ArrayList;

public class DetailTypePhotoViewFragmentAdapter extends BaseFragmentAdapter {

	private ArrayList<FamilyEntity> entities;

	public DetailTypePhotoViewFragmentAdapter(FragmentManager fm,
			String[] titles, ArrayList<FamilyEntity> entities) {
		super(fm, titles);
		this.entities = entities;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public Fragment getItem(int position) {
		// A fresh Bundle is made per call, holding the list itself rather than the single entry at
		// this position.
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putSerializable("entity", entities);
		DetailTypePhotoViewFragment fragment = new DetailTypePhotoViewFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
}
