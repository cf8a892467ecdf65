/*
 * Shows the signed-in user's avatar and greeting with a staged entrance animation, and offers
 * profile editing and logout. onCreate binds the views, hides the avatar and builds the image
 * options. It then calls refreshUserInfo, which reads AccountSharePreference and starts a chain of
 * three animations: a fade on the name and bottom block, a bouncing scale of the avatar, then the
 * close icon turning into place. Logout is confirmed in a dialog and handed to the LoginControl
 * held by the base class. LogoutCallBack then disconnects, logs into IM with the stored
 * credentials and returns to the main screen. Every path out goes through finish, which adds a
 * slide-down transition.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.interfaces.IMInterfaces;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.ServiceUtil;
import com.dalmevio.chow.util.StringUtils;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 功能：个人信息显示Activity
 */
public class NewProfileActivity extends BaseActivity<LoginControl> {

    /**
     * The view injector fills these during onCreate. The methods below use them without null
     * checks, so ButterKnife.inject must run first.
     */
    ImageView ivClose;
    CircleImageView profileImage;
    TextView tvAccountName;
    LinearLayout llTopContent;
    Button btnEditInfo;
    Button btnExit;
    LinearLayout llBottomContent;
    RelativeLayout rlContent;
    LinearLayout llContainer;

    /**
     * Built once in initDisplayOptions and reused for every avatar load, so it must exist before
     * refreshUserInfo runs.
     */
    private DisplayImageOptions displayOptions;

    private void initBlackListManager() {//头像先隐藏，等入场动画时再显示
        profileImage.setVisibility(View.GONE);
    }

    /**
     * 功能：播放入场动画
     */
    private void playEntranceAnimation() {
        // 渐显动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // One animation object drives both views. Attaching its listener after startAnimation
        // still works, because the 500 ms fade cannot end within this same call.
        alphaAnimation.setDuration(500);//设置动画持续时间
        alphaAnimation.setFillAfter(true);//动画结束后保持最终状态
        tvAccountName.startAnimation(alphaAnimation);//开始动画
        llBottomContent.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // The avatar has been hidden since initBlackListManager and becomes visible only here.
            // It then scales from 0 to full size about its center, so it first appears as part of
            // the bounce.
            @Override
            public void onAnimationEnd(Animation animation) {
                // 缩放动画
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
                scaleAnimation.setDuration(500);//设置动画持续时间
                scaleAnimation.setFillAfter(true);//动画结束后保持最终状态
                scaleAnimation.setInterpolator(new BounceInterpolator());//设置回弹效果的动画
                profileImage.setVisibility(View.VISIBLE);
                tvAccountName.setVisibility(View.VISIBLE);
                profileImage.startAnimation(scaleAnimation);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    // In the last stage the close icon turns from 90 back to 0 degrees, the
                    // reverse of the turn close() plays before leaving.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        RotateAnimation rotateAnimation = new RotateAnimation(90, 0, Animation
                                .RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f);
                        rotateAnimation.setDuration(300);//设置动画持续时间
                        rotateAnimation.setFillAfter(true);//动画结束后保持最终状态
                        rotateAnimation.setInterpolator(new AccelerateInterpolator());//设置加速效果的动画
                        ivClose.startAnimation(rotateAnimation);//开始动画
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 功能：初始化头像图片的显示选项
     */
    private void initDisplayOptions() {
        // Loading, an empty URI and a failure all show default_user_head, so a missing avatar
        // still shows the default head. Loaded images fade in over 200 ms and are cached in memory
        // and on disk.
        displayOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer
                (200)).cacheInMemory(true).cacheOnDisc(true).showImageOnLoading(R.drawable
                .default_user_head)
                .showImageForEmptyUri(R.drawable.default_user_head)
                .showImageOnFail(R.drawable.default_user_head).build();
    }

    /**
     * 功能：从SharePreference中更新用户信息
     */
    private void refreshUserInfo() {
        // Avatar and name are reread from preferences on every call, so a later call from
        // onNewIntent shows edited values and replays the whole entrance animation. The greeting
        // string is appended directly after the name, with no separator.
        ImageLoader.getInstance().displayImage(getSharePrefence(AccountSharePreference
                .class)
                .user_avatar(), profileImage, displayOptions);
        StringBuffer stringBuffer = new StringBuffer(StringUtils
                .getUserNameFromAccountSharePreference(this));
        tvAccountName.setText(stringBuffer.append(getString(R.string.new_profile_account_hello))
                .toString());
        playEntranceAnimation();
    }

    /**
     * Runs in a fixed order. It shows the tip and calls updateAvatar(true). It starts the
     * disconnect service only when the action resolves to an explicit intent, and a null result
     * skips it. It then logs into IM with the stored IM account and password, and only after that
     * opens the main activity and finishes.
     */
    public void LogoutCallBack() {//登出回调
        TipTool.onCreateTip(this, getString(R.string.new_prifile_exit));
        getSharePrefence(AccountSharePreference.class).updateAvatar(true);
        Intent i = ServiceUtil.createExplicitFromImplicitIntent(this,
                new Intent("com.dalmevio.chow.action.DISCONNECT"));
        if (i != null) {
            startService(i);
        }
        IMInterfaces.login(this, getSharePrefence(AccountSharePreference
                .class).IMCurrentAccount(), getSharePrefence(AccountSharePreference.class).IMCurrentPass());
        NavigateManager.startMainActivity(this);//返回首页
        finish();
    }

    @Override
    public void finish() {//重写finish方法
        // overridePendingTransition has to follow super.finish to replace the default exit
        // animation. Since close and LogoutCallBack both end here, every exit slides down.
        super.finish();
        overridePendingTransition(R.anim.hold_long, R.anim.slide_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_profile);
        ButterKnife.inject(this);
        initBlackListManager();
        initDisplayOptions();
        // initBlackListManager and initDisplayOptions must come first, because refreshUserInfo
        // needs the hidden avatar and the built options.
        refreshUserInfo();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshUserInfo();
    }

    /**
     * Turns the icon from 0 to 90 degrees. finish() is called only from the end callback, so the
     * activity stays open for the full 300 ms turn.
     */
    public void close() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF,
                0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);//设置动画持续时间
        rotateAnimation.setFillAfter(true);//动画结束后保持最终状态
        rotateAnimation.setInterpolator(new AccelerateInterpolator());//设置加速效果的动画
        ivClose.startAnimation(rotateAnimation);//开始动画
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void editInfo() {
        onEvent(this, "click_personal_change_avatar");
        NavigateManager.gotoEditAccountInfoActivity(this, getSharePrefence(AccountSharePreference
                .class).user_name(), getSharePrefence(AccountSharePreference.class).user_gender
                (), getSharePrefence(AccountSharePreference.class)
                .user_avatar());
    }

    public void exit() {//退出登录
        onEvent(this, "click_personal_log_out");
        TipDialog.onWarningDialog(this, getString(R.string.new_profile_exit_dialog_title),
                getString(R.string.new_profile_exit_dialog_tips), getString(R.string
                        .new_profile_exit_dialog_exit), new TipDialog.SureListener() {

            @Override
            public void onClick(View v) {
                // control.logout runs only inside the dialog's confirm listener, so nothing is
                // logged out before the user agrees.
                control.logout(NewProfileActivity.this);//执行注销操作
            }
        });
    }
}
