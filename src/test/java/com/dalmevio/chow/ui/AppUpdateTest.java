package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.update.MutilDownloader;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        MainScreens.logIn(false);
    }

    @After
    public void tearDown() {
        System.clearProperty("chow.app.version");
    }

    @Test
    public void newVersionIsOfferedDownloadedAndOfferedForInstall() throws Exception {
        System.setProperty("chow.app.version", "2.0");
        MainScreens.openMain();
        AppDriver.await("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本，是否升级？", shadowOf(prompt).getMessage().toString());
        MainScreens.clearStarted();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        final Intent[] started = new Intent[1];
        AppDriver.await("the download service", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && MutilDownloader.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        }, 5000);
        Intent download = started[0];
        assertEquals(MutilDownloader.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getDataString().endsWith("/files/chow-2.0.apk"));
        assertEquals("Chow v2.0", download.getStringExtra("title"));
        Robolectric.buildService(MutilDownloader.class, download).create().startCommand(0, 1);

        Intent install = MainScreens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(download.getStringExtra("outpath"));
        // The installer reads the package from the app's external cache, not its private one.
        assertTrue(apk.getPath().startsWith(RuntimeEnvironment.getApplication().getExternalCacheDir().getPath()));
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("chow backend stand-in file: chow-2.0.apk"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("下载完成，点击安装", shadowOf(done).getContentText().toString());
    }

    @Test
    public void sameVersionAsksNothing() throws Exception {
        MainScreens.openMain();
        AppDriver.idle(1500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNull(dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage()), dialog);
    }
}
