package com.dalmevio.chow.ui.agent;

import static com.dalmevio.chow.ui.agent.AgentScreens.awaitText;
import static com.dalmevio.chow.ui.agent.AgentScreens.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.GoldAgentActivity;
import com.dalmevio.chow.ui.HomeScreen;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.SearchAgentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gold agents from the home screen, searched by name and by phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class FindAgentsTest {

    @After
    public void tearDown() {
        HomeScreen.forget();
    }

    /** Search screen → keyword → the name or phone row; back on the gold list, which searches on resume. */
    private static String search(final GoldAgentActivity gold, String keyword, int row, String expected) throws Exception {
        gold.findViewById(R.id.tv_search_agent).performClick();
        Activity s = AppDriver.follow(5000);
        assertTrue(s instanceof SearchAgentActivity);
        // An empty field hides the name and phone rows, so there is nothing to tap.
        assertFalse(s.findViewById(row).isShown());
        ((EditText) s.findViewById(R.id.et_searchagent)).setText(keyword);
        s.findViewById(row).performClick();
        assertTrue(s.isFinishing());
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(gold);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(gold);
        });
        // The search box shows the keyword at once; the list changes when the answer arrives.
        AppDriver.await("the search result", () -> !AppDriver.visibleTexts(gold).contains("王晓明")
                && AppDriver.visibleTexts(gold).contains(expected), 10000);
        return AppDriver.visibleTexts(gold);
    }

    @Test
    public void goldAgentsFromHomeAndSearchByNameAndByPhone() throws Exception {
        NewMainEntryActivity main = HomeScreen.open();
        click(awaitText(main, "金牌经纪人"));
        Activity a = AppDriver.follow(5000);
        assertTrue(a instanceof GoldAgentActivity);
        GoldAgentActivity gold = (GoldAgentActivity) a;
        awaitText(gold, "王晓明");
        String list = AppDriver.visibleTexts(gold);
        // The gold agents of 北京: the recommended ones only.
        assertTrue(list, list.contains("陈志强") && list.contains("黄俊杰") && !list.contains("李婷"));

        String byName = search(gold, "李婷", R.id.rl_name, "李婷");
        assertFalse(byName, byName.contains("刘芳") || byName.contains("陈志强"));
        String byPhone = search(gold, "13800005004", R.id.rl_phone, "刘芳");
        assertFalse(byPhone, byPhone.contains("李婷") || byPhone.contains("陈志强"));
    }
}
