package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The agents' reviews of a house (经纪人评房), opened from the house detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AgentJudgeListTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
        UrlManager.cleanUpToken();
    }

    @Test
    public void houseDetailOpensTheAgentsReviewsOfThatHouse() throws Exception {
        SecondHouseDetailActivity detail = HouseDetailTest.openSaleDetail();
        detail.findViewById(R.id.iv_agentjudgehouse).performClick();
        final Activity list = AppDriver.follow(5000);
        assertTrue(list instanceof AgentJudgeListActivity);
        final ListView rows = (ListView) list.findViewById(R.id.lv_mylist);
        AppDriver.await("the reviews", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2, 10000);
        String texts = AppDriver.visibleTexts(list);
        assertTrue(texts, texts.contains("经纪人评房"));
        assertTrue(texts, texts.contains("满五唯一，税费低，小区环境安静。") && texts.contains("王晓明"));
        assertTrue(texts, texts.contains("户型方正，南北通透，适合首套自住。") && texts.contains("李婷"));
        assertFalse(texts, texts.contains("南向一居，采光好，近地铁。")); // a review of another house
        assertTrue(texts, texts.contains("13800005002"));

        // Each review row calls or chats with its agent.
        rows.getChildAt(1).findViewById(R.id.iv_call).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800005002", call.getDataString());
        rows.getChildAt(0).findViewById(R.id.iv_chat).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(chat.getComponent().getClassName(), chat.getComponent().getClassName().contains("Chat"));
    }
}
