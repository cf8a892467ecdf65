package com.dalmevio.chow.ui;

import static com.dalmevio.chow.ui.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account rules: wrong captcha or SMS code, an unregistered or already registered phone, a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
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

    private Activity loginScreen() throws Exception {
        mainScreen().findViewById(R.id.tv_login_ekeonline).performClick();
        Activity login = follow(5000);
        return login;
    }

    @Test
    public void loginRefusesAWrongCaptchaAnUnregisteredPhoneAndAWrongSmsCode() throws Exception {
        Activity login = loginScreen();
        int before = sms("13800000001").size();
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_image_code, "x" + captcha());
        login.findViewById(R.id.btn_verify_code).performClick();
        awaitToast("图片验证码错误");
        assertEquals(before, sms("13800000001").size());
        // A refused captcha is replaced by a new one.

        type(login, R.id.et_account, "13700000099");
        type(login, R.id.et_image_code, captcha());
        login.findViewById(R.id.btn_verify_code).performClick();
        awaitToast("尚未注册");
        assertEquals(0, sms("13700000099").size());

        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_image_code, captcha());
        login.findViewById(R.id.btn_verify_code).performClick();
        String code = awaitSms("13800000001", before).getString("code");
        type(login, R.id.et_password, code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.btn_login).performClick();
        awaitToast("验证码错误");
        assertFalse(login.isFinishing());
        assertEquals("", prefs().account());
        assertFalse(deviceState().containsKey("account"));
    }

    @Test
    public void anAlreadyRegisteredPhoneCannotRegisterAndAWrongCodeIsRefused() throws Exception {
        mainScreen().findViewById(R.id.ll_register_or_login).performClick();
        follow(5000).findViewById(R.id.btn_unlogin_register).performClick();
        Activity step1 = follow(5000);
        type(step1, R.id.et_telephone, "13800000001");
        menu(step1, R.id.menu_regist_step_next);
        awaitToast("已注册");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(step1, R.id.et_telephone, "13900000031");
        menu(step1, R.id.menu_regist_step_next);
        Activity step2 = follow(15000);
        String code = awaitSms("13900000031", 0).getString("code");
        type(step2, R.id.et_verifyCode, code.equals("0000") ? "1111" : "0000");
        awaitToast("验证码错误");
        AppDriver.await("the code field cleared",
                () -> ((android.widget.EditText) step2.findViewById(R.id.et_verifyCode)).getText().length() == 0, 5000);
        assertNull(serverAccount("13900000031"));
    }

    @Test
    public void aWrongPasswordDoesNotChangeIt() throws Exception {
        loggedIn("13800000001", "abc123");
        editProfileScreen().findViewById(R.id.tv_edit_password).performClick();
        Activity modify = follow(5000);
        type(modify, R.id.et_password, "wrong-one");
        type(modify, R.id.et_new_password, "other999");
        type(modify, R.id.et_new_confirm, "other999");
        menu(modify, R.id.menu_save);
        awaitToast("原密码错误");
        assertFalse(modify.isFinishing());
        assertEquals("abc123", serverAccount("13800000001").getString("password"));
        assertTrue(get("customer/login?c_u=x&account=13800000001&password=other999").contains("密码错误"));
    }
}
