package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.RecentlyTypeEntity;
import com.dalmevio.chow.im.db.EALLConversationEntity;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.ui.fragment.MainChatFragment;
import com.dalmevio.chow.ui.fragment.MainHomeFragment;
import com.dalmevio.chow.ui.fragment.MainSearchFragment;
import com.dalmevio.chow.widget.dialog.MarketScorePopDialog;

import de.devland.esperandro.Esperandro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    @Test
    public void tabsSwitchWithOneFragmentEachAndBadgeShowsUnreadChats() throws Exception {
        MainScreens.logIn(false);
        Esperandro.getPreferences(AccountSharePreference.class, RuntimeEnvironment.getApplication()).IMCurrentAccount("me1");
        new EALLConversationEntity("agent1", "me1", String.valueOf(System.currentTimeMillis()), "你好", 0, 2).save();
        final NewMainEntryActivity main = MainScreens.openMain();
        AppDriver.await("the unread badge", () -> main.findViewById(R.id.iv_chat_unread).getVisibility() == View.VISIBLE, 5000);

        main.findViewById(R.id.search).performClick();
        AppDriver.await("the search tab", () -> visible(main, MainSearchFragment.class), 5000);
        main.findViewById(R.id.chat).performClick();
        AppDriver.await("the chat tab", () -> visible(main, MainChatFragment.class), 5000);
        assertFalse(visible(main, MainSearchFragment.class));
        main.findViewById(R.id.home).performClick();
        AppDriver.await("the home tab", () -> visible(main, MainHomeFragment.class), 5000);
        assertEquals(1, count(main, MainHomeFragment.class));
        assertEquals(1, count(main, MainSearchFragment.class));
    }

    @Test
    public void drawerEntriesAskForLoginWhenLoggedOut() throws Exception {
        MainScreens.logIn(false);
        NewMainEntryActivity main = MainScreens.openMain();
        main.findViewById(R.id.me).performClick();
        for (int id : new int[]{R.id.tv_my_follow, R.id.tv_myfavourite, R.id.tv_browse_record, R.id.tv_my_house,
                R.id.tv_my_purchase_house, R.id.tv_my_house_record, R.id.tv_my_entrust_list}) {
            main.findViewById(id).performClick();
            assertEquals(NewStyleLoginActivity.class.getName(), MainScreens.startedClass());
        }
    }

    @Test
    public void drawerEntriesOpenTheirScreensWhenLoggedIn() throws Exception {
        MainScreens.logIn(true);
        NewMainEntryActivity main = MainScreens.openMain();
        MainScreens.clearStarted();
        main.findViewById(R.id.tv_my_follow).performClick();
        assertEquals(MyFavoriteActivity.class.getName(), MainScreens.startedClass());
        main.findViewById(R.id.tv_myfavourite).performClick();
        RecentlyTypeEntity favourites = (RecentlyTypeEntity) MainScreens.nextStarted().getSerializableExtra("entity");
        assertEquals("我的收藏", favourites.getTitle());
        assertEquals(3, favourites.getTypeList().size());
        main.findViewById(R.id.ll_register_or_login).performClick();
        assertEquals(NewProfileActivity.class.getName(), MainScreens.startedClass());
        main.findViewById(R.id.tv_about_app).performClick();
        assertEquals(AboutActivity.class.getName(), MainScreens.startedClass());
        main.findViewById(R.id.tv_feedback).performClick();
        assertEquals(SuggestionActivity.class.getName(), MainScreens.startedClass());
        main.findViewById(R.id.tv_no_disturb).performClick();
        assertEquals(NoDisturbActivity.class.getName(), MainScreens.startedClass());

        main.findViewById(R.id.tv_share_app).performClick();
        AppDriver.idle(300);
        assertTrue(AppDriver.visibleTexts(main).contains(main.getString(R.string.title_share_weixin)));
    }

    @Test
    public void ratePromptShowsOnTheSecondVisitOfTheTenthUse() throws Exception {
        MainScreens.logIn(false);
        DefaultSharePrefrence prefs = Esperandro.getPreferences(DefaultSharePrefrence.class, RuntimeEnvironment.getApplication());
        prefs.user_app_count(9);
        ActivityController<NewMainEntryActivity> controller = Robolectric.buildActivity(NewMainEntryActivity.class).setup();
        assertEquals(10, prefs.user_app_count());
        AppDriver.idle(300);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MarketScorePopDialog);
        controller.pause().resume();
        AppDriver.idle(300);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MarketScorePopDialog);

        prefs.user_app_count(-2);
        Robolectric.buildActivity(NewMainEntryActivity.class).setup();
        assertEquals(-2, prefs.user_app_count());
    }

    private static boolean visible(NewMainEntryActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private static int count(NewMainEntryActivity main, Class<? extends Fragment> type) {
        int n = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                n++;
            }
        }
        return n;
    }
}
