/*
 * Builds a horizontally scrolling strip of listing cards for a community, each showing a photo, a
 * room/hall/washroom summary and a price, and opening that listing's detail screen when tapped.
 * bindContent inflates the gallery layout, injects the view fields and then calls setupViews,
 * which fills the title, optionally wires the "more" link and adds one card per FamilyEntity in
 * data. The dealType string chosen at construction steers every text and navigation choice: the
 * title checks for "sale", while prices, detail screens and the "more" list check for "rent". So a
 * value that is neither gets the rent title but the non-rent prices and navigation.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.CommunityDetailEntity;
import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.FormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 这是个周边三室两厅的房子的展示
 */
public class DetailPhotoGalleryView2 extends DetailViewInteface<CommunityDetailEntity> {

    /**
     * Shared by every card's image request: results are cached in memory and on disk, and
     * default_img is shown while loading, for an empty URL and when loading fails.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .showImageOnLoading(R.drawable.default_img)
            .showImageForEmptyUri(R.drawable.default_img)
            .showImageOnFail(R.drawable.default_img)
            .build();
    @InjectView(R.id.ll_photo_container)
    LinearLayout photoContainer;
    @InjectView(R.id.hs_grallery)
    HorizontalScrollView galleryScroll;
    @InjectView(R.id.tv_title_temp)
    TextView titleTemp;
    @InjectView(R.id.tv_title_more)
    TextView titleMore;
    private Context context;
    private FragmentManager fragmentManager;
    private String dealType;

    /**
     * The activity is kept as context because the click handlers cast it or pass it to
     * NavigateManager; dealType must be set here, since every fill step branches on it.
     */
    public DetailPhotoGalleryView2(Activity activity, FragmentManager fm, String dealType) {
        super(activity);
        this.context = activity;
        this.fragmentManager = fm;
        this.dealType = dealType;
    }

    /**
     * Runs only after ButterKnife.inject in bindContent, because all three steps write to injected
     * views; the result is always true and bindContent ignores it.
     */
    private boolean setupViews() {
        updateTitle();
        setupMoreButton();
        addPhotoItems();
        return true;
    }

    /**
     * Appends one card per FamilyEntity in list order; an empty list adds nothing.
     */
    private void addPhotoItems() {
        int size = data.getFamilyEntityList().size();
        for (int i = 0; i < size; i++) {
            View galleryItemView = getItemView(data.getFamilyEntityList().get(i), i);
            // Every card but the last gets params with a right margin, so gaps sit only between
            // cards: with 3 entities, cards 0 and 1 get the margin and card 2 keeps the
            // container's default params.
            if (i != size - 1) {
                photoContainer.addView(galleryItemView, getLayoutParams());
            } else {
                photoContainer.addView(galleryItemView);
            }
        }
    }

    /**
     * Appends the house count in parentheses to the community name, e.g. name "X" and count "12"
     * give "X二手房(12)" for "sale"; every other dealType, "rent" included, uses the 出租房源 label.
     */
    private void updateTitle() {
        if ("sale".equals(dealType)) {
            titleTemp.setText(data.getCommunity_name().concat("二手房(" + data.getHouseCount() + ")"));
        } else {
            titleTemp.setText(data.getCommunity_name().concat("出租房源(" + data.getHouseCount() + ")"));
        }

    }

    private void setupMoreButton() {
        // The count must parse as a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException, which leaves bindContent before the cards are added.
        int count = Integer.parseInt(data.getHouseCount());
        // The link is shown and wired only above 5, e.g. "6" shows it while "5" leaves it as the
        // layout sets it; a click opens a community-filtered house list, with rent filters for
        // "rent" and ERP filters otherwise, titled with name and count.
        if (count > 5) {
            titleMore.setVisibility(View.VISIBLE);
            titleMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("rent".equals(dealType)) {
                        NavigateManager.gotoSearchHouseListActivity((Activity) context, EFilterList.TYPE_HOUSE_COMMUNITY_RENT, EFilterList.TYPE_HOUSE_RENT, data.getCommunity_id(),
                                data.getCommunity_name() + "(" + data.getHouseCount() + ")", false);

                    } else {
                        NavigateManager.gotoSearchHouseListActivity((Activity) context, EFilterList.TYPE_HOUSE_COMMUNITY_ERP, EFilterList.TYPE_HOUSE_ERP, data.getCommunity_id(),
                                data.getCommunity_name() + "(" + data.getHouseCount() + ")", false);
                    }
                }
            });
        }
    }


    @Override
    protected void bindContent(CommunityDetailEntity housePeripheralEntity, LinearLayout layout) {
        // Inflated without a parent; layout receives it only after setupViews has filled every
        // child view.
        View detailGalleryView = inflater.inflate(R.layout.detail_photogallerview, null);
        ButterKnife.inject(this, detailGalleryView);
        setupViews();
        layout.addView(detailGalleryView);
    }

    /**
     * 获取单挑Item View
     *
     * @param galleryDetail 单挑相册数据对象
     * @param position      位置
     */
    public View getItemView(final FamilyEntity galleryDetail, int position) {
        // Each call inflates a fresh, unattached card; the caller chooses its layout params.
        View itemView = inflater.inflate(R.layout.detail_photogallery_item2, null);
        ImageView galleryImage = (ImageView) itemView.findViewById(R.id.iv_gallery);

        TextView twoTextView = (TextView) itemView.findViewById(R.id.tv_room);

        ImageLoader.getInstance().displayImage(galleryDetail.getPhoto_url(), galleryImage, imageOptions);

        String s = FormatUtil.getRoomHallString(galleryDetail.getRoom_count(), galleryDetail.getHall_count(), galleryDetail.getWashroom_count());
        twoTextView.setText(s);
        TextView moneyText = (TextView) itemView.findViewById(R.id.tv_price);
        if ("rent".equals(dealType)) {
            // The price suffix follows dealType: 3500 becomes "3500元/月" for "rent", while 120
            // becomes "120万" for any other value.
            moneyText.setText(galleryDetail.getPrice() + "元/月");
        } else {
            moneyText.setText(galleryDetail.getPrice() + "万");
        }

        // The handler captures galleryDetail, so each card opens the listing it was built from:
        // rent detail for "rent", buy detail otherwise.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("rent".equals(dealType)) {
                    NavigateManager.gotoHouseRentDetailActivity(context, galleryDetail.getId());
                } else {
                    NavigateManager.gotoHouseBuyDetailActivity(context, galleryDetail.getId());
                }
            }
        });
        return itemView;
    }

    /**
     * Returns a new wrap_content params object on each call, with the margin field as the right
     * margin; addPhotoItems uses it for every card except the last.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//相册item布局参数
        itemParams.rightMargin = margin;//相册item距离下个相册
        return itemParams;
    }

}
