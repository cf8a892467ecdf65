/*
 * Shows a horizontally scrolling strip of room-layout photos, each with its room counts and area,
 * and opens a photo dialog when one is tapped. bindContent inflates and injects the gallery,
 * addRoomItems builds one item view per entry of the inherited data list, and the gallery is
 * attached only if that list is non-empty. Each image carries its index as a tag, which onClick
 * passes with the whole list to the dialog.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.dialog.CustomDetailTypePhotoDialog;
import com.dalmevio.chow.util.FormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class DetailPhotoGalleryView extends DetailViewInteface<ArrayList<FamilyEntity>> implements View.OnClickListener {

    LinearLayout photoContainer;
    HorizontalScrollView galleryScroll;
    TextView titleText;

    /**
     * Shared by every item: images are cached in memory and on disk, and the default image is
     * shown while loading, for an empty URL and after a failure.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .showImageOnLoading(R.drawable.default_img)
            .showImageForEmptyUri(R.drawable.default_img)
            .showImageOnFail(R.drawable.default_img)
            .build();
    private Activity activity2;
    private FragmentManager fragmentManager;

    public DetailPhotoGalleryView(Activity activity, FragmentManager fragmentManager) {
        super(activity);
        this.activity2 = activity;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Returns false for an empty list so nothing is attached. Otherwise the title shows the count,
     * e.g. "(3)", and each item but the last gets a right margin: with 3 items, 0 and 1 are spaced
     * and 2 uses default params.
     */
    private boolean addRoomItems() {
        boolean isHasItem = true;
        int size = data.size();
        if (data.size() == 0)
            isHasItem = false;
        else {
            titleText.setText(activity.getString(R.string.mid_room_type) + " (" + size + ")");
            for (int i = 0; i < size; i++) {
                View view = getItemView(data.get(i), i);
                if (i != size - 1) {
                    photoContainer.addView(view, getLayoutParams());
                } else {
                    photoContainer.addView(view);
                }
            }
        }
        return isHasItem;
    }


    @Override
    protected void bindContent(ArrayList<FamilyEntity> familyEntities, LinearLayout linearLayout) {
        View view = inflater.inflate(R.layout.detail_photogallerview, null);
        ButterKnife.inject(this, view);
        if (addRoomItems())
            linearLayout.addView(view);
    }


    /**
     * position becomes the image's tag, read back as an Integer in onClick; the area text has the
     * meter unit string appended.
     */
    public View getItemView(FamilyEntity entity, int position) {
        View view = inflater.inflate(R.layout.detail_photogallery_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_gallery);
        imageView.setOnClickListener(this);
        imageView.setTag(position);
        TextView roomText = (TextView) view.findViewById(R.id.tv_room);
        TextView areaText = (TextView) view.findViewById(R.id.tv_area);
        ImageLoader.getInstance().displayImage(entity.getPhoto_url(), imageView, imageOptions);
        roomText.setText(FormatUtil.getRoomHallString(entity.getRoom_count(), entity.getHall_count(), entity.getWashroom_count()));
        areaText.setText(entity.getArea() + activity2.getString(R.string.meter));
        return view;
    }

    /**
     * Fresh params per call, wrapping content with the inherited margin on the right as the gap
     * between items.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = margin;
        return params;
    }

    @Override
    public void onClick(View view) {
        // The tag must be the Integer set in getItemView; the dialog receives that index and the
        // whole list.
        int position = (Integer) view.getTag();
        CustomDetailTypePhotoDialog dialog = new CustomDetailTypePhotoDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("entity", data);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "");
    }
}
