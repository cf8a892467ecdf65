/*
 * Shows one photo from a list passed in the arguments inside a dialog page. onCreate reads the
 * "position" and "entity" arguments and builds the image options, and onCreateView binds photoView
 * and hands the chosen URL to ImageLoader. A missing list or URL yields an empty string, which
 * ImageLoader shows as the default image, just as it does while loading and on failure.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class DetailRentalPhotoDialogViewFragment extends
		BaseAsynFragment<SingleControl> {
	ImageView photoView;
	private ArrayList<FamilyEntity> photoList;
	private int position;
	private DisplayImageOptions displayOptions;

	/**
	 * 获取指定位置的图片url，没有时返回空串
	 */
	private String getPhotoUrl(int position,
			ArrayList<FamilyEntity> photoEntity) {
		// A null or empty list and an empty URL both give "". position is not range-checked, so
		// with a non-empty list it must be below the list size.
		if (null == photoEntity || photoEntity.isEmpty()) {
			return "";
		} else if (IsNullOrEmpty.isEmpty(photoEntity.get(position)
				.getPhoto_url())) {
			return "";
		}
		return photoEntity.get(position).getPhoto_url();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Position defaults to 0 when absent. The entity list may be null, and getPhotoUrl handles
		// that case.
		position=getArguments().getInt("position", 0);
		photoList=(ArrayList<FamilyEntity>) getArguments().getSerializable("entity");
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showImageOnLoading(R.drawable.default_img_null)
				.showImageForEmptyUri(R.drawable.default_img_null)
				.showImageOnFail(R.drawable.default_img_null)
				.build();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view once the view is destroyed, so the fragment no longer holds it.
		ButterKnife.reset(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view= inflater.inflate(R.layout.activity_rental_detail_photo_view_dialog_content_fragment, null);
		ButterKnife.inject(this,view);
		ImageLoader.getInstance().displayImage(getPhotoUrl(position,photoList),
				photoView, displayOptions);
		return view;
	}



}
