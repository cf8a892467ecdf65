/*
 * Shows average prices per area for a given month and zone. onCreate sets up a title-less window
 * with its own title bar and measures the screen width in dip. It then asks control for data using
 * the "month" and "zone_name" extras. areaAverageListCallback reads the result from modelMap and
 * attaches an adapter given that width.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AreaAverageListEntity;
import com.dalmevio.chow.ui.adapter.AreaPriceAdapter;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.DisplayUtil;

public class AreaAverageListActivity extends BaseActivity<SingleControl> {
	@InjectView(R.id.ll_back)
	LinearLayout llBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.tv_right)
	TextView tvRight;
	@InjectView(R.id.lv_areaprice)
	ListView lvAreaprice;
	AreaAverageListEntity averageData;
	private int windowWidth;
	private int windowWidthDip;

	/**
	 * Only sets the title bar and measures the width. Being private, it is a separate method from
	 * BaseActivity's private initBlackListManager, and it creates no blacklist manager.
	 */
	private void initBlackListManager() {
		initTitleBar(getIntent().getStringExtra("title"));
		windowWidth = getWindowManager().getDefaultDisplay().getWidth();
		windowWidthDip = DisplayUtil.px2dip(this, windowWidth);
	}

	public void areaAverageListCallback() {
		// Expects an entity at key 1 of modelMap. windowWidthDip must already be set, which
		// onCreate does before it sends the request.
		averageData = (AreaAverageListEntity) modelMap.get(1);
		AreaPriceAdapter areaPriceAdapter = new AreaPriceAdapter(this, averageData.getData(), windowWidthDip, false, false);
		lvAreaprice.setAdapter(areaPriceAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_areaaverage);
		ButterKnife.inject(this);
		initBlackListManager();

		control.areaAverageList(
				getIntent().getStringExtra("month"),getIntent().getStringExtra("zone_name"));
	}
}
