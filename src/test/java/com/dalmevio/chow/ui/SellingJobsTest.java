package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.SaleHouseEntityV27;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.activity.EALLChatActivity;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.ui.fragment.HouseSaleGridFragment;
import com.dalmevio.chow.widget.EditViewHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Selling as an owner: publish, edit and re-price a sale house, visiting hours, my houses and their deals. */
@RunWith(RobolectricTestRunner.class)
public class SellingJobsTest {

    @Before
    public void loggedIn() throws Exception {
        MainScreens.resetServerCity();
        AccountSteps.loggedIn("13800000001", "abc123");
    }

    /** The seed owner, logged in on this device (for tests of other packages). */
    public static void ownerLoggedIn() throws Exception {
        AccountSteps.loggedIn("13800000001", "abc123");
    }

    /** Main screen → drawer → 我的房源. */
    static MyHouseActivity myHouses() throws Exception {
        return myHouses(AccountSteps.mainScreen());
    }

    /** That main screen's drawer (open) → 我的房源. */
    public static MyHouseActivity myHouses(NewMainEntryActivity main) throws Exception {
        main.findViewById(R.id.tv_my_house).performClick();
        MyHouseActivity my = (MyHouseActivity) AppDriver.follow(5000);
        AppDriver.await("my houses", () -> my.lvMyhouse.getAdapter() != null, 15000);
        return my;
    }

    /** Clicks the row of my houses with that id and opens the screen it starts. */
    static Activity openMyHouse(MyHouseActivity my, String id) throws Exception {
        ListView list = my.lvMyhouse;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (id.equals(((SaleHouseListEntity) list.getAdapter().getItem(i)).getId())) {
                list.performItemClick(null, i, i);
                return AppDriver.follow(5000);
            }
        }
        throw new AssertionError("no house " + id);
    }

    /** 我的房源 → 我的出售, once its list has loaded. */
    public static HouseSaleGridFragment saleList(MyHouseActivity my) throws Exception {
        my.tvRight.performClick();
        HouseSaleListActivity list = (HouseSaleListActivity) AppDriver.follow(5000);
        final HouseSaleGridFragment[] f = new HouseSaleGridFragment[1];
        AppDriver.await("my sale listings", () -> {
            for (Fragment x : list.getSupportFragmentManager().getFragments()) {
                if (x instanceof HouseSaleGridFragment && ((HouseSaleGridFragment) x).hasHouse()) {
                    f[0] = (HouseSaleGridFragment) x;
                }
            }
            return f[0] != null;
        }, 15000);
        return f[0];
    }

    static String listTexts(HouseSaleGridFragment f) {
        StringBuilder out = new StringBuilder();
        ListView list = f.listView;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            SaleHouseEntityV27 e = (SaleHouseEntityV27) list.getAdapter().getItem(i);
            if (e != null) {
                out.append(e.getTitle()).append(' ').append(e.getExpect_price()).append("万元\n");
            }
        }
        return out.toString();
    }

    static JSONObject storedHouse(String id) throws Exception {
        JSONArray all = AccountSteps.deviceState().getJSONObject("my_houses").getJSONArray("13800000001");
        for (int i = 0; i < all.size(); i++) {
            if (id.equals(all.getJSONObject(i).getString("id"))) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    static void fill(Activity form, int id, String text) {
        ((EditViewHelper) form.findViewById(id)).setText(text);
    }

    /** Picks the community on the search screen the form opened, and hands the choice back to the form. */
    static void pickCommunity(Activity form, String name) throws Exception {
        form.findViewById(R.id.tv_community_name).performClick();
        Intent started = MainScreens.nextStarted();
        SelectBuildingAreaActivity pick = AccountSteps.open(SelectBuildingAreaActivity.class, started);
        final SearchView[] search = new SearchView[1];
        AppDriver.await("the community search", () -> (search[0] = searchView(pick.getWindow().getDecorView())) != null, 10000);
        search[0].setQuery(name, false);
        AppDriver.await("communities", () -> pick.communityList.getAdapter() != null && pick.communityList.getAdapter().getCount() > 0, 15000);
        pick.communityList.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(started, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    static SearchView searchView(View v) {
        if (v instanceof SearchView) {
            return (SearchView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SearchView s = searchView(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    @Test
    public void publishSaleHouseFromMySaleListThenSetVisitingHours() throws Exception {
        HouseSaleListActivity list = (HouseSaleListActivity) saleList(myHouses()).getActivity();
        list.onOptionsItemSelected(new RoboMenuItem(HouseSaleListActivity.MENU_PUBLISH));
        Activity start = AppDriver.follow(5000);
        start.findViewById(R.id.bt_public).performClick();
        AddSaleHouseActivity form = (AddSaleHouseActivity) AppDriver.follow(5000);

        form.findViewById(R.id.btn_price_action).performClick();
        AccountSteps.awaitToast(form.getString(R.string.point_building_area_empty));
        pickCommunity(form, "国贸");
        fill(form, R.id.eh_room_amount, "2");
        fill(form, R.id.eh_hall_amount, "1");
        fill(form, R.id.eh_washroom_amount, "1");
        form.findViewById(R.id.btn_price_action).performClick();
        AccountSteps.awaitToast(form.getString(R.string.point_expected_price));
        fill(form, R.id.eh_expected_price, "610");
        form.findViewById(R.id.btn_price_action).performClick();

        UpdateVisitTimeActivity visit = (UpdateVisitTimeActivity) AppDriver.follow(10000);
        String id = visit.getIntent().getStringExtra("uid");
        JSONObject stored = storedHouse(id);
        assertEquals("国贸明珠苑", stored.getString("community"));
        assertEquals("610", stored.getString("expect_price"));
        AppDriver.await("visiting days", () -> visit.visitTimeAdapter.getCount() == 7, 15000);
        AccountSteps.menu(visit, R.id.menu_save);
        Activity done = AppDriver.follow(10000);
        assertTrue(done instanceof SubmitSaleHouseFinishActivity);
        assertEquals("6@08:00-20:00;7@08:00-20:00", storedHouse(id).getString("visit_time"));

        // The same house again is not published twice: the form says it is on sale already.
        AddSaleHouseActivity again = AccountSteps.open(AddSaleHouseActivity.class, form.getIntent());
        pickCommunity(again, "国贸");
        fill(again, R.id.eh_room_amount, "2");
        fill(again, R.id.eh_hall_amount, "1");
        fill(again, R.id.eh_washroom_amount, "1");
        fill(again, R.id.eh_expected_price, "600");
        again.findViewById(R.id.btn_price_action).performClick();
        Activity has = AppDriver.follow(10000);
        assertTrue(has instanceof HouseHasAuthActivity);
        assertTrue(AppDriver.visibleTexts(has).contains("国贸明珠苑"));
    }

    @Test
    public void anonymousOwnerPublishesWithPhoneImageAndSmsCode() throws Exception {
        AccountSteps.get("customer/logout?c_u=" + AccountSteps.enc(AccountSteps.deviceId()));
        UrlManager.cleanUpToken();
        AppDriver.appInFront();
        AppDriver.launch(StartSaleHouseActivity.class).findViewById(R.id.bt_public).performClick();
        AddSaleHouseActivity form = (AddSaleHouseActivity) AppDriver.follow(5000);
        pickCommunity(form, "望京");
        fill(form, R.id.eh_room_amount, "4");
        fill(form, R.id.eh_hall_amount, "2");
        fill(form, R.id.eh_washroom_amount, "2");
        fill(form, R.id.eh_expected_price, "700");
        fill(form, R.id.eh_sale_phone, "13800000001");
        String captcha = AccountSteps.captcha();
        AccountSteps.type(form, R.id.et_image_code, captcha.equals("0000") ? "1111" : "0000");
        form.findViewById(R.id.btn_verify_code).performClick();
        AccountSteps.awaitToast("图片验证码错误");
        form.findViewById(R.id.image_code).performClick();
        AppDriver.await("a new captcha", () -> AccountSteps.deviceState().getString("captcha") != null, 15000);
        AccountSteps.type(form, R.id.et_image_code, AccountSteps.captcha());
        int before = AccountSteps.sms("13800000001").size();
        form.findViewById(R.id.btn_verify_code).performClick();
        String code = AccountSteps.awaitSms("13800000001", before).getString("code");
        form.findViewById(R.id.btn_price_action).performClick();
        AccountSteps.awaitToast(form.getString(R.string.add_sale_house_input_code));
        fill(form, R.id.eh_sale_phone_code, code);
        form.findViewById(R.id.btn_price_action).performClick();

        UpdateVisitTimeActivity visit = (UpdateVisitTimeActivity) AppDriver.follow(15000);
        assertEquals("13800000001", AccountSteps.prefs().account());
        JSONObject stored = storedHouse(visit.getIntent().getStringExtra("uid"));
        assertEquals("望京花园", stored.getString("community"));
        assertEquals("4", stored.getString("room_count"));
    }

    @Test
    public void editedPriceShowsInTheLists() throws Exception {
        MyHouseDetailActivity detail = (MyHouseDetailActivity) openMyHouse(myHouses(), "7001");
        AppDriver.await("house detail", () -> detail.tvPrice.getText().toString().equals("520万"), 15000);
        detail.llUpdateprice.performClick();
        UpdatePriceActivity price = (UpdatePriceActivity) AppDriver.follow(5000);
        AccountSteps.type(price, R.id.et_price, "0");
        price.findViewById(R.id.btn_submit).performClick();
        AccountSteps.awaitToast(price.getString(R.string.error_price_zero));
        AccountSteps.type(price, R.id.et_price, "498");
        price.findViewById(R.id.btn_submit).performClick();
        AppDriver.await("price saved", price::isFinishing, 15000);
        assertEquals("498", storedHouse("7001").getString("expect_price"));

        MyHouseActivity my = myHouses();
        assertTrue(AppDriver.visibleTexts(my).contains("498"));
        assertTrue(listTexts(saleList(my)).contains("望京花园 3室2厅1卫 498万元"));
    }

    @Test
    public void savedPriceChangeShowsOnTheDetailWhenItResumes() throws Exception {
        MyHouseDetailActivity detail = (MyHouseDetailActivity) openMyHouse(myHouses(), "7001");
        AppDriver.await("house detail", () -> detail.tvPrice.getText().toString().equals("520万"), 15000);
        detail.llUpdateprice.performClick();
        UpdatePriceActivity price = (UpdatePriceActivity) AppDriver.follow(5000);
        AccountSteps.type(price, R.id.et_price, "498");
        price.findViewById(R.id.btn_submit).performClick();
        AppDriver.await("price saved", price::isFinishing, 15000);
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        });
        AppDriver.await("the new price", () -> detail.tvPrice.getText().toString().equals("498万"), 15000);
        assertTrue(detail.tvPricechangelog.isShown());
        assertEquals("价格由520改为498万", detail.tvPricechangelog.getText().toString());
    }

    @Test
    public void editPublishedSaleHouseFromMySaleList() throws Exception {
        AccountSteps.get("customer/addSaleHouseByOwner?c_u=" + AccountSteps.enc(AccountSteps.deviceId())
                + "&community_id=4&community=" + AccountSteps.enc("五道口华庭") + "&city_id=1&room_count=1&hall_count=1"
                + "&washroom_count=1&expect_price=300");
        HouseSaleGridFragment list = saleList(myHouses());
        assertTrue(listTexts(list).contains("五道口华庭 1室1厅1卫 300万元"));
        list.listView.performItemClick(null, 0, 0);
        UpdateSaleHouseActivity edit = (UpdateSaleHouseActivity) AppDriver.follow(5000);
        fill(edit, R.id.eh_room_amount, "");
        edit.findViewById(R.id.btn_price_action).performClick();
        AccountSteps.awaitToast(edit.getString(R.string.point_hall_more_empty_room));
        fill(edit, R.id.eh_room_amount, "2");
        fill(edit, R.id.eh_expected_price, "330");
        edit.findViewById(R.id.btn_price_action).performClick();
        AppDriver.await("edit saved", edit::isFinishing, 15000);
        list.onResume();
        AppDriver.await("edited listing", () -> listTexts(list).contains("五道口华庭 2室1厅1卫 330万元"), 15000);

        // Another account on this device has none of these houses.
        AccountSteps.loggedIn("13800000002", "xyz789");
        AccountSteps.mainScreen().findViewById(R.id.tv_my_house).performClick();
        MyHouseActivity other = (MyHouseActivity) AppDriver.follow(5000);
        AppDriver.await("no houses", () -> other.tvNodata.isShown(), 15000);
    }

    /** Clicks that view of the listing's row (as bound for that listing). */
    public static void clickInRow(HouseSaleGridFragment list, String id, int view) {
        int row = 0;
        while (!id.equals(((SaleHouseEntityV27) list.listView.getAdapter().getItem(row)).getId())) {
            row++;
        }
        list.listView.getAdapter().getView(row, null, list.listView).findViewById(view).performClick();
    }

    @Test
    public void priceChangeOfAListingWithAnAgentGoesToTheAgentAsAChatMessage() throws Exception {
        HouseSaleGridFragment list = saleList(myHouses());
        clickInRow(list, "7001", R.id.tv_not_real_prospection_editer_price);
        SaleHouseAlterPriceActivity alter = (SaleHouseAlterPriceActivity) AppDriver.follow(5000);
        assertEquals("520", alter.etInputPrice.getText().toString());
        alter.etInputPrice.setText("500");
        alter.tvComment.performClick();
        Intent chat = MainScreens.nextStarted();
        assertEquals(EALLChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("售价修改为500万元", ((HouseDetailEntity) chat.getSerializableExtra("houseDetailEntity")).getAlter_info());
        assertEquals("a5001", ((UserEntity) chat.getSerializableExtra("user_entity")).getTarget());
    }

    @Test
    public void cancellingASaleAnAgentHasTakenAsksTheAgentToCancel() throws Exception {
        HouseSaleGridFragment list = saleList(myHouses());
        clickInRow(list, "7005", R.id.tv_grab_deal_not_has_real_prospection_cancle_sale);
        Intent chat = MainScreens.nextStarted();
        assertEquals(EALLChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("取消出售", ((HouseDetailEntity) chat.getSerializableExtra("houseDetailEntity")).getAlter_info());
        assertEquals("a5002", ((UserEntity) chat.getSerializableExtra("user_entity")).getTarget());
    }

    @Test
    public void soldHouseShowsItsDealAndRatesTheAgent() throws Exception {
        Activity sold = openMyHouse(myHouses(), "7003");
        AppDriver.await("deal record", () -> AppDriver.visibleTexts(sold).contains("8,800,000元"), 15000);
        sold.findViewById(R.id.iv_zan).performClick();
        CommentActivity comment = (CommentActivity) AppDriver.follow(5000);
        AppDriver.idle(1000);
        AccountSteps.menu(comment, R.id.action_report);
        AccountSteps.awaitToast(comment.getString(R.string.warning_comment_rating));
        ((RatingBar) comment.findViewById(R.id.rb_comment_knowledge)).setRating(5);
        ((RatingBar) comment.findViewById(R.id.rb_comment_speed)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.rb_comment_attitude_score)).setRating(3);
        AccountSteps.type(comment, R.id.et_comment, "办事利落");
        AccountSteps.menu(comment, R.id.action_report);
        AppDriver.await("rating saved", comment::isFinishing, 15000);
        JSONObject saved = AccountSteps.deviceState().getJSONObject("evaluations").getJSONObject("deal:d7003");
        assertEquals("5003", saved.getString("user_id"));
        assertEquals("4", saved.getString("score_speed"));
        assertEquals("办事利落", saved.getString("content"));
    }

    @Test
    public void rentedHouseShowsItsDeal() throws Exception {
        Activity rented = openMyHouse(myHouses(), "7004");
        AppDriver.await("rent deal", () -> AppDriver.visibleTexts(rented).contains("到期时间：2016-02-29"), 15000);
        assertTrue(AppDriver.visibleTexts(rented).contains("7,000元"));
    }
}
