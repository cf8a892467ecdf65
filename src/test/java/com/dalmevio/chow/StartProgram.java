package com.dalmevio.chow;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.OpeningAdvertActivity;
import com.dalmevio.chow.ui.SplashActivity;
import com.dalmevio.chow.ui.WelcomeActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app from its launcher through the start sequence, a first run and a
 * later one, and writes each screen's name, visible texts and a PNG into the folder screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private final File out = new File(System.getProperty("chow.screens", "screens"));
    private int count;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        AppDriver.appInFront();
        // First run: welcome, the three splash pages, then the main screen.
        Activity screen = record(AppDriver.launch(WelcomeActivity.class));
        final Activity splash = record(AppDriver.follow(20000));
        assertTrue(splash instanceof SplashActivity);
        ((ViewPager) splash.findViewById(R.id.back_viewpager)).setCurrentItem(2);
        AppDriver.await("the last splash page", () -> splash.findViewById(R.id.btn_splash_use) != null, 5000);
        record(splash);
        splash.findViewById(R.id.btn_splash_use).performClick();
        Activity main = record(AppDriver.follow(5000));
        assertTrue(main instanceof NewMainEntryActivity);
        // Later run: welcome, the advert screen (no ad), then the main screen.
        screen = record(AppDriver.launch(WelcomeActivity.class));
        screen = record(AppDriver.follow(20000));
        assertTrue(screen instanceof OpeningAdvertActivity);
        record(AppDriver.follow(5000));
        System.out.println("screens written to " + out.getAbsolutePath());
    }

    private Activity record(Activity activity) throws Exception {
        AppDriver.idle(500);
        String name = String.format("%02d-%s", ++count, activity.getClass().getSimpleName());
        AppDriver.screenshot(activity, new File(out, name + ".png"));
        try (Writer w = new FileWriter(new File(out, name + ".txt"))) {
            w.write(activity.getClass().getName() + "\n\n" + AppDriver.visibleTexts(activity));
        }
        System.out.println(name);
        return activity;
    }
}
