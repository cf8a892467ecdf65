/*
 * Shows a community's houses on a detail page as a horizontal strip of photo cards. bindContent
 * inflates the layout, binds the views and stores the entity. It then fills the title, an optional
 * "more" link and one card for each listed house. dealType chooses buy or rent behaviour: 1 means
 * buy and any other value means rent. It decides the price units and where taps on cards and on
 * the link navigate.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseBuyDetailCommunityHouseEntity;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.entity.view.CommonPhotoGalleryListItemEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DetailCommonPhotoGalleryView extends DetailViewInteface<HouseBuyDetailEntity> {

	/**
	 * Shared by every card. It caches images in memory and on disk, and shows default_img while
	 * loading, for an empty URL and on failure.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true)
			.showImageOnLoading(R.drawable.default_img)
			.showImageForEmptyUri(R.drawable.default_img)
			.showImageOnFail(R.drawable.default_img).build();

	LinearLayout mLlPhotoContainer;
	HorizontalScrollView mHsGrallery;
	TextView tvTitleTemp;
	TextView tvTitleMore;

	/**
	 * 1 selects buy handling; every other value is treated as rent.
	 */
	private int dealType;

	private Context context;
	private FragmentManager fragmentManager;

	public DetailCommonPhotoGalleryView(Activity activity,
			FragmentManager fragmentManager, int dealType) {
		super(activity);
		this.context = activity;
		this.fragmentManager = fragmentManager;
		this.dealType = dealType;
	}

	private void addItems() {
		// Every card except the last gets right-margin params, so with three houses only the first
		// two are followed by a gap. An empty list adds no cards.
		List<HouseBuyDetailCommunityHouseEntity> itemEntity = data
				.getCommunity_house_list();
		int count = itemEntity.size();
		for (int i = 0; i < count; i++) {
			View childView = getItemView(itemEntity.get(i), i);
			if (i != count - 1) {
				LinearLayout.LayoutParams params = getLayoutParams();
				mLlPhotoContainer.addView(childView, params);
			} else {
				mLlPhotoContainer.addView(childView);
			}
		}
	}

	@Override
	protected void bindContent(HouseBuyDetailEntity data,
			LinearLayout linContent) {
		View view = inflater.inflate(R.layout.detail_photogallerview, null);
		// The bound fields are null until inject runs, so it must come before updateViews.
		ButterKnife.inject(this, view);
		// Stored before updateViews, because every helper reads the data field instead of a
		// parameter.
		this.data = data;
		updateViews();
		linContent.addView(view);
	}

	private boolean updateViews() {
		updateTitle();
		setupMoreButton();
		addItems();
		return true;
	}

	private void updateTitle() {
		// Appends the fixed label and the house count in parentheses; a count of 12 ends the title
		// with "  (12)".
		tvTitleTemp.setText(data.getTitleName().concat("二手房  ("
				+ data.getHouseCount() + ")"));
	}

	private void setupMoreButton() {

		// With 5 or fewer houses, the link keeps the visibility set in the layout and gets no
		// listener.
		if (data.getHouseCount() > 5) {
			tvTitleMore.setVisibility(View.VISIBLE);
			tvTitleMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both branches open the same house-list search for this community, labelled
					// with the name plus the count in parentheses. They differ only in using the
					// buy (ERP) or the rent filter types.
					switch (dealType) {
					case 1:
						NavigateManager
								.gotoSearchHouseListActivity(
										(Activity) context,
										EFilterList.TYPE_HOUSE_COMMUNITY_ERP,
										EFilterList.TYPE_HOUSE_ERP, data
												.getCommunityId(),data.getCommunityName()+"("+data
														.getHouseCount()+")", false);
						break;
					default:
						NavigateManager
								.gotoSearchHouseListActivity(
										(Activity) context,
										EFilterList.TYPE_HOUSE_COMMUNITY_RENT,
										EFilterList.TYPE_HOUSE_RENT, data
												.getCommunityId(),data.getCommunityName()+"("+data
														.getHouseCount()+")", false);
						break;
					}
				}
			});
		}
	}

	public View getItemView(final CommonPhotoGalleryListItemEntity entity,
			int position) {

		// Inflates a new card on each call. The image loads asynchronously through ImageLoader
		// with the shared options.
		View childView = inflater.inflate(R.layout.detail_photogallery_item2,
				null);
		ImageView groupImage = (ImageView) childView
				.findViewById(R.id.iv_gallery);
		ImageLoader.getInstance().displayImage(entity.getPhotoUrl(),
				groupImage, imageOptions);
		TextView tvHouseType = (TextView) childView.findViewById(R.id.tv_room);
		tvHouseType.setText(entity.getHouseType());
		TextView tvPrice = (TextView) childView.findViewById(R.id.tv_price);
		setPriceText(entity, tvPrice);
		setItemClick(entity, childView);
		return childView;
	}

	public LinearLayout.LayoutParams getLayoutParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// margin comes from the base class and spaces adjacent cards.
		params.rightMargin = margin;
		return params;
	}

	private void setItemClick(final CommonPhotoGalleryListItemEntity entity,
			View childView) {
		childView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the buy or rent detail screen for the card's uid, according to dealType.
				if (dealType == 1) {
					NavigateManager.gotoHouseBuyDetailActivity(context,
							entity.getUid());
				} else {
					NavigateManager.gotoHouseRentDetailActivity(context,
							entity.getUid());
				}

			}
		});
	}

	private void setPriceText(CommonPhotoGalleryListItemEntity entity,
			TextView tvPrice) {
		// Buy prices get the 万 suffix, so 350 shows as 350万. Rent prices get 元/月.
		if (dealType == 1) {
			tvPrice.setText(entity.getPrice() + "万");
		} else {
			tvPrice.setText(entity.getPrice() + "元/月");
		}

	}
}
