/*
 * Shows one closed-deal listing. The screen reads a deal id from its launch intent, asks the
 * SingleControl for the detail, and fills the view once getDealDetailCallback takes the entity
 * from modelMap. The callback stores the entity in dealDetail and hands its parts to four helpers:
 * price summary, agent chat and extra rows, the image pager, and the similar-house card. The pager
 * adapter and several click listeners read dealDetail directly, so they depend on the callback
 * having set that field. View fields are filled by the ButterKnife injector before any helper
 * touches them.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.DealDetailEntity;
import com.dalmevio.chow.entity.DealHouseDetailEntity;
import com.dalmevio.chow.entity.DealHouseListEntity;
import com.dalmevio.chow.entity.PhotoNewEntity;
import com.dalmevio.chow.entity.RoomImageEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交房源界面
 */
public class DealHouseDetailActivity extends BaseActivity<SingleControl> {

	ViewPager imagesPager;
	TextView noDateText;
	TextView titleText;
	TextView rightText;
	LinearLayout backLayout;
	LinearLayout topLayout;
	LinearLayout agentChatLayout;
	LinearLayout saleHouseLayout;
	LinearLayout bottomLayout;
	TextView imgTypeText;
	TextView imgDescText;
	RelativeLayout imageBgLayout;
	RelativeLayout titleViewLayout;
	RelativeLayout agentCommentHouseLayout;
	LinearLayout houseContainer;
	TextView similarHouseNum;
	TextView price;
	TextView houseInfoTitle;
	TextView dealPrice;
	ImageView agentJudgeHouse;
	TextView completePrice;
	TextView completeDate;
	ImageView coverPhoto;
	TextView houseType;
	FrameLayout imageFrame;
	TextView houseInfo;
	TextView floorInfo;
	View viewLine;
	TextView dateTitle;
	TextView priceTitle;

	/**
	 * Read from the "deal_id" intent extra in initBlackListManager, which onCreate runs before the
	 * detail request that passes it.
	 */
	private String dealId;
	/**
	 * Null until getDealDetailCallback runs; the pager adapter and the click listeners read it at
	 * the moment they are used.
	 */
	private DealHouseDetailEntity dealDetail;
	/**
	 * Holds only the most recently inflated extra row; every earlier row lives on as a child of
	 * houseContainer.
	 */
	private View extraView;


	/**
	 * Built once in initBlackListManager and used for the cover photo, so loading, empty and
	 * failed URIs all show the same placeholder.
	 */
	private DisplayImageOptions imageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealhousedetail);
		// Views are bound here, before initBlackListManager touches imagesPager, backLayout and
		// titleText.
		ButterKnife.inject(this);
		initBlackListManager();
		// dealId is only known after initBlackListManager, hence this order; the result arrives
		// later through getDealDetailCallback.
		control.getDealDetail(dealId);

		agentJudgeHouse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Builds a room_count condition from the similar house's living-room count, e.g. a
				// count of 2 gives "&room_count=2".
				if (dealDetail == null) {
					return;
				}
				FilterContainerActivity.pendingCondition="&room_count="+dealDetail.getSimilar_house().getLiving_room();
				NavigateManager.gotoHouseContainer(DealHouseDetailActivity.this,
						EFilterList.TYPE_HOUSE_DEAL);

			}
		});

		saleHouseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A valid token sends the user to the sale entrust screen; otherwise the login
				// screen opens with request code 1.
				boolean flag = UrlManager.checkToken();
				if (flag) {
					NavigateManager.gotoEntrustActivity(DealHouseDetailActivity.this,
							"house_sale", getResources().getString(R.string.main_housesaled));
				} else {
					NavigateManager.goToLoginActivity(DealHouseDetailActivity.this, 1);

				}
			}
		});
	}

	/**
	 * Wires the agent chat button and appends one row per extra key/value item to houseContainer;
	 * called once per loaded detail from getDealDetailCallback.
	 */
	private void bindAgentAndExtras(final DealDetailEntity detail) {

		// Chat is enabled only when user info exists and its id parses to a positive int; parseInt
		// needs a numeric id string.
		if (detail.getUserInfo() != null && Integer.parseInt(detail.getUserInfo().getId()) > 0) {

			agentChatLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// User fields are copied from detail at click time: im becomes the chat
					// target, plus tel, username as nickname, and avatar as image.
					UserEntity entity = new UserEntity();
					entity.setTarget(detail.getUserInfo().getIm());
					entity.setUser_tel(detail.getUserInfo().getTel());
					entity.setNickname(detail.getUserInfo().getUsername());
					entity.setImg(detail.getUserInfo().getAvatar());
					NavigateManager.Chat.gotoChat(DealHouseDetailActivity.this, entity);
				}
			});
		} else {

			agentChatLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Toast.makeText(DealHouseDetailActivity.this, getString(R.string.noagentinfo), Toast.LENGTH_SHORT).show();
				}
			});

		}

		// A null extras list hides the container; an empty list leaves it visible with no rows.
		if (detail.getExtra() != null) {

			for (int i = 0; i < detail.getExtra().size(); i++) {

				// Type 1 shows one "key1:value1" line with the second text hidden, e.g. key1 "A"
				// and value1 "B" give "A:B"; type 2 also fills the second line from key2 and
				// value2; any other type adds nothing.
				if (detail.getExtra().get(i).getType() == 1) {

					extraView =
							LayoutInflater.from(DealHouseDetailActivity.this).inflate(R.layout
									.layout_doubletext, null);

					TextView text01 = (TextView) extraView.findViewById(R.id.text01);
					TextView text02 = (TextView) extraView.findViewById(R.id.text02);
					text02.setVisibility(View.GONE);
					text01.setText(detail.getExtra().get(i).getKey1() + ":" + detail.getExtra()
							.get(i).getValue1());
					// Rows are only appended here; nothing in this class clears houseContainer.
					houseContainer.addView(extraView);

				} else if (detail.getExtra().get(i).getType() == 2) {

					extraView =
							LayoutInflater.from(DealHouseDetailActivity.this).inflate(R.layout
									.layout_doubletext, null);

					TextView t1 = (TextView) extraView.findViewById(R.id.text01);
					TextView t2 = (TextView) extraView.findViewById(R.id.text02);
					t1.setText(detail.getExtra().get(i).getKey1() + ":" + detail.getExtra().get
							(i).getValue1());
					t2.setText(detail.getExtra().get(i).getKey2() + ":" + detail.getExtra().get
							(i).getValue2());
					houseContainer.addView(extraView);

				}
			}

		} else {
			houseContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads the dealDetail field rather than its argument, so getDealDetailCallback must assign
	 * the field first.
	 */
	private void showDealInfo(DealHouseDetailEntity dealHouseDetailEntity) {
		// Wraps the similar-house count in the fixed label, e.g. a count of 3 ends in "(3)".
		similarHouseNum.setText(("同户型成交(" + dealDetail.getSimilar_house_num() + ")"));
		price.setText(dealDetail.getDeal().getUnit_price());
		dealPrice.setText(dealDetail.getDeal().getPayment());
		houseInfoTitle.setText(dealDetail.getDeal().getRoom_area());
	}

	/**
	 * Each optional field of the similar-house entity is hidden together with its title when
	 * empty, and shown with its text otherwise.
	 */
	private void showHouseInfo(DealHouseListEntity dealHouseInfo) {

		if (IsNullOrEmpty.isEmpty(dealHouseInfo.getCover_image_url())) {
			coverPhoto.setVisibility(View.GONE);
		} else {
			// imageOptions caches in memory and on disc and substitutes the placeholder on
			// failure.
			ImageLoader.getInstance()
					.displayImage(dealHouseInfo.getCover_image_url(), coverPhoto, imageOptions);
		}

		if (IsNullOrEmpty.isEmpty(dealHouseInfo.getComplete_date())) {
			completeDate.setVisibility(View.GONE);
			dateTitle.setVisibility(View.GONE);
		} else {
			dateTitle.setVisibility(View.VISIBLE);
			completeDate.setText(dealHouseInfo.getComplete_date());
		}

		if (IsNullOrEmpty.isEmpty(dealHouseInfo.getPrice_info())) {
			priceTitle.setVisibility(View.GONE);
			completePrice.setVisibility(View.GONE);
		} else {
			priceTitle.setVisibility(View.VISIBLE);
			completePrice.setText(dealHouseInfo.getPrice_info());
		}

		if (IsNullOrEmpty.isEmpty(dealHouseInfo.getFloor_info())) {
			floorInfo.setVisibility(View.GONE);
		} else {
			floorInfo.setVisibility(View.VISIBLE);
			floorInfo.setText(dealHouseInfo.getFloor_info());
		}


		if (IsNullOrEmpty.isEmpty(dealHouseInfo.getHouse_info())) {
			houseInfo.setVisibility(View.GONE);
		} else {
			houseInfo.setVisibility(View.VISIBLE);
			houseInfo.setText(dealHouseInfo.getHouse_info());
		}

	}

	/**
	 * 展示房源图片
	 *
	 * @param roomImages 房源图片
	 */
	private void showRoomImages(final List<RoomImageEntity> roomImages) {
		// A null or empty list shows the no-data text and hides the whole image area instead of an
		// empty pager.
		if (roomImages != null && roomImages.size() > 0) {
			imagesPager.setAdapter(imagePagerAdapter);
			// The counter starts on the first page and is rewritten on each selection, e.g.
			// position 2 of 5 images shows "3/5" with that image's type.
			imgDescText.setText("1/" + roomImages.size());
			imgTypeText.setText(roomImages.get(0).getImage_type());
			imagesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset,
										   int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					imgDescText.setText((position + 1) + "/" + roomImages.size());
					imgTypeText.setText(roomImages.get(position).getImage_type());
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
		} else {
			noDateText.setVisibility(View.VISIBLE);
			imageBgLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds one page per room image on demand; it reads dealDetail rather than the list given to
	 * showRoomImages, which the callback takes from the same entity.
	 */
	private PagerAdapter imagePagerAdapter = new PagerAdapter() {
		@Override
		public int getCount() {
			// A null image list yields zero pages.
			return dealDetail.getRoomImage() != null ? dealDetail.getRoomImage().size() : 0;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView imageView = new ImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			RoomImageEntity image = dealDetail.getRoomImage().get(position);
			// Only URLs starting with "http" are loaded; any other value is replaced by an empty
			// URI.
			if (image.getSmall_url().startsWith("http")) {
				ImageLoader.getInstance().displayImage(image.getSmall_url(), imageView);
			} else {
				ImageLoader.getInstance().displayImage("", imageView);
			}
			// The page view is both added to the container and returned as the page key, which is
			// why destroyItem removes it and isViewFromObject compares by identity.
			container.addView(imageView);
			final PhotoNewEntity photoNewEntity = new PhotoNewEntity();
			final ArrayList<String> list_photo_url = new ArrayList<String>();
			final ArrayList<String> list_photo_type = new ArrayList<String>();
			final ArrayList<PhotoNewEntity> list = new ArrayList<PhotoNewEntity>();
			// Rebuilt for every page: collects the full-size URL and type of every image in order;
			// the single PhotoNewEntity ends up with all URLs and the type of the last image.
			for (int i = 0; i < dealDetail.getRoomImage().size(); i++) {
				list_photo_url.add(dealDetail.getRoomImage().get(i).getUrl());
				list_photo_type.add(dealDetail.getRoomImage().get(i).getImage_type());
				photoNewEntity.setPhoto_url(list_photo_url);
				photoNewEntity.setType(dealDetail.getRoomImage().get(i).getImage_type());
			}
			list.add(photoNewEntity);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the full-screen viewer with all types under "date", the photo list,
					// and this page's position so it starts on the tapped image.
					Intent intent =
							new Intent(DealHouseDetailActivity.this, ImagePagerActivity.class);
					intent.putExtra("date", list_photo_type);
					intent.putExtra("list", list);
					intent.putExtra("position", position);
					intent.putExtra("title", "图片浏览");
					startActivity(intent);
					overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
				}
			});
			return imageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}


		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, 0, object);
		}

	};

	/**
	 * 初始化一些值
	 */
	private void initBlackListManager() {
		// Focus goes to the pager when the screen opens.
		imagesPager.setFocusable(true);
		imagesPager.setFocusableInTouchMode(true);
		imagesPager.requestFocus();
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Must run before control.getDealDetail in onCreate, which passes this value.
		dealId = getIntent().getStringExtra("deal_id");
		imageOptions =
				new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
						.showImageOnLoading(R.drawable.default_img_null)
						.showImageForEmptyUri(R.drawable.default_img_null)
						.showImageOnFail(R.drawable.default_img_null).build();
		titleText.setText("成交的房源");
	}

	/**
	 * Handles the detail result stored under key 1 of modelMap; dealDetail is assigned before the
	 * helpers run because showDealInfo and the pager adapter read the field.
	 */
	public void getDealDetailCallback() {
		dealDetail = (DealHouseDetailEntity) modelMap.get(1);
		showDealInfo(dealDetail);
		bindAgentAndExtras(dealDetail.getDeal());
		showRoomImages(dealDetail.getRoomImage());
		showHouseInfo(dealDetail.getSimilar_house());
	}
}
