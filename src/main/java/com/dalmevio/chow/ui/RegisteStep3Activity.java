/*
 * Last registration step: the user sets a password (typed twice), a name, a gender and, optionally,
 * an avatar picked with the single-image picker. LoginControl.registerStep3 uploads the avatar to
 * the "upload_avatar_uri" from step two, then completes the registration with the step-two
 * "verify_key" and "account" extras. registerStep3CallBack logs into IM with the new account and
 * opens the main screen with the registration welcome dialog (type 2).
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.im.interfaces.IMInterfaces;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.ServiceUtil;
import com.dalmevio.chow.util.TipTool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RegisteStep3Activity extends BaseActivity<LoginControl> {

	ImageView avatarView;
	EditText etUserName;
	RadioGroup rgGender;
	EditText etPassword;
	EditText etConfirm;

	/** Local path of the picked avatar; null until one is picked. */
	private String avatarPath;

	private String checkedGender() {
		return rgGender.getCheckedRadioButtonId() == R.id.rb_gender_female ? "F" : "M";
	}

	private void submit() {
		String name = etUserName.getText().toString().trim();
		String password = etPassword.getText().toString().trim();
		if ("".equals(name)) {
			TipTool.onCreateToastDialog(this, getString(R.string.register_name_empty));
		} else if ("".equals(password)) {
			TipTool.onCreateToastDialog(this, "请创建密码");
		} else if (!password.equals(etConfirm.getText().toString().trim())) {
			TipTool.onCreateToastDialog(this, "两次输入不一致");
		} else {
			KeyBoardUtil.hideKeyboard(this);
			// In EallApi.registerComplete's order (seed, account, password, name, gender, avatar):
			// registerStep3 hands its first six arguments on unchanged, as ResetPwdStep3 does for
			// resetPasswordComplete.
			control.registerStep3(getIntent().getStringExtra("verify_key"), getIntent().getStringExtra("account"),
					password, name, checkedGender(), avatarPath, getIntent().getStringExtra("upload_avatar_uri"));
		}
	}

	public void registerStep3CallBack() {
		getSharePrefence(AccountSharePreference.class).updateAvatar(true);
		Intent intent = ServiceUtil.createExplicitFromImplicitIntent(this,
				new Intent("com.dalmevio.chow.action.DISCONNECT"));
		if (intent != null) {
			startService(intent);
		}
		IMInterfaces.login(this, getSharePrefence(AccountSharePreference.class).IMCurrentAccount(),
				getSharePrefence(AccountSharePreference.class).IMCurrentPass());
		NavigateManager.gotoMainActivity(this, 2);
		finish();
	}

	/**
	 * The picker comes back here with CLEAR_TOP | SINGLE_TOP and the picked "images". The new
	 * Intent is not kept, so the step-two extras stay readable.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		@SuppressWarnings("unchecked")
		ArrayList<ImageInfoEntity> images = (ArrayList<ImageInfoEntity>) intent.getSerializableExtra("images");
		if (images != null && !images.isEmpty()) {
			avatarPath = images.get(0).getImagePath();
			ImageLoader.getInstance().displayImage("file://" + avatarPath, avatarView);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registestep3);
		initActionBar(true, R.string.title_actionbar_register_step_three);
		avatarView = (ImageView) findViewById(R.id.iv_register_avatar);
		etUserName = (EditText) findViewById(R.id.et_user_name);
		rgGender = (RadioGroup) findViewById(R.id.rg_gender);
		etPassword = (EditText) findViewById(R.id.et_password);
		etConfirm = (EditText) findViewById(R.id.et_confirm);
		avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NavigateManager.ImagePick.gotoImagePickActivity(RegisteStep3Activity.this, avatarPath, null);
			}
		});
		KeyBoardUtil.showKeyboard(etPassword);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.regist_step_finish, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_regist_step_finish) {
			submit();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
