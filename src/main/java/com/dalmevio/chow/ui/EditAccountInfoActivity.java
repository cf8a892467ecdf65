package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 功能：编辑个人信息（姓名、性别、头像），由 NewProfileActivity 打开（extras user_name, user_gender, user_avatar）。
 * Saving first uploads a newly picked avatar (customer/avatarUploadUri, then the returned uri), then
 * sends name, gender and that file through customer/updateProfile, which stores the answer in the
 * account preferences, and goes back to the profile. The screen also links to changing the login
 * phone and the password.
 */
public class EditAccountInfoActivity extends BaseActivity<LoginControl> implements View.OnClickListener {

    CircleImageView avatarView;
    EditText etUserName;
    RadioGroup rgGender;

    /** Local path of the picked avatar; null while the avatar is unchanged. */
    private String avatarPath;

    private DisplayImageOptions displayOptions;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit_avatar:
                NavigateManager.ImagePick.gotoImagePickActivity(this, avatarPath, null);
                break;
            case R.id.tv_edit_phone:
                NavigateManager.gotoEditPhoneActivity(this);
                break;
            case R.id.tv_edit_password:
                NavigateManager.gotoResetPasswordActivity(this);
                break;
        }
    }

    /**
     * The picker returns here with CLEAR_TOP | SINGLE_TOP and the picked "images"; the new Intent is
     * not kept, so the starting extras stay readable.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        @SuppressWarnings("unchecked")
        ArrayList<ImageInfoEntity> images = (ArrayList<ImageInfoEntity>) intent.getSerializableExtra("images");
        if (images != null && !images.isEmpty()) {
            avatarPath = images.get(0).getImagePath();
            ImageLoader.getInstance().displayImage("file://" + avatarPath, avatarView, displayOptions);
        }
    }

    public void getuploadAvatarUrlCallBack() {
        // uploadImageAvatar takes the upload uri first, then the local file.
        control.uploadImageAvatar((String) modelMap.get("url"), avatarPath);
    }

    public void uploadImageAvatarCallBack() {
        updateProfile();
    }

    private void updateProfile() {
        String gender = rgGender.getCheckedRadioButtonId() == R.id.rb_gender_female ? "F" : "M";
        // An empty path sends no file part, so the avatar is left as it is.
        control.updateProfile(etUserName.getText().toString().trim(), gender, avatarPath == null ? "" : avatarPath);
    }

    private void save() {
        if ("".equals(etUserName.getText().toString().trim())) {
            TipTool.onCreateToastDialog(this, getString(R.string.register_name_empty));
            return;
        }
        KeyBoardUtil.hideKeyboard(this);
        if (avatarPath == null) {
            updateProfile();
        } else {
            control.getuploadAvatarUrl();
        }
    }

    public void updateProfileCallBack() {
        getSharePrefence(AccountSharePreference.class).updateAvatar(true);
        TipTool.onCreateTip(this, getString(R.string.edit_account_saved));
        NavigateManager.backProfileActivity(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_account_info);
        initActionBar(true, R.string.title_edit_account_info);
        avatarView = (CircleImageView) findViewById(R.id.iv_edit_avatar);
        etUserName = (EditText) findViewById(R.id.et_user_name);
        rgGender = (RadioGroup) findViewById(R.id.rg_gender);
        avatarView.setOnClickListener(this);
        findViewById(R.id.tv_edit_phone).setOnClickListener(this);
        findViewById(R.id.tv_edit_password).setOnClickListener(this);

        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_user_head).showImageForEmptyUri(R.drawable.default_user_head)
                .showImageOnFail(R.drawable.default_user_head).build();
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("user_avatar"), avatarView, displayOptions);
        String name = getIntent().getStringExtra("user_name");
        if (name != null) {
            etUserName.setText(name);
            etUserName.setSelection(name.length());
        }
        rgGender.check("F".equals(getIntent().getStringExtra("user_gender")) ? R.id.rb_gender_female
                : R.id.rb_gender_male);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
