/*
 * Shows one entry of a FamilyEntity list passed in the arguments: its photo, its name and its area
 * with a square-metre unit. Tapping the photo opens a CustomFragmentPhotoDialog with the same
 * position and list, so the dialog starts on the same entry. onCreate must read the arguments
 * before onCreateView uses them.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.dialog.CustomFragmentPhotoDialog;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class DetailRentalPhotoViewFragment extends
		BaseAsynFragment<SingleControl> implements View.OnClickListener {
	ImageView photoView;
	TextView typeText;
	TextView areaText;
	private ArrayList<FamilyEntity> photoList;
	private int position;
	private DisplayImageOptions displayOptions;

	private String getPhotoUrl(FamilyEntity mEntity) {
		// A null or empty URL becomes "", so ImageLoader shows the empty-URI placeholder.
		return IsNullOrEmpty.isEmpty(mEntity.getPhoto_url()) ? "" : mEntity
				.getPhoto_url();
	}

	@Override
	public void onClick(View v) {
		// Only the photo's id reacts; other clicks fall through with no effect.
		switch (v.getId()) {
		case R.id.iv_house_type:
			showPhotoDialog();
			break;

		default:
			break;
		}
	}
	
	private void showPhotoDialog(){
		CustomFragmentPhotoDialog dialog=new CustomFragmentPhotoDialog();
		Bundle bundle=new Bundle();
		// Uses the same argument keys this fragment reads, "position" and "entity", so the dialog
		// page can read them back.
		bundle.putInt("position", position);
		bundle.putSerializable("entity", photoList);
		dialog.setArguments(bundle);
		dialog.show(getFragmentManager(), "");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position=getArguments().getInt("position", 0);
		photoList=(ArrayList<FamilyEntity>) getArguments().getSerializable("entity");
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showImageOnLoading(R.drawable.default_img_null)
				.showImageForEmptyUri(R.drawable.default_img_null)
				.showImageOnFail(R.drawable.default_img_null)
				.build();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.activity_rental_detail_photo_view_fragment, null);
		ButterKnife.inject(this, view);
		// Nothing is filled when the list is missing or empty; otherwise position must be a valid
		// index into it.
		if (photoList != null && !photoList.isEmpty()) {
			ImageLoader.getInstance().displayImage(
					getPhotoUrl(photoList.get(position)), photoView,
					displayOptions);
			// Appending "" turns a null name into the text "null" instead of throwing.
			typeText.setText(photoList.get(position).getName() + "");
			// An area of 89, for example, shows as 89 followed by the square-metre unit text.
			areaText.setText(photoList.get(position).getArea()
					+ getString(R.string.unit_sqmeter_m2));
		}
		// The listener is set even when nothing was shown, so the dialog can still open with a
		// null or empty list.
		photoView.setOnClickListener(this);
		return view;
	}



}
