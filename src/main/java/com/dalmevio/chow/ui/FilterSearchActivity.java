package com.dalmevio.chow.ui;

import android.os.Bundle;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.fragment.MainSearchFragment;

/**
 * 小区搜索页：承载 MainSearchFragment，把 filterListType、isflag 作为它的参数。
 * 选择模式下由 Fragment 设置结果（1009、1008 或 RESULT_OK）并关闭本页。
 */
public class FilterSearchActivity extends BaseActivity<FilterControl> {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		// MainSearchFragment 自带标题栏和关闭按钮
		getSupportActionBar().hide();
		if (savedInstanceState == null) {
			MainSearchFragment fragment = new MainSearchFragment();
			// extras 即 filterListType、isflag
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
		}
	}
}
