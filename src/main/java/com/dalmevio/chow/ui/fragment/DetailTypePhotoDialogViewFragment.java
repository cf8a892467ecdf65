/*
 * Shows one floor-plan photo, chosen by position from a serialized FamilyEntity list passed in the
 * arguments. onCreate reads the arguments and builds display options that cache in memory and on
 * disk and use default_img while loading, for an empty URI and on failure. onCreateView inflates
 * the layout, binds houseTypeImage, then hands the URL to the shared ImageLoader, and
 * onDestroyView unbinds the view.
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

public class DetailTypePhotoDialogViewFragment extends BaseAsynFragment<SingleControl> {
    ImageView houseTypeImage;
    private ArrayList<FamilyEntity> photoEntities;
    private int position;
    private DisplayImageOptions displayOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position defaults to 0 when the caller puts none in the arguments.
        position = getArguments().getInt("position", 0);
        photoEntities = (ArrayList<FamilyEntity>) getArguments().getSerializable("entity");
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).showImageOnLoading(R.drawable.default_img).showImageForEmptyUri(R.drawable.default_img).showImageOnFail(R.drawable.default_img).build();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_rental_detail_photo_view_dialog_content_fragment, null);
        // Must run before displayImage, because it is what fills houseTypeImage.
        ButterKnife.inject(this, view);
        ImageLoader.getInstance().displayImage(getPhotoUrl(position, photoEntities), houseTypeImage, displayOptions);
        return view;
    }

    /**
     * Returns the photo url at the given position, or an empty string when there is none.
     *
     * @param position
     * @param entity
     * @return
     */
    private String getPhotoUrl(int position, ArrayList<FamilyEntity> entity) {
        // With the empty string, the loader shows default_img through showImageForEmptyUri.
        if (entity != null && !entity.isEmpty() && !IsNullOrEmpty.isEmpty(entity.get(position).getPhoto_url()))
            return entity.get(position).getPhoto_url();
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears houseTypeImage so the fragment no longer points at the destroyed view.
        ButterKnife.reset(this);
    }
}
