/*
 * Shows a list of FamilyEntity photos as a paged strip inside a detail layout. bindContent
 * inflates the layout and injects the pager and container. It keeps only the entries that have a
 * photo URL and hands them to a fragment adapter built on the FragmentManager given at
 * construction. The view also listens to its own pager: each scroll step redraws the container,
 * and touches on the container are passed to the pager, so the pager can be moved by touches that
 * land on the container around it.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.adapter.NewHouseDetailPhotoViewFragmentAdapter;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.ArrayList;

public class NewHouseTypePhotoDetailView extends DetailViewInteface<ArrayList<FamilyEntity>> implements ViewPager.OnPageChangeListener, View.OnTouchListener
{
	@InjectView(R.id.view_pager)
	ViewPager viewPager;
	@InjectView(R.id.ll_container)
	LinearLayout container;
	
	private FragmentManager fragmentManager;
	
	public NewHouseTypePhotoDetailView(Activity activity, FragmentManager fragmentManager)
	{
		super(activity);
		this.fragmentManager = fragmentManager;
	}
	
	/**
	 * Sizes the pager to a third of the screen width and a quarter of the screen height plus 50
	 * pixels; on a 1080 by 1920 display that is 360 by 530.
	 */
	private LinearLayout.LayoutParams createLayoutParams(Context context)
	{
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		//设置viewPager的宽高（图片大小）
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
     	params.width = displayMetrics.widthPixels/3;
     	params.height = displayMetrics.heightPixels/4 + 50;
     	return params;
	}
	
	/**
	 * Builds a new list holding only the entries whose photo URL IsNullOrEmpty does not report as
	 * empty, in their original order; an empty input gives an empty list.
	 */
	private ArrayList<FamilyEntity> filterPhotos(ArrayList<FamilyEntity> photos)
	{
		ArrayList<FamilyEntity> familyEntities = new ArrayList<FamilyEntity>();
		if (!photos.isEmpty())
		{
			for (int i = 0; i < photos.size(); i++)
			{
				if (! IsNullOrEmpty.isEmpty(photos.get(i).getPhoto_url()))
				{
					familyEntities.add(photos.get(i));
				}
			}
		}
		return familyEntities;
	}
	
	@Override
	protected void bindContent(ArrayList<FamilyEntity> photos, LinearLayout layout)
	{
		View content = inflater.inflate(R.layout.activity_rental_detail_photo_view, null);
		ButterKnife.inject(this, content);
     	// There is one title slot per kept photo, so the array's length matches the list given to
     	// the adapter; both come from separate filterPhotos calls over the same input.
     	String[] titles = new String[filterPhotos(photos).size()];
     	viewPager.setAdapter(new NewHouseDetailPhotoViewFragmentAdapter(fragmentManager, titles, filterPhotos(photos)));
     	// The pager keeps up to three pages on each side of the current one alive.
     	viewPager.setOffscreenPageLimit(3);
     	viewPager.setLayoutParams(createLayoutParams(activity));
     	viewPager.setPageMargin(activity.getResources().getDimensionPixelOffset(com.dalmevio.chow.msezhonghuan.R.dimen.rental_detail_photo_view_margin_size));
     	viewPager.setOnPageChangeListener(this);
     	container.setOnTouchListener(this);
     	layout.addView(content);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0)
	{
		
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
		// The null check covers a callback that arrives while the injected field is unset, for
		// example after the injector's reset.
		if (container != null)
		{
			container.invalidate();
		}
	}
	
	@Override
	public void onPageSelected(int arg0)
	{
		
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// The pager's result is returned as this listener's answer to whether the event was
		// consumed.
		return viewPager.dispatchTouchEvent(event);
	}
}
