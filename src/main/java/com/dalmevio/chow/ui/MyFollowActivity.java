/*
 * Shows the activity_myfollow_new layout and attaches a change listener to its rg_title radio
 * group.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.SingleControl;

public class MyFollowActivity extends BaseActivity<SingleControl> {

	private RadioGroup radioGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfollow_new);
		// Looks up the radio group. This must run after setContentView, because the listener is
		// set on the result right away and the lookup searches the content view.
		this.initBlackListManager();
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (group.getCheckedRadioButtonId()) {
				default:
					return;
				}
			}
		});
	}

	private void initBlackListManager() {
		radioGroup = (RadioGroup) findViewById(R.id.rg_title);
	}

}
