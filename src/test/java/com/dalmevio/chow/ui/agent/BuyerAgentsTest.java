package com.dalmevio.chow.ui.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.activity.EALLChatActivity;
import com.dalmevio.chow.ui.AgentDistrictActivity;
import com.dalmevio.chow.ui.ContactAgentActivity;
import com.dalmevio.chow.ui.HomeScreen;
import com.dalmevio.chow.ui.HouseBuyListActivity;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.SearchHouseBuyAgentActivity;
import com.dalmevio.chow.ui.SelectDistrictOnMapTest;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.fragment.HouseBuyAgentListFragment;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.widget.TwoLevelLinear;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

/** The buyer's agents: the list by city and district, the agent search, a row's chat and call, and the contact grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class BuyerAgentsTest {

    @After
    public void tearDown() {
        HomeScreen.forget();
    }

    /** The main screen, signed in, then the buyer's agent list as NavigateManager.gotoHouseBuyListActivity opens it. */
    private static HouseBuyListActivity openList() throws Exception {
        NewMainEntryActivity main = HomeScreen.open();
        AgentScreens.signIn();
        // Nothing in the app starts this screen: it is opened as its NavigateManager method does.
        NavigateManager.gotoHouseBuyListActivity(main, SpUtil.getSelectedCity(main), null);
        return (HouseBuyListActivity) AppDriver.follow(5000);
    }

    /** ",name,name," of the listed agents once there are n. */
    private static String awaitNames(final ListView list, final int n) throws Exception {
        AppDriver.await(n + " agents", () -> list.getAdapter() != null && names(list).split(",").length == n + 1, 10000);
        return names(list);
    }

    private static String names(ListView list) {
        StringBuilder out = new StringBuilder(",");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            out.append(item instanceof HouseBuyAgentEntity ? ((HouseBuyAgentEntity) item).getUser_name() + "," : "");
        }
        return out.toString();
    }

    /** A row view of the agent named name, made by the list's adapter. */
    private static View row(ListView list, String name) {
        int i = list.getHeaderViewsCount() + Arrays.asList(names(list).substring(1).split(",")).indexOf(name);
        return list.getAdapter().getView(i, null, list);
    }

    private static ListView agentList(HouseBuyListActivity a) {
        return ((HouseBuyAgentListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_container)).listView;
    }

    /** The search screen from the list's search item, with keyword submitted. */
    private static SearchHouseBuyAgentActivity search(HouseBuyListActivity list, String keyword) throws Exception {
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        SearchHouseBuyAgentActivity s = (SearchHouseBuyAgentActivity) AppDriver.follow(5000);
        AppDriver.await("the search box", () -> shadowOf(s).getOptionsMenu() != null, 5000);
        ((SearchView) MenuItemCompat.getActionView(shadowOf(s).getOptionsMenu().findItem(R.id.action_search))).setQuery(keyword, true);
        return s;
    }

    @Test
    public void agentsOfTheCityNarrowedByDistrictAndFoundByName() throws Exception {
        HouseBuyListActivity a = openList();
        ListView list = agentList(a);
        assertEquals(",王晓明,李婷,陈志强,刘芳,黄俊杰,周敏,", awaitNames(list, 6));
        assertTrue(AppDriver.visibleTexts(a).contains("北京"));

        a.findViewById(R.id.tv_change_city).performClick();
        AgentDistrictActivity d = (AgentDistrictActivity) AppDriver.follow(5000);
        TwoLevelLinear lists = (TwoLevelLinear) d.findViewById(R.id.ll_select_area);
        final ListView districts = (ListView) lists.getChildAt(0);
        ListView bizAreas = (ListView) lists.getChildAt(1);
        AppDriver.await("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getCount() > 3, 10000);
        int haidian = SelectDistrictOnMapTest.position(districts, "海淀区");
        districts.performItemClick(null, haidian, haidian);
        int all = SelectDistrictOnMapTest.position(bizAreas, "不限");
        bizAreas.performItemClick(null, all, all);
        assertTrue(d.isFinishing());
        shadowOf(a).receiveResult(new Intent(a, AgentDistrictActivity.class), shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        assertEquals(",陈志强,刘芳,", awaitNames(list, 2));
        AgentScreens.awaitText(a, "海淀区");

        SearchHouseBuyAgentActivity s = search(a, "黄俊杰");
        assertEquals(",黄俊杰,", awaitNames((ListView) s.findViewById(R.id.lv_agents), 1));
    }

    @Test
    public void rowChatsWithTheAgentAndTheSearchRowCallsThroughTheHiddenCall() throws Exception {
        HouseBuyListActivity a = openList();
        awaitNames(agentList(a), 6);
        View row = row(agentList(a), "陈志强");
        row.findViewById(R.id.ll_leave_msg).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EALLChatActivity.class.getName(), chat.getComponent().getClassName());
        UserEntity agent = (UserEntity) chat.getSerializableExtra("user_entity");
        assertEquals("a5003", agent.getTarget());
        assertEquals("陈志强", agent.getNickname());
        assertEquals("a5003", chat.getBundleExtra("bundle").getString("agent_uid"));

        // On the list the call does nothing, as the code says; the search screen's row places the hidden call.
        row.findViewById(R.id.ll_hide_call).performClick();
        AppDriver.idle(500);
        assertFalse(AgentScreens.serverState().contains("\"calls\""));
        SearchHouseBuyAgentActivity s = search(a, "陈志强");
        ListView found = (ListView) s.findViewById(R.id.lv_agents);
        awaitNames(found, 1);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        row(found, "陈志强").findViewById(R.id.ll_hide_call).performClick();
        AgentScreens.confirm(before);
        AppDriver.await("the call recorded", () -> AgentScreens.serverState()
                .matches("(?s).*\"calls\":\\[\\{\"id\":\"a5003\",\"type\":\"customer_agent\"\\}\\].*"), 10000);
        AgentScreens.confirm(s.getString(R.string.message_dialog_suc_hid_call));
    }

    @Test
    public void contactGridListsTheAgentsAndCallsOrChats() throws Exception {
        NewMainEntryActivity main = HomeScreen.open();
        ArrayList<HouseBuyAgentEntity> agents = new ArrayList<>(JSON.parseArray(JSON.parseObject(get(
                "customer/getAgentList?city_id=1&district_id=102")).getJSONObject("data").getString("data"), HouseBuyAgentEntity.class));
        // Nothing in the app starts this screen: it is opened as its NavigateManager method does.
        NavigateManager.gotoContactAgentActivity(main, "phone", agents);
        ContactAgentActivity c = (ContactAgentActivity) AppDriver.follow(5000);
        AgentScreens.awaitText(c, "陈志强");
        AgentScreens.awaitText(c, "刘芳");
        GridView grid = (GridView) c.findViewById(R.id.gv_agents);
        assertEquals(2, grid.getNumColumns());

        // "phone": a confirmation, then the agent's number is dialled.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        grid.performItemClick(null, 1, 1);
        AgentScreens.confirm(before);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800005004", call.getDataString());

        // The method sends its uid argument as "type": any value but "phone" chats with the agent.
        NavigateManager.gotoContactAgentActivity(main, "a5003", agents);
        ContactAgentActivity chat = (ContactAgentActivity) AppDriver.follow(5000);
        ((GridView) chat.findViewById(R.id.gv_agents)).performItemClick(null, 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EALLChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("陈志强", ((UserEntity) next.getSerializableExtra("user_entity")).getNickname());
    }

    private static String get(String pathAndQuery) throws Exception {
        URL url = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/" + pathAndQuery);
        try (InputStream in = url.openConnection(Proxy.NO_PROXY).getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
