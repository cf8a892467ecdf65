/*
 * Shows a listing's photos in a swipeable pager, with either a dot indicator or an "n/total"
 * counter, and adds nothing to the page when there are no photos. bindContent picks the URL source
 * by the entity's runtime type. Buy, rent and community entities yield origin URLs from
 * PhotoEntity lists, sale entities give a ready string list, and a new-development entity has its
 * per-type lists flattened in type order. bindPhotoUrls then wires the adapter, indicator and
 * counter, and its false result for a null or empty list keeps the inflated view from being added.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.CommunityDetailEntity;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.HouseNewDetailEntity;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.entity.HouseSaleDetailEntity;
import com.dalmevio.chow.entity.PhotoEntity;
import com.dalmevio.chow.entity.PhotoNewEntity;
import com.dalmevio.chow.ui.adapter.ScrollImageAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class DetailPhotoView extends DetailViewInteface<Object> {
    @InjectView(R.id.images_pager)
    ViewPager photoPager;
    @InjectView(R.id.nodate)
    TextView noDataText;
    @InjectView(R.id.fl_photo_array)
    FrameLayout photoFrame;
    @InjectView(R.id.images_indicator)
    CirclePageIndicator indicator;
    @InjectView(R.id.tv_index)
    TextView indexText;
    private FragmentManager fragmentManager;
    private ScrollImageAdapter imageAdapter;

    /**
     * Set only in the new-development branch and handed to each ScrollImageAdapter created later,
     * so for other entity types it holds null or the list from an earlier new-development bind.
     */
    private ArrayList<PhotoNewEntity> photoEntities;

    public DetailPhotoView(Activity activity, FragmentManager fm) {
        super(activity);
        this.fragmentManager = fm;
    }

    /**
     * Returns false without touching any view for null or empty input; otherwise hides the no-data
     * text and builds a new adapter over the URLs.
     */
    private boolean bindPhotoUrls(ArrayList<String> photoUrls) {
        if (photoUrls != null && photoUrls.size() > 0) {
            noDataText.setVisibility(View.GONE);
            imageAdapter = new ScrollImageAdapter(activity, fragmentManager, photoUrls, activity.getString(R.string.title_photo_preview), photoEntities);
            photoPager.setAdapter(imageAdapter);
            indicator.setViewPager(photoPager);
            setupIndexDisplay(photoUrls);
            // Must come after setupIndexDisplay, which makes the indicator visible for one photo;
            // hiding it here means a single photo shows neither indicator nor counter.
            if (photoUrls.size() == 1) {
                indicator.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    /**
     * 二手房的解析
     */
    private ArrayList<String> collectOriginUrls(ArrayList<PhotoEntity> photoEntities) {
        // A null list passes through as null, which bindPhotoUrls treats as no photos; each origin
        // URL is copied as is, a null one included.
        if (photoEntities == null) {
            return null;
        }
        ArrayList<String> allUrls = new ArrayList<String>();

        int length = photoEntities.size();
        for (int i = 0; i < length; i++) {
            allUrls.add(photoEntities.get(i).getOrigin());
        }
        return allUrls;
    }

    /**
     * 楼盘的解析
     */
    private ArrayList<String> collectPhotoUrls(ArrayList<PhotoNewEntity> photoEntities) {
        // Concatenates the per-type URL lists in list order, skipping null or empty ones, so lists
        // of 3 and 4 give 7 URLs, with the second list's first photo at index 3. This is the same
        // counting the radio button views use to map an overall position to a type.
        if (photoEntities == null) {
            return null;
        }
        ArrayList<String> allUrls = new ArrayList<String>();

        int length = photoEntities.size();
        for (int i = 0; i < length; i++) {
            ArrayList<String> values = photoEntities.get(i).getPhoto_url();
            if (null != values && values.size() > 0) {
                allUrls.addAll(values);
            }
        }

        return allUrls;
    }

    private void setupIndexDisplay(ArrayList<String> photoUrls) {

        final int length = photoUrls.size();
        // For one photo the indicator is shown here but hidden again by bindPhotoUrls; an empty
        // list never reaches this method.
        if (length <= 1) {
            indicator.setVisibility(View.VISIBLE);
            indexText.setVisibility(View.GONE);
            return;
        }
        // With two or more photos, a counter starting at "1/n" replaces the dot indicator.
        indicator.setVisibility(View.GONE);
        indexText.setVisibility(View.VISIBLE);
        indexText.setText("1" + "/" + length);

        photoPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int index, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

                // Pages are zero-based, so selecting page 2 of 4 shows "3/4"; length is the count
                // captured when the listener was created.
                indexText.setText((i + 1) + "/" + length);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void bindContent(Object housePeripheralEntity, LinearLayout layout) {
        View photoDetailView = inflater.inflate(R.layout.detail_photo_layout, null);
        ButterKnife.inject(this, photoDetailView);
        // Branches differ only in where the URL list comes from; in each, a false result from
        // bindPhotoUrls returns before the view is added.
        if (housePeripheralEntity instanceof HouseBuyDetailEntity) {
            HouseBuyDetailEntity detailEntity = (HouseBuyDetailEntity) housePeripheralEntity;
            ArrayList<String> photos = collectOriginUrls(detailEntity.getPhotos());
            boolean isSucceed = bindPhotoUrls(photos);
            if (!isSucceed) {
                return;
            }
        } else if (housePeripheralEntity instanceof HouseSaleDetailEntity) {
            HouseSaleDetailEntity detailEntity = (HouseSaleDetailEntity) housePeripheralEntity;
            ArrayList<String> photos = detailEntity.getPhotos();
            boolean isSucceed = bindPhotoUrls(photos);
            if (!isSucceed) {
                return;
            }
        } else if (housePeripheralEntity instanceof HouseNewDetailEntity) {
            HouseNewDetailEntity detailEntity = (HouseNewDetailEntity) housePeripheralEntity;
            // Stored before binding, because bindPhotoUrls passes photoEntities to the adapter it
            // creates.
            photoEntities = detailEntity.getPhotos();
            ArrayList<String> photos = collectPhotoUrls(photoEntities);
            boolean isSucceed = bindPhotoUrls(photos);
            if (!isSucceed) {
                return;
            }
        } else if (housePeripheralEntity instanceof HouseRentDetailEntity) {
            HouseRentDetailEntity detailEntity = (HouseRentDetailEntity) housePeripheralEntity;
            ArrayList<String> photos = collectOriginUrls(detailEntity.getPhotos());
            boolean isSucceed = bindPhotoUrls(photos);
            if (!isSucceed) {
                return;
            }
        } else if (housePeripheralEntity instanceof CommunityDetailEntity) {
            CommunityDetailEntity detailEntity = (CommunityDetailEntity) housePeripheralEntity;
            ArrayList<String> photos = collectOriginUrls(detailEntity.getPhotos());
            boolean isSucceed = bindPhotoUrls(photos);
            if (!isSucceed) {
                return;
            }
        } else {
            // Any other entity type, null included, adds nothing.
            return;
        }
        // Reached only when a branch bound at least one URL.
        layout.addView(photoDetailView);
    }

}
