package com.dalmevio.chow.ui.agent;

import static com.dalmevio.chow.ui.agent.AgentScreens.awaitText;
import static com.dalmevio.chow.ui.agent.AgentScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.AgentCommentActivity;
import com.dalmevio.chow.ui.AgentDetailActivity;
import com.dalmevio.chow.ui.HomeScreen;
import com.dalmevio.chow.ui.NewMainEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The agent profile from an agent avatar on the home screen, and evaluating the agent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class AgentProfileTest {

    @After
    public void tearDown() {
        HomeScreen.forget();
    }

    /** Home → the 推荐经纪人 tab → the avatar of the agent named name → the profile. */
    private static AgentDetailActivity openProfile(String name) throws Exception {
        NewMainEntryActivity main = HomeScreen.open();
        AgentScreens.signIn();
        // The tab is tapped once the feed shows its houses (their prices end in "万").
        awaitText(main, "万");
        click(awaitText(main, "推荐经纪人"));
        click(AgentScreens.near(awaitText(main, name), R.id.iv_account));
        Activity a = AppDriver.follow(5000);
        assertTrue(a.getClass().getName(), a instanceof AgentDetailActivity);
        return (AgentDetailActivity) a;
    }

    @Test
    public void profileShowsFactsHousesAndEvaluationsWithChatAndTheBlacklistGatedCall() throws Exception {
        AgentDetailActivity p = openProfile("陈志强");
        awaitText(p, "安居地产 中关村店");
        awaitText(p, "中关村、五道口片区资深经纪人。");
        awaitText(p, "对片区很熟悉，推荐的房子都很合适。");
        String texts = AppDriver.visibleTexts(p);
        assertTrue(texts, texts.contains("主营小区：中关村雅园、五道口华庭") && texts.contains("带看57次 估价12次 评价1条"));

        click(p.findViewById(R.id.tv_agent_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(chat.getComponent().getClassName(), chat.getComponent().getClassName().contains("Chat"));

        // The hidden call goes through the server once the user confirms.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(p.findViewById(R.id.tv_agent_call));
        AgentScreens.confirm(before);
        AppDriver.await("the call recorded", () -> AgentScreens.serverState().matches("(?s).*\"calls\":\\[\\{\"id\":\"a?5003\".*"), 10000);
        AgentScreens.confirm(p.getString(R.string.message_dialog_suc_hid_call));

        // Once the agent is on the blacklist, calling asks to remove them first and places no call.
        before = ShadowAlertDialog.getLatestAlertDialog();
        click(p.findViewById(R.id.tv_agent_blacklist));
        AgentScreens.confirm(before);
        awaitText(p, p.getString(R.string.blacklist_remove_list));
        assertTrue(AgentScreens.serverState().matches("(?s).*\"blocked\":\\[\"a?5003\"\\].*"));
        int calls = AgentScreens.serverState().split("\\{\"id\":").length;
        final AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        click(p.findViewById(R.id.tv_agent_call));
        AppDriver.await("the removal question", () -> ShadowAlertDialog.getLatestAlertDialog() != last, 5000);
        AppDriver.idle(500);
        assertEquals(calls, AgentScreens.serverState().split("\\{\"id\":").length);
    }

    @Test
    public void evaluationNeedsEveryRatingAndThenShowsOnTheProfile() throws Exception {
        AgentDetailActivity p = openProfile("王晓明");
        awaitText(p, "王晓明");
        click(p.findViewById(R.id.tv_agent_evaluate));
        final Activity c = AppDriver.follow(5000);
        assertTrue(c instanceof AgentCommentActivity);
        MenuItem commit = new RoboMenuItem(R.id.action_report);

        // Without a rating the screen refuses, as the code refuses it, and sends nothing.
        ((EditText) c.findViewById(R.id.et_agent_comment)).setText("看房很准时，讲解清楚。");
        ((RatingBar) c.findViewById(R.id.rb_agent_service)).setRating(5);
        c.onOptionsItemSelected(commit);
        assertEquals(c.getString(R.string.warning_comment_rating), ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());

        ((RatingBar) c.findViewById(R.id.rb_agent_professional)).setRating(4);
        ((RatingBar) c.findViewById(R.id.rb_agent_honest)).setRating(3);
        c.onOptionsItemSelected(commit);
        AppDriver.await("the evaluation sent", c::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        shadowOf(p).receiveResult(new Intent(p, AgentCommentActivity.class), Activity.RESULT_OK, null);
        awaitText(p, "看房很准时，讲解清楚。");
        // Newest first: this evaluation, then the agent's earlier ones; each date follows its reviewer on one line.
        AppDriver.await("the evaluations laid out", () -> p.listView.getChildCount() > 3, 5000);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < p.listView.getChildCount(); i++) {
            View row = p.listView.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.tv_comment_reviewer_name);
            TextView date = (TextView) row.findViewById(R.id.tv_comment_update_time);
            if (name != null) {
                assertTrue(row.getHeight() > 0 && date.getTop() == name.getTop() && date.getLeft() >= name.getRight());
                order.append(((TextView) row.findViewById(R.id.tv_comment_content)).getText()).append('|');
            }
        }
        assertEquals("看房很准时，讲解清楚。|带看很耐心，讲解专业。|价格谈得很实在。|", order.toString());
        // One evaluation per agent: the profile no longer offers to evaluate.
        AppDriver.await("evaluate hidden", () -> !p.findViewById(R.id.tv_agent_evaluate).isShown(), 5000);
    }
}
