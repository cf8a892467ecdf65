package com.dalmevio.chow.ui;

import static com.dalmevio.chow.ui.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.fragment.MainHomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The account jobs, each from the screen the user starts it on, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        UrlManager.cleanUpToken();
        get("customer/logout?c_u=" + enc(deviceId()));
    }

    @After
    public void tearDown() {
        UrlManager.cleanUpToken();
    }

    private static boolean startedService(String action) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (action.equals(i.getAction())) return true;
        }
        return false;
    }

    @Test
    public void logInFromTheDrawerWithCaptchaAndTheSmsCode() throws Exception {
        mainScreen().findViewById(R.id.tv_login_ekeonline).performClick();
        Activity login = follow(5000);
        assertTrue(login instanceof NewStyleLoginActivity);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_image_code, captcha());
        int before = sms("13800000001").size();
        login.findViewById(R.id.btn_verify_code).performClick();
        // The SMS receiver picks the code out of the incoming text and logs in by itself.
        receiveSms(awaitSms("13800000001", before).getString("text"));
        Activity main = follow(15000);
        assertTrue(main instanceof NewMainEntryActivity);
        assertEquals(1, main.getIntent().getIntExtra("dialogType", 0));
        assertTrue(login.isFinishing());
        assertEquals("13800000001", prefs().account());
        assertEquals("王小明", prefs().user_name());
        assertEquals("u1001", prefs().IMCurrentAccount());
        assertTrue("chat login started", startedService("com.dalmevio.chow.action.CONNECT"));
        assertEquals("13800000001", deviceState().getString("account"));
    }

    @Test
    public void registerFromTheDrawerHeaderThroughThreeSteps() throws Exception {
        mainScreen().findViewById(R.id.ll_register_or_login).performClick();
        Activity unlogin = follow(5000);
        unlogin.findViewById(R.id.btn_unlogin_register).performClick();
        Activity step1 = follow(5000);
        type(step1, R.id.et_telephone, "13900000021");
        menu(step1, R.id.menu_regist_step_next);
        Activity step2 = follow(15000);
        assertTrue(step2 instanceof RegisteStep2Activity);
        type(step2, R.id.et_verifyCode, awaitSms("13900000021", 0).getString("code"));
        Activity step3 = follow(15000);
        assertTrue(step3 instanceof RegisteStep3Activity);
        type(step3, R.id.et_user_name, "周新");
        ((android.widget.RadioGroup) step3.findViewById(R.id.rg_gender)).check(R.id.rb_gender_female);
        type(step3, R.id.et_password, "new123");
        type(step3, R.id.et_confirm, "new123");
        menu(step3, R.id.menu_regist_step_finish);
        Activity main = follow(15000);
        assertEquals(2, main.getIntent().getIntExtra("dialogType", 0));
        JSONObject stored = serverAccount("13900000021");
        assertEquals("周新", stored.getString("user_name"));
        assertEquals("F", stored.getString("user_gender"));
        assertEquals("new123", stored.getString("password"));
        assertFalse(queried("new123"));
        assertEquals("13900000021", prefs().account());
        assertTrue(UrlManager.checkToken());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        loggedIn("13800000002", "xyz789");
        editProfileScreen().findViewById(R.id.tv_edit_password).performClick();
        Activity modify = follow(5000);
        modify.findViewById(R.id.tv_reset_pass).performClick();
        Activity step1 = follow(5000);
        menu(step1, R.id.menu_regist_step_next);
        Activity step2 = follow(15000);
        type(step2, R.id.et_verifyCode, awaitSms("13800000002", 0).getString("code"));
        Activity step3 = follow(15000);
        assertTrue(step3 instanceof ResetPwdStep3Activity);
        prefs().account("");
        type(step3, R.id.et_password, "reset456");
        type(step3, R.id.et_confirm, "reset456");
        menu(step3, R.id.menu_regist_step_finish);
        assertTrue(follow(15000) instanceof NewMainEntryActivity);
        assertEquals("reset456", serverAccount("13800000002").getString("password"));
        assertFalse(queried("reset456"));
        assertEquals("13800000002", prefs().account());
        assertTrue(UrlManager.checkToken());
    }

    @Test
    public void changeThePasswordFromTheProfile() throws Exception {
        loggedIn("13800000003", "pass0003");
        editProfileScreen().findViewById(R.id.tv_edit_password).performClick();
        Activity modify = follow(5000);
        assertTrue(modify instanceof ModifyPasswordActivity);
        type(modify, R.id.et_password, "pass0003");
        type(modify, R.id.et_new_password, "changed3");
        type(modify, R.id.et_new_confirm, "changed3");
        menu(modify, R.id.menu_save);
        AppDriver.await("the password screen to close", modify::isFinishing, 15000);
        assertEquals("changed3", serverAccount("13800000003").getString("password"));
        assertFalse(queried("changed3"));
    }

    @Test
    public void changeTheLoginPhone() throws Exception {
        loggedIn("13800000004", "pass0004");
        editProfileScreen().findViewById(R.id.tv_edit_phone).performClick();
        Activity step1 = follow(5000);
        type(step1, R.id.et_password, "pass0004");
        menu(step1, R.id.menu_regist_step_next);
        Activity step2 = follow(15000);
        type(step2, R.id.et_telephone, "13900000044");
        menu(step2, R.id.menu_regist_step_next);
        Activity step3 = follow(15000);
        type(step3, R.id.et_verifyCode, awaitSms("13900000044", 0).getString("code"));
        Activity done = follow(15000);
        assertTrue(done instanceof ModifyAccountCompleteActivity);
        assertTrue(AppDriver.visibleTexts(done).contains("13900000044"));
        assertEquals("13900000044", prefs().account());
        assertEquals("刘洋", serverAccount("13900000044").getString("user_name"));
        assertNull(serverAccount("13800000004"));
    }

    @Test
    public void profileShowsTheUserAndLogOutClearsTheAccount() throws Exception {
        loggedIn("13800000005", "pass0005");
        mainScreen().findViewById(R.id.profile_image).performClick();
        Activity profile = follow(5000);
        assertTrue(profile instanceof NewProfileActivity);
        assertTrue(AppDriver.visibleTexts(profile).contains("陈静"));
        profile.findViewById(R.id.btn_exit).performClick();
        confirmDialog();
        Activity main = follow(15000);
        assertTrue(main instanceof NewMainEntryActivity);
        assertEquals("", prefs().account());
        assertFalse(UrlManager.checkToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login_ekeonline).getVisibility());
        assertFalse(deviceState().containsKey("account"));
    }

    @Test
    public void afterLogOutTheSearchTabHidesTheOldHomePage() throws Exception {
        loggedIn("13800000005", "pass0005");
        ActivityController<NewMainEntryActivity> controller = Robolectric.buildActivity(NewMainEntryActivity.class).setup();
        NewMainEntryActivity main = controller.get();
        main.findViewById(R.id.me).performClick();
        main.findViewById(R.id.profile_image).performClick();
        follow(5000).findViewById(R.id.btn_exit).performClick();
        confirmDialog();
        // The restart intent reaches the running main screen (CLEAR_TOP | SINGLE_TOP).
        final Intent[] restart = new Intent[1];
        AppDriver.await("the restart", () -> (restart[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 15000);
        controller.newIntent(restart[0]);
        AppDriver.idle(300);
        main.findViewById(R.id.search).performClick();
        AppDriver.idle(300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f.getTag(), f instanceof MainHomeFragment && f.isVisible());
        }
    }

    @Test
    public void editNameGenderAndAvatar() throws Exception {
        loggedIn("13800000006", "pass0006");
        mainScreen().findViewById(R.id.profile_image).performClick();
        follow(5000).findViewById(R.id.btn_edit_info).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<EditAccountInfoActivity> edit = Robolectric.buildActivity(EditAccountInfoActivity.class, open).setup();
        EditAccountInfoActivity screen = edit.get();
        screen.findViewById(R.id.iv_edit_avatar).performClick();
        assertEquals(ImagePickActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The picker hands the picked picture back to the screen that opened it.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageInfoEntity picked = new ImageInfoEntity();
        picked.setImagePath(png.getAbsolutePath());
        ArrayList<ImageInfoEntity> list = new ArrayList<>();
        list.add(picked);
        NavigateManager.ImagePick.backFromActivity(screen, EditAccountInfoActivity.class, list);
        edit.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(screen, R.id.et_user_name, "杨帆帆");
        ((android.widget.RadioGroup) screen.findViewById(R.id.rg_gender)).check(R.id.rb_gender_female);
        menu(screen, R.id.menu_save);
        Activity back = follow(15000);
        assertTrue(back instanceof NewProfileActivity);
        JSONObject stored = serverAccount("13800000006");
        assertEquals("杨帆帆", stored.getString("user_name"));
        assertEquals("F", stored.getString("user_gender"));
        assertTrue(stored.getString("user_avatar").contains("avatar_"));
        assertEquals("杨帆帆", prefs().user_name());
        assertEquals(stored.getString("user_avatar"), prefs().user_avatar());
    }

    @Test
    public void aLoginOnAnotherDeviceEndsTheSessionHere() throws Exception {
        loggedIn("13800000007", "pass0007");
        EditAccountInfoActivity edit = editProfileScreen();
        get("customer/login?c_v=1.0&c_u=another-device&account=13800000007&password=pass0007");
        menu(edit, R.id.menu_save);
        Activity main = follow(15000);
        assertTrue(main instanceof NewMainEntryActivity);
        assertTrue(main.getIntent().getBooleanExtra("tokenexprice", false));
        assertEquals("", prefs().account());
        assertFalse(UrlManager.checkToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login_ekeonline).getVisibility());
    }
}
