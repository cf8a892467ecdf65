/*
 * Shows an about screen with the app's version name and a description, service phone number and
 * website taken from an AboutAppEntity. onCreate binds the views and then asks the control for the
 * data. AboutAppCallback later reads the entity and fills the views through initBlackListManager,
 * so the views must be bound before it runs. Tapping the phone number dials it after a
 * confirmation dialog, and tapping the website opens it in the system browser.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AboutAppEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.TipDialog;

public class AboutActivity extends BaseActivity<SingleControl> {

    ImageView ivClose;
    ImageView ivAboutApp;
    TextView tvAboutUrl;
    TextView tvAboutService;
    TextView tvVersionNumber;
    TextView tvAboutSpec;
    AboutAppEntity aboutAppEntity;

    /**
     * Fills the views from the package info and aboutAppEntity; aboutAppEntity must already be
     * set, so it is reached only through AboutAppCallback.
     */
    private void initBlackListManager() {
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        // If the package lookup throws, pi stays null and the version view keeps its layout text;
        // the other three views are still filled.
        if (pi != null) {
            tvVersionNumber.setText(String.format(getString(R.string.about_app_version_number), pi.versionName));
        }
        tvAboutSpec.setText(aboutAppEntity.getDesc());
        tvAboutService.setText(aboutAppEntity.getTel());
        tvAboutUrl.setText(aboutAppEntity.getWebsite());
    }

    public void AboutAppCallback() {
        // Reads the entity stored under key 1 in modelMap; it replaces any entity read before.
        aboutAppEntity = (AboutAppEntity) modelMap.get((1));

        initBlackListManager();
    }

    public void callServiceNumber() {
        // The number is read back from the view, so it is whatever AboutAppCallback last
        // displayed.
        final String telNumber = tvAboutService.getText().toString();
        TipDialog.onWarningDialog(this, getString(R.string.new_login_now_call_up_title), getString(R.string.new_login_phone_tip_title_now_register),
                getString(R.string.new_login_now_call_up), new TipDialog.SureListener() {

                    @Override
                    public void onClick(View v) {
                        if (telNumber != null) {
                            // ACTION_CALL places the call directly instead of opening the dialer;
                            // it only runs after the user confirms the warning dialog.
                            Intent intent = new Intent(
                                    Intent.ACTION_CALL, Uri
                                    .parse("tel:" + telNumber));
                            startActivity(intent);
                        }

                    }
                });
    }

    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Views are injected before the control request so the callback has views to write to.
        ButterKnife.inject(this);
        control.AboutApp();

    }


    public void turnOnSystemBrowse() {
        NavigateManager.gotoSystemBrowserActivity(AboutActivity.this, new StringBuffer("http://" + tvAboutUrl.getText().toString()).toString());

    }
}
