/*
 * Recently-browsed screen with two pager tabs, one for a sale list and one for a rent list.
 * onCreate requests the sale list, and its callback stores that list and requests the rent list.
 * Only when the rent request returns, with data or without, does initViewPager build both
 * fragments with the lists as arguments. Tab clicks change the pager page. The page-change
 * listener then slides the half-width bottom line to the chosen tab and records the previous tab
 * in currentIndex.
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
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.MyFragmentPagerAdapter;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.ui.fragment.RentHouseFragment;
import com.dalmevio.chow.ui.fragment.SecondHouseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyBrowseActivity extends BaseActivity<PageControl> {


    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvTab0;
    TextView tvTab1;
    ImageView ivBottomLine;
    ViewPager viewPager;

    private ArrayList<Fragment> fragments;
    private int currentIndex = 0; // 当前页卡编号
    private int halfWidth;//二分之一屏幕
    private int fullWidth;//整个屏幕

    private Fragment saleFragment;
    private Fragment rentFragment;
    /**
     * Filled by the browse callbacks; rentList stays null on the no-data path and reaches its
     * fragment as null.
     */
    private List<SaleHouseListEntity> saleList;
    private List<SaleHouseListEntity> rentList;

    /**
     * Only sets the tab click listeners; each listener's index is the pager page it opens.
     */
    private void initBlackListManager() {
        tvTab0.setOnClickListener(new MyOnClickListener(0));
        tvTab1.setOnClickListener(new MyOnClickListener(1));
    }

    /**
     * 初始化底部横线的宽度
     */
    private void initLineWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Example: a 1080-pixel screen gives a 540-pixel line and halfWidth 540; an odd width of
        // 1081 also gives 540, so fullWidth becomes 1080, not 1081.
        ivBottomLine.setMinimumWidth((int) (screenW / 2.0));
        halfWidth = (int) (screenW / 2.0);
        fullWidth = halfWidth * 2;
    }


    private void initViewPager() {
        fragments = new ArrayList<Fragment>();
        saleFragment = new SecondHouseFragment();
        rentFragment = new RentHouseFragment();
        fragments.add(saleFragment);
        fragments.add(rentFragment);

        Bundle bundle=new Bundle();
        // The lists are stored as Serializable under the entity_sale and entity_rent keys, so the
        // cast succeeds only if the list object is serializable or null.
        bundle.putSerializable("entity_sale", (Serializable) saleList);
        saleFragment.setArguments(bundle);

        Bundle bundleRent=new Bundle();
        bundleRent.putSerializable("entity_rent", (Serializable) rentList);
        rentFragment.setArguments(bundleRent);

        // The adapter is created only here, after both requests have returned, so the pager stays
        // empty until then.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybrowse);
        ButterKnife.inject(this);
        initTitleBar(getResources().getString(R.string.my_recently_browse_record));
        initLineWidth();
        initBlackListManager();
        // Starts the chain: sale first, then rent, requested from getMyBrowseSaleCallback.
        control.getMyHouseBrowseList("sale");
    }

    public void getMyBrowseSaleCallback(){
        // The list is read from the model map under the integer key 1, the same key the rent
        // callback reads after the next request.
        saleList = modelMap.getList(new ModelMap.GInteger(1));
        control.getMyHouseBrowseList("rent");
    }
    public void getMyBrowseSaleNoData(){
        control.getMyHouseBrowseList("rent");
    }


    public void getMyBrowseRentCallback(){
        rentList = modelMap.getList(new ModelMap.GInteger(1));
        initViewPager();
    }
    /**
     * With no rent data the pager is still built, holding the sale list and a null rent list.
     */
    public void getMyBrowseRentNoData(){
        initViewPager();
    }



    public class MyOnClickListener implements View.OnClickListener {
        private int position = 0;

        public MyOnClickListener(int i) {
            position = i;
        }

        @Override
        public void onClick(View v) {
            // Only moves the pager; the indicator animation comes from the page-change listener,
            // so swipes and taps animate the same way.
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Each animation moves from the old tab's offset to the new one, e.g. going from tab 0
            // to tab 1 moves from 0 to halfWidth; the currentIndex 2 branches start from
            // fullWidth.
            Animation animation = null;
            switch (position) {
                case 0:
                    if (currentIndex == 1) {
                        animation = new TranslateAnimation(halfWidth, 0, 0, 0);
                    } else if (currentIndex == 2) {
                        animation = new TranslateAnimation(fullWidth, 0, 0, 0);
                    }
                    break;
                case 1:
                    if (currentIndex == 0) {
                        animation = new TranslateAnimation(0, halfWidth, 0, 0);
                    } else if (currentIndex == 2) {
                        animation = new TranslateAnimation(fullWidth, halfWidth, 0, 0);
                    }
                    break;
                default:
                    break;
            }
            // Recorded before the animation starts, so the next page change knows where the line
            // is.
            currentIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            ivBottomLine.startAnimation(animation);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

    }
}
