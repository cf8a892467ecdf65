/*
 * Lists the user's entrusts. onCreate binds the views and asks the SingleControl for the list.
 * getEntrustListCallback then reads the list from modelMap key 1 and sets a fresh adapter on the
 * list view. onResume repeats the request, so the list is rebuilt every time the screen returns.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.MyEntrustEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.MyEntrustListAdapter;
import com.dalmevio.chow.ui.control.SingleControl;

import java.util.List;

/**
 * 我的委托列表
 */
public class MyEntrustListctivity extends BaseActivity<SingleControl> {

	LinearLayout llBack;
	TextView tvTitle;
	TextView tvRight;
	ListView lvMyentrust;

	List<MyEntrustEntity> entrustList;
	MyEntrustListAdapter entrustAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myentrustlist);
		ButterKnife.inject(this);
		initTitleBar(getResources().getString(R.string.my_entrust_list));
		control.getEntrustList();
	}

	public void getEntrustListCallback() {
		// Each callback replaces both the list and the adapter rather than updating the old
		// adapter.
		entrustList = modelMap.getList(new ModelMap.GInteger(1));
		entrustAdapter = new MyEntrustListAdapter(MyEntrustListctivity.this,
				entrustList);
		lvMyentrust.setAdapter(entrustAdapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		control.getEntrustList();
	}

}
