/*
 * Shows one category of recently viewed items. The category entity in the intent extra "entity"
 * sets the action bar title, and its type list goes to a single MyHistoryContentFragment placed in
 * the container. Activity results are passed on to every fragment the support fragment manager
 * holds, so they reach the content fragment as well.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.RecentlyTypeEntity;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.fragment.MyHistoryContentFragment;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.List;

public class MyHistoryActivity extends BaseActivity<SingleControl> {

	private RecentlyTypeEntity historyType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBlackListManager();
		setContentView(R.layout.activity_my_history);
		showHistoryFragment();
	}

	private void initBlackListManager() {
		historyType = (RecentlyTypeEntity) getIntent().getSerializableExtra(
				"entity");
		// The title is set only when the entity exists and its title is not empty.
		if (historyType != null && !IsNullOrEmpty.isEmpty(historyType.getTitle())) {
			initActionBar(true, historyType.getTitle());
		}

	}

	private void showHistoryFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		MyHistoryContentFragment fragment = new MyHistoryContentFragment();
		Bundle bundle = new Bundle();
		// Uses historyType, which initBlackListManager reads, so that call must come first.
		bundle.putSerializable("list", historyType.getTypeList());
		fragment.setArguments(bundle);
		fragmentTransaction.add(R.id.fl_container, fragment);
		// Adds the fragment on every onCreate. commit schedules the transaction rather than
		// running it at once.
		fragmentTransaction.commit();
	}

	/**
	 * 将结果转发给所有Fragment
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (fragments != null && !fragments.isEmpty()) {
			for (Fragment f : fragments) {
				f.onActivityResult(requestCode, resultCode, data);
			}
		}

	}
}
