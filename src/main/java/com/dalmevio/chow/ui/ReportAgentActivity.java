/*
 * Lets the user report another user by typing a free-text reason; the reported user comes from the
 * "uid" extra, and the "name" extra is added to the action-bar title. The commit menu action trims
 * the input and passes it to control.reportAgent only when it is non-empty, otherwise it shows a
 * warning toast. The back key and the home button both go through back(). reportAgentFinish is the
 * success path. ButterKnife.inject in onCreate must run before any handler, because every handler
 * reads reasonInput.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;

@SuppressWarnings("rawtypes")
public class ReportAgentActivity extends BaseActivity<SingleControl> {

	/**
	 * Bound by ButterKnife.inject in onCreate and null before that, so back() and
	 * onOptionsItemSelected rely on onCreate having run.
	 */
	EditText reasonInput;

	private String reportedUid, reason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_agent);
		ButterKnife.inject(this);

		// uid is sent with the reason. name is only shown in the title, so a missing name extra
		// shows the text "null" in the title.
		reportedUid = getIntent().getStringExtra("uid");
		String reportedName = getIntent().getStringExtra("name");
		initActionBar(true, getString(R.string.report)+" "+reportedName);

	}

	/**
	 * Shared exit path for the back key and the home button. Input that is blank after trimming
	 * closes the screen at once. Any other text shows a warning dialog instead, so typed text is
	 * not dropped by a single press.
	 */
	public void back(){
		if (!"".equals(reasonInput.getText().toString().trim())) {
			TipDialog.onWarningDialog(ReportAgentActivity.this,
					getString(R.string.title_dialog_give_up_report,
							getString(R.string.give_up),
							new GiveUpListner()));
		}else{
			finish();
		}
	}

	/**
	 * Confirm handler whose only effect is to finish the activity.
	 */
	private class GiveUpListner implements TipDialog.SureListener{
		@Override
		public void onClick(View v) {
			ReportAgentActivity.this.finish();
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.commit, menu);
		return true;
	}

	/**
	 * The back key goes only to back() and super is skipped for it; all other keys use the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			back();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * action_report trims the input and stores it in reason, so input made only of spaces counts
	 * as empty and just shows the warning toast.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_report) {
			reason = reasonInput.getText().toString().trim();
			if (!IsNullOrEmpty.isEmpty(reason)) {
				control.reportAgent(reportedUid, reason);
			}else{
				TipTool.onCreateToastDialog(this,getString(R.string.warning_report));
			}
			return true;
		}else if(id == android.R.id.home){
			back();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Success path: shows a RIGHT-status tip and closes the screen.
	 */
	public void reportAgentFinish() {
		TipTool.onCreateTip(this, "已举报", TipTool.Status.RIGHT);
		finish();
	}

}
