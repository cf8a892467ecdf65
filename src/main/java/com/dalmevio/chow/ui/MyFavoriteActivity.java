/*
 * Shows the user's followed houses in three swipeable pages, with tabs and a sliding underline.
 * Loading runs as a chain of callbacks through the PageControl: sale first, then rent, then new
 * houses. Each success or no-data callback starts the next request, and only the last one builds
 * the pager. Each list reaches its fragment as a serializable argument, so a list that returned no
 * data stays null there. Tab taps move the pager, and the page listener animates the underline
 * from the old tab's offset to the new one.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.MyFragmentPagerAdapter;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.ui.fragment.NewHouseFragment;
import com.dalmevio.chow.ui.fragment.RentHouseFragment;
import com.dalmevio.chow.ui.fragment.SecondHouseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyFavoriteActivity extends BaseActivity<PageControl> {

	LinearLayout llBack;
	TextView tvTitle;
	TextView tvRight;

	TextView tvTab0;
	TextView tvTab1;
	TextView tvTab2;

	ImageView ivBottomLine;

	ViewPager vPager;

	private ArrayList<Fragment> fragments;

	private int tabWidth; // 每个tab的偏移量

	/**
	 * The third tab's offset, twice tabWidth; a 1080-pixel-wide screen gives 360 and 720.
	 */
	private int twoTabWidth;

	/**
	 * The index of the tab the underline sits on. The page listener needs it to pick the
	 * animation's start point.
	 */
	private int currentTab = 0;

	private List<SaleHouseListEntity> saleList;
	private List<SaleHouseListEntity> rentList;
	private List<NewHouseEntity> newList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfavorite);
		ButterKnife.inject(this);
		initTitleBar(getResources().getString(R.string.my_follow));
		initTabWidth();
		initBlackListManager();
		// Starts the sale, rent, new request chain; the pager has no adapter until the chain
		// finishes.
		control.getMyFavoriteHouseList("sale");
	}

	private void initBlackListManager() {

		// 初始化3个tab
		tvTab0.setOnClickListener(new MyOnClickListener(0));
		tvTab1.setOnClickListener(new MyOnClickListener(1));
		tvTab2.setOnClickListener(new MyOnClickListener(2));

	}

	// 设置每个Tab的偏移量
	private void initTabWidth() {
		/** 获取分辨率宽度 */
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;

		ivBottomLine.setMinimumWidth((int) (screenW / 3.0));
		// Screen width divided by three and truncated: 1080 gives 360, 1000 gives 333.
		tabWidth = (int) (screenW / 3.0);
		twoTabWidth = tabWidth * 2;
	}

	/**
	 * Called at the end of the load chain. The pages are added in the order sale, new, rent, which
	 * differs from the load order. Tab i selects page i, so tvTab0 to tvTab2 must match that
	 * order.
	 */
	private void initViewPager() {
		fragments = new ArrayList<Fragment>();
		// 初始化ViewPager
		Fragment saleFragment = new SecondHouseFragment();
		Fragment newFragment = new NewHouseFragment();
		Fragment rentFragment = new RentHouseFragment();
		Bundle b1 = new Bundle();
		// Each fragment reads its list under its own key. The cast relies on the list from
		// modelMap being serializable.
		b1.putSerializable("entity_sale", (Serializable) saleList);
		saleFragment.setArguments(b1);
		Bundle b2 = new Bundle();
		b2.putSerializable("entity_new", (Serializable) newList);
		newFragment.setArguments(b2);
		Bundle b3 = new Bundle();
		b3.putSerializable("entity_rent", (Serializable) rentList);
		rentFragment.setArguments(b3);
		fragments.add(saleFragment);
		fragments.add(newFragment);
		fragments.add(rentFragment);
		vPager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		vPager.setCurrentItem(0);
		vPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	// 3个导航按钮的响应事件
	public class MyOnClickListener implements View.OnClickListener {
		private int tabIndex = 0;

		public MyOnClickListener(int tabIndex) {
			this.tabIndex = tabIndex;
		}

		@Override
		public void onClick(View v) {
			// Only changes the page; the underline moves in onPageSelected, which the pager fires
			// as a result.
			vPager.setCurrentItem(tabIndex);
		}
	}

	/**
	 * 当页面滑动时的响应函数
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * 当页面被选中时的响应函数
		 */
		@Override
		public void onPageSelected(int arg0) {

			// Each translation runs from the old tab's offset to the new one, along x only.
			// Example: moving from tab 2 to tab 1 on a 1080-wide screen animates from 720 to 360.
			Animation animation = null;
			switch (arg0) {
			case 0:
				if (currentTab == 1) {
					animation = new TranslateAnimation(tabWidth, 0, 0, 0);
				} else if (currentTab == 2) {
					animation = new TranslateAnimation(twoTabWidth, 0, 0, 0);
				}
				break;
			case 1:
				if (currentTab == 0) {
					animation = new TranslateAnimation(0, tabWidth, 0, 0);
				} else if (currentTab == 2) {
					animation = new TranslateAnimation(twoTabWidth, tabWidth, 0,
							0);
				}

				break;
			case 2:
				if (currentTab == 0) {
					animation = new TranslateAnimation(0, twoTabWidth, 0, 0);
				} else if (currentTab == 1) {
					animation = new TranslateAnimation(tabWidth, twoTabWidth, 0,
							0);
				}

				break;

			default:
				break;
			}
			// Updated before the animation starts, so the next selection starts from this tab.
			currentTab = arg0;

			animation.setFillAfter(true);
			// True:图片停在动画结束位置
			animation.setDuration(300);
			// The view's real layout position never leaves tab 0; only its drawn position moves.
			// That is why every start and end point is an absolute offset from tab 0.
			ivBottomLine.startAnimation(animation);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}

	/**
	 * Success callbacks store their list from modelMap key 1 and then trigger the next step. New
	 * houses use a different control method than sale and rent.
	 */
	public void getMySaleFavorite() {
		saleList = modelMap.getList(new ModelMap.GInteger(1));
		control.getMyFavoriteHouseList("rent");
	}

	public void getMyRentFavorite() {
		rentList = modelMap.getList(new ModelMap.GInteger(1));
		control.getMyFavoriteNewHouseList("new");
	}

	public void getMyNewFavorite() {
		newList = modelMap.getList(new ModelMap.GInteger(1));
		initViewPager();
	}

	/**
	 * No-data callbacks store nothing and only advance the chain, so that list keeps its previous
	 * value, null on first load.
	 */
	public void getMyFavoriteSaleNoData() {
		control.getMyFavoriteHouseList("rent");
	}

	public void getMyFavoriteRentNoData() {
		control.getMyFavoriteNewHouseList("new");
	}

	public void getMyFavoriteNewNoData() {
		initViewPager();
	}

}
