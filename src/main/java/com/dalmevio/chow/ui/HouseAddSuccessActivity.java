/*
 * Shows a confirmation screen after a sale listing is added, and keeps the HouseSaleEntity passed
 * in the "entity" extra. Both the back key and the finish menu item route to initBlackListManager,
 * which closes the screen with finish().
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseSaleEntity;
import com.dalmevio.chow.ui.control.SingleControl;

public class HouseAddSuccessActivity extends BaseActivity<SingleControl> {

	LinearLayout panelLayout;
	HouseSaleEntity saleHouseEntity;

	/**
	 * 完成
	 */
	private void initBlackListManager() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("saleHouseEntity", saleHouseEntity);
		finish();
	}

	public void initHouse() {

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_house_add_success);
		ButterKnife.inject(this);

		initActionBar(false, "");
		// Null if the starting intent carries no "entity" extra; a non-HouseSaleEntity value
		// throws ClassCastException.
		saleHouseEntity = (HouseSaleEntity) getIntent()
				.getSerializableExtra("entity");
		initHouse();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu resource comes from a different R class than the layout and ids in this file.
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.add_sale_finish, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			initBlackListManager();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret;
		switch (item.getItemId()) {
		case R.id.menu_finish:
			ret = true;
			initBlackListManager();
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}

}
