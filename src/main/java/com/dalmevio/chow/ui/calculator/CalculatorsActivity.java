/*
 * Hosts three calculator pages in a ViewPager with tab and underline indicators. initData reads
 * amount, familiesArea and type from the intent and builds the pager adapter with the titles.
 * initBlackListManager then attaches that adapter to the pager and binds both indicators to it, so
 * initData must run first.
 */
package com.dalmevio.chow.ui.calculator;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.BaseActivity;
import com.dalmevio.chow.ui.calculator.adapter.CalculatorAdapter;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * 房贷计算器界面 商业贷款 ,公积金贷款, 组合贷款
 *
 */
public class CalculatorsActivity extends BaseActivity {

	private ViewPager viewPager;

	private TabPageIndicator tabIndicator;

	private FragmentPagerAdapter pagerAdapter;

	/**
	 * Static and filled only while null, so every later instance reuses the strings resolved the
	 * first time.
	 */
	private static String[] titles;

	private void initBlackListManager() {
		viewPager = (ViewPager) findViewById(R.id.vp_main_content);
		viewPager.setAdapter(pagerAdapter);

		// Bind the title indicator to the adapter
		tabIndicator = (TabPageIndicator) findViewById(R.id.tab_titles);
		tabIndicator.setViewPager(viewPager);

		// Bind the underline indicator to the view pager
		UnderlinePageIndicator indicator = (UnderlinePageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
		indicator.setFades(false);
	}

	private void initData() {
		if (titles == null) {
			titles = new String[3];
			titles[0] = getString(R.string.calculator_commercial);
			titles[1] = getString(R.string.calculator_fund);
			titles[2] = getString(R.string.calculator_compose);
		}
		// Missing extras become 0, and type is null when absent.
		double amount = getIntent().getDoubleExtra("amount", 0);
		double familiesArea = getIntent().getDoubleExtra("familiesArea", 0);
		String type = getIntent().getStringExtra("type");

		pagerAdapter = new CalculatorAdapter(getSupportFragmentManager(),
				titles, amount, familiesArea, type);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_calculator);

		initData();
		initBlackListManager();

		initActionBar(true, R.string.calculator_title);
	}
}
