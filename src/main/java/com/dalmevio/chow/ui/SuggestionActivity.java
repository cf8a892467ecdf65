package com.dalmevio.chow.ui;

import android.os.Bundle;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.control.NavigateManager;

/**
 * 意见反馈。The backend has no feedback call: feedback is a chat with the help-desk account, as
 * SetActivity's feedback entry does, so this screen opens that chat and closes itself.
 */
public class SuggestionActivity extends BaseActivity {

	/** IM account of the support team. */
	public static final String HELPDESK_TARGET = "helpdesk_user";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserEntity helpdesk = new UserEntity();
		helpdesk.setTarget(HELPDESK_TARGET);
		helpdesk.setNickname(getString(R.string.app_name) + "支持团队");
		helpdesk.setImg("");
		NavigateManager.Chat.gotoChat(this, helpdesk);
		finish();
	}
}
