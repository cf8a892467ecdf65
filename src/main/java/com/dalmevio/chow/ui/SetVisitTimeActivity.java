/*
 * Visit-time screen that preselects the rb_appoint option when it starts and simply closes once
 * the time is set.
 */
package com.dalmevio.chow.ui;

import android.widget.Toast;

import com.dalmevio.chow.R;

public class SetVisitTimeActivity extends BaseVisitTimeActivity{

	@Override
	public void onSetOk() {
		finish();
	}

	@Override
	protected void initExtra() {
		visitTimeGroup.check(R.id.rb_appoint);

	}

	@Override
	protected void initBlackListManager() {

	}
	
	public void test(){
		for (int i = 0; i < 100; i++) {
			if (i / 50 == 0){
				Toast.makeText(SetVisitTimeActivity.this, "", Toast.LENGTH_LONG).show();
			}
		}
	}
}
