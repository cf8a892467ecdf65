/*
 * Shows the family entries that have a photo in a paging photo strip. bindContent keeps only
 * entries with a photo URL and adds nothing if none remain. Otherwise it builds a fragment adapter
 * over those entries and sizes the pager to the screen width and 200 dp high. Touches on the
 * surrounding container are forwarded to the pager, so swipes there also turn pages. The class
 * itself acts as both the page-change listener and the touch listener for the views it binds.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.adapter.DetailTypePhotoViewFragmentAdapter;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.ArrayList;

public class DetailTypePhotoView extends DetailViewInteface<ArrayList<FamilyEntity>> implements ViewPager.OnPageChangeListener,View.OnTouchListener{

	ViewPager photoPager;
	private FragmentManager fragmentManager;

	LinearLayout containerLayout;

	public DetailTypePhotoView(Activity activity, FragmentManager fragmentManager) {
		super(activity);
		this.fragmentManager = fragmentManager;
	}

	/**
	 * The width is the full screen width in pixels, and the height is 200 dp converted to pixels,
	 * with the pager centered. Both overwrite the WRAP_CONTENT sizes passed to the constructor.
	 */
	private LinearLayout.LayoutParams buildPagerParams(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		params.width = metrics.widthPixels;
		params.height = DisplayUtil.dip2px(activity,200);
		return params;
	}

	/**
	 * Keeps, in their original order, the entries for which IsNullOrEmpty.isEmpty returns false on
	 * the photo URL. An empty input gives an empty list.
	 */
	private ArrayList<FamilyEntity> filterWithPhotos(ArrayList<FamilyEntity> combinations) {
		ArrayList<FamilyEntity> withPhotoCombinations = new ArrayList<FamilyEntity>();
		if (!combinations.isEmpty()) {
			for (int i = 0; i < combinations.size(); i++) {
				if(!IsNullOrEmpty.isEmpty(combinations.get(i).getPhoto_url())){
					withPhotoCombinations.add(combinations.get(i));
				}
			}
		}
		return withPhotoCombinations;
	}
	@Override
	protected void bindContent(ArrayList<FamilyEntity> data, LinearLayout viewParent) {
		View view = inflater.inflate(R.layout.activity_rental_detail_photo_view, null);
		ButterKnife.inject(this, view);
		// The section needs at least one entry with a photo. The titles array gets one unset slot
		// for each such entry.
		if (data != null && !data.isEmpty() && !filterWithPhotos(data).isEmpty()){
			
			String[] titles = new String[filterWithPhotos(data).size()];
			photoPager.setAdapter(new DetailTypePhotoViewFragmentAdapter(fragmentManager, titles, filterWithPhotos(data)));
			// Keeps up to four pages on each side of the current page alive.
			photoPager.setOffscreenPageLimit(4);
			photoPager.setLayoutParams(buildPagerParams(activity));
			photoPager.setOnPageChangeListener(this);
			containerLayout.setOnTouchListener(this);
			viewParent.addView(view);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Redraws the container on each scroll step. The null check skips this when no container
		// is bound.
		if(containerLayout != null){
			containerLayout.invalidate();
		}
	}

	@Override
	public void onPageSelected(int index) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return photoPager.dispatchTouchEvent(event);
	}

}
