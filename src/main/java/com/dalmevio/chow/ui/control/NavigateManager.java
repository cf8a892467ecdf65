/*
 * Centralizes screen navigation: each static method builds an explicit Intent for one target
 * screen, attaches the caller's arguments as extras under string keys, and starts it either
 * plainly or for a result with a request code. Some methods also finish the caller, set launch
 * flags or apply transition animations. The extra keys and request codes here are a contract with
 * each target's intent reading and with the caller's onActivityResult, so changing a key or code
 * here means changing it there too. Nested groups cover map screens, an image pick flow, the house
 * list kinds and chat screens. In the image pick flow, successive screens pass one Intent along
 * and record the originating Class so the flow can return to it. No state is kept between calls;
 * everything travels inside the Intents.
 */
package com.dalmevio.chow.ui.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.baidu.mapapi.model.LatLng;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentInfomationEntity;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.DemandHouseDetailEntity;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.HouseEvaluateDetailR;
import com.dalmevio.chow.entity.HouseEvaluateMan;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.entity.HouseSaleEntity;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.entity.MyClientEntity;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.entity.PriceHistoryEntity;
import com.dalmevio.chow.entity.RecentlyTypeEntity;
import com.dalmevio.chow.entity.SaleHouseEntityV27;
import com.dalmevio.chow.entity.SecondBuyHouseAgentVisistEntity;
import com.dalmevio.chow.entity.SpecificDistrict;
import com.dalmevio.chow.entity.UploadImageBackEntity;
import com.dalmevio.chow.entity.filter.FilterAgentConditionEntity;
import com.dalmevio.chow.entity.filter.FilterConfigEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.activity.EALLChatActivity;
import com.dalmevio.chow.im.ui.activity.EALLChatImagePreviewActivity;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.ui.AboutActivity;
import com.dalmevio.chow.ui.ActiviteDetailsPageActivity;
import com.dalmevio.chow.ui.AddHouseDesActivity;
import com.dalmevio.chow.ui.AddSaleHouseActivity;
import com.dalmevio.chow.ui.AgentCommentActivity;
import com.dalmevio.chow.ui.AgentDetailActivity;
import com.dalmevio.chow.ui.AgentDistrictActivity;
import com.dalmevio.chow.ui.AgentInfoActivity;
import com.dalmevio.chow.ui.AgentVisitHistoryActivity;
import com.dalmevio.chow.ui.AreaAverageListActivity;
import com.dalmevio.chow.ui.BaiduMapActivity;
import com.dalmevio.chow.ui.ChooseDistrictActivity;
import com.dalmevio.chow.ui.CityListActivity;
import com.dalmevio.chow.ui.CommentActivity;
import com.dalmevio.chow.ui.CommunityDetailActivity;
import com.dalmevio.chow.ui.ConfigPriceActivity;
import com.dalmevio.chow.ui.ConfirmAuthSaleActivity;
import com.dalmevio.chow.ui.ConformDemandHouseActivity;
import com.dalmevio.chow.ui.ContactAgentActivity;
import com.dalmevio.chow.ui.DealHouseDetailActivity;
import com.dalmevio.chow.ui.EditAccountInfoActivity;
import com.dalmevio.chow.ui.EditEntrustActivity;
import com.dalmevio.chow.ui.EntrustActivity;
import com.dalmevio.chow.ui.FilterContainerActivity;
import com.dalmevio.chow.ui.FilterErpHouseActivity;
import com.dalmevio.chow.ui.FilterSearchActivity;
import com.dalmevio.chow.ui.GetLocationActivity;
import com.dalmevio.chow.ui.GoldAgentActivity;
import com.dalmevio.chow.ui.HangQingActivity;
import com.dalmevio.chow.ui.HouseAddSuccessActivity;
import com.dalmevio.chow.ui.HouseBuyDetailActivity;
import com.dalmevio.chow.ui.HouseBuyListActivity;
import com.dalmevio.chow.ui.HouseHasAuthActivity;
import com.dalmevio.chow.ui.HouseListActivity;
import com.dalmevio.chow.ui.HouseManValuationActivity;
import com.dalmevio.chow.ui.HousePurchaseListActivity;
import com.dalmevio.chow.ui.HouseRentDetailActivity;
import com.dalmevio.chow.ui.HouseSaleListActivity;
import com.dalmevio.chow.ui.ImagePickActivity;
import com.dalmevio.chow.ui.ImagePickedActivity;
import com.dalmevio.chow.ui.ImagePreviewActivity;
import com.dalmevio.chow.ui.MapNearbyActivity;
import com.dalmevio.chow.ui.MapNearbyListActivity;
import com.dalmevio.chow.ui.MapSelectDistrictActivity;
import com.dalmevio.chow.ui.ModifyAccountStep1Activity;
import com.dalmevio.chow.ui.ModifyPasswordActivity;
import com.dalmevio.chow.ui.MyBrowseActivity;
import com.dalmevio.chow.ui.MyCompletedHouseDetailActivity;
import com.dalmevio.chow.ui.MyEntrustListctivity;
import com.dalmevio.chow.ui.MyFavoriteActivity;
import com.dalmevio.chow.ui.MyHistoryActivity;
import com.dalmevio.chow.ui.MyHouseActivity;
import com.dalmevio.chow.ui.MyHouseDetailActivity;
import com.dalmevio.chow.ui.MyLookAtHomeActivity;
import com.dalmevio.chow.ui.MyPurchaseActivity;
import com.dalmevio.chow.ui.MyPurchaseUpdateActivity;
import com.dalmevio.chow.ui.MyRentHouseActivity;
import com.dalmevio.chow.ui.MyTradingActivity;
import com.dalmevio.chow.ui.NewDemandHouseDetailActivity;
import com.dalmevio.chow.ui.NewHouseDetailActivity;
import com.dalmevio.chow.ui.HouseNewDetailActivity;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.NewMapHouseActivity;
import com.dalmevio.chow.ui.NewProfileActivity;
import com.dalmevio.chow.ui.NewStyleLoginActivity;
import com.dalmevio.chow.ui.NoDisturbActivity;
import com.dalmevio.chow.ui.NotificationActivity;
import com.dalmevio.chow.ui.BlacklistActivity;
import com.dalmevio.chow.ui.OpeningAdvertActivity;
import com.dalmevio.chow.ui.PriceHistoryActivity;
import com.dalmevio.chow.ui.PurchaseDemandActivity;
import com.dalmevio.chow.ui.PurchaseRecommendHouseListContainer;
import com.dalmevio.chow.ui.QueryTaxationActivity;
import com.dalmevio.chow.ui.ReplenishHouseNoActivity;
import com.dalmevio.chow.ui.ReportAgentActivity;
import com.dalmevio.chow.ui.ReportBuyHouseActivity;
import com.dalmevio.chow.ui.ReportHouseSuccessfullyActivity;
import com.dalmevio.chow.ui.ReportRentHouseActivity;
import com.dalmevio.chow.ui.ReportVisitHouseActivity;
import com.dalmevio.chow.ui.SaleHouseAlterPriceActivity;
import com.dalmevio.chow.ui.SearchHouseBuyAgentActivity;
import com.dalmevio.chow.ui.SearchInputActivity;
import com.dalmevio.chow.ui.SecondHouseDetailActivity;
import com.dalmevio.chow.ui.SelectBuildingAreaActivity;
import com.dalmevio.chow.ui.SelectCityActivity;
import com.dalmevio.chow.ui.SelectCityToBuyActivity;
import com.dalmevio.chow.ui.SelectDistrictActivity;
import com.dalmevio.chow.ui.SetActivity;
import com.dalmevio.chow.ui.SetVisitTimeActivity;
import com.dalmevio.chow.ui.ShowMapViewActivity;
import com.dalmevio.chow.ui.SplashActivity;
import com.dalmevio.chow.ui.StartSaleHouseActivity;
import com.dalmevio.chow.ui.SubmitSaleHouseFinishActivity;
import com.dalmevio.chow.ui.SuggestionActivity;
import com.dalmevio.chow.ui.TransactionDetailActivity;
import com.dalmevio.chow.ui.UpdatePriceActivity;
import com.dalmevio.chow.ui.UpdateSaleHouseActivity;
import com.dalmevio.chow.ui.UpdateVisitTimeActivity;
import com.dalmevio.chow.ui.UploadImageActivity;
import com.dalmevio.chow.ui.VisitDemandHouseActivity;
import com.dalmevio.chow.ui.VisitDetailActivity;
import com.dalmevio.chow.ui.VisitHouseRentActivity;
import com.dalmevio.chow.ui.VisitedAgentsActivity;
import com.dalmevio.chow.ui.WebViewActivity;
import com.dalmevio.chow.ui.calculator.CalculatorsActivity;
import com.dalmevio.chow.ui.calculator.TaxCalculatorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 包括跳转的逻辑处理
 * 
 */
public class NavigateManager {

	/**
	 * CLEAR_TOP combined with SINGLE_TOP means that when a profile screen is already in the back
	 * stack, every screen above it is finished and that existing instance receives this Intent
	 * through onNewIntent instead of a second copy being created.
	 */
	public static void backProfileActivity(Activity activity) {
		Intent intent = new Intent(activity, NewProfileActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}

	public static void goToAboutActivity(Context context) {
		Intent intent = new Intent(context, AboutActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 促销活动详细页
	 * 
	 * @param activity
	 * @param url
	 */
	public static void goToAdvertDetail(Activity activity, String url) {
		// The url is passed unchanged as a String extra under "url"; nothing is checked here, so a
		// null url reaches the detail screen as a null value.
		Intent intent = new Intent(activity, ActiviteDetailsPageActivity.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	/**
	 * Starts for a result, so the chosen districts come back to the caller's onActivityResult
	 * under rquestCode; the list travels as a serializable extra "list" and the onlyOne flag goes
	 * under "choice_mode".
	 */
	public static void goToChooseDistrictActivity(Activity activity, int rquestCode,
			ArrayList<SpecificDistrict> districts, boolean onlyOne) {
		Intent toChooseDistrict = new Intent(activity, ChooseDistrictActivity.class);
		toChooseDistrict.putExtra("list", districts);
		toChooseDistrict.putExtra("choice_mode", onlyOne);
		activity.startActivityForResult(toChooseDistrict, rquestCode);
	}

	/**
	 * Wraps the visit list in a Bundle under "data" and nests that Bundle under "bundle", so the
	 * receiver must read getBundleExtra("bundle") and then getSerializable("data"); reading "data"
	 * straight from the Intent finds nothing.
	 */
	public static void goToDetailAgentHistoryActivity(Context context, ArrayList<SecondBuyHouseAgentVisistEntity> list) {
		Intent intent = new Intent(context, AgentVisitHistoryActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", list);
		intent.putExtra("bundle", bundle);
		context.startActivity(intent);
	}

	public static void goToHousePurchaseListActivity(Context context) {
		Intent intent = new Intent(context, HousePurchaseListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Starts login for a result with the fixed request code 1, so the caller's onActivityResult
	 * must check for 1. The "result" extra is added only when it is non-null; type is always
	 * stored, under the key "resultCode" rather than "type".
	 */
	public static void goToLoginActivity(Activity context, String result, int type) {
		Intent i = new Intent(context, NewStyleLoginActivity.class);
		if (result != null) {
			i.putExtra("result", result);
		}
		i.putExtra("resultCode", type);
		context.startActivityForResult(i, 1);
	}

	/**
	 * Unlike the Activity overload, this one does not wait for a result. A type of -1 leaves the
	 * "type" extra out entirely. SINGLE_TOP keeps a second login screen from being stacked on top
	 * of one that is already showing.
	 */
	public static void goToLoginActivity(Context context, int type) {
		Intent intent = new Intent(context, NewStyleLoginActivity.class);
		if (type != -1) {
			intent.putExtra("type", type);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	public static void goToMyEntrustListActivity(Context context) {
		Intent entrustList = new Intent(context, MyEntrustListctivity.class);
		context.startActivity(entrustList);
	}

	public static void goToMyLookAtHouseActivity(Context context) {
		Intent lookAtHome = new Intent(context, MyLookAtHomeActivity.class);
		context.startActivity(lookAtHome);
	}

	//=================================me=============================================

	public static void goToMyPurchaseActivity(Context context) {
		Intent intent = new Intent(context, MyPurchaseActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Starts for a result under requestCode; the entity goes under "entity" only when non-null, so
	 * a null entity opens the screen with no entity extra at all.
	 */
	public static void goToNewPurchaseRemandActivity(Activity activity, NewDemandHouseDetailEntity entity, int requestCode) {
		Intent intent = new Intent(activity, PurchaseDemandActivity.class);
		if (entity != null) {
			intent.putExtra("entity", entity);
		}
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * All three extras are put even when null; the entity travels under "data" and houseTitle
	 * under "title", next to the int "type".
	 */
	public static void goToPurchaseRecommendHouseListContainer(Context context, int type,
			NewDemandHouseDetailEntity entity, String houseTitle) {
		Intent intent = new Intent(context, PurchaseRecommendHouseListContainer.class);
		intent.putExtra("type", type);
		intent.putExtra("data", entity);
		intent.putExtra("title", houseTitle);
		context.startActivity(intent);
	}

	/**
	 * The three goToPurchaseRemandActivity overloads and goToNewPurchaseRemandActivity all open
	 * the same demand screen and share the "entity" key, so that screen may find either a
	 * DemandHouseDetailEntity or a NewDemandHouseDetailEntity under it, depending on the caller.
	 */
	public static void goToPurchaseRemandActivity(Activity activity, DemandHouseDetailEntity entity) {
		Intent intent = new Intent(activity, PurchaseDemandActivity.class);
		if (entity != null) {
			intent.putExtra("entity", entity);
		}
		activity.startActivity(intent);
	}

	/**
	 * Same extras as the overload above, but started for a result so the caller sees the outcome
	 * under requestCode.
	 */
	public static void goToPurchaseRemandActivity(Activity activity, DemandHouseDetailEntity entity, int requestCode) {
		Intent intent = new Intent(activity, PurchaseDemandActivity.class);
		if (entity != null) {
			intent.putExtra("entity", entity);
		}
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Carries only the has_buy_house flag; no entity extra is set on this path.
	 */
	public static void goToPurchaseRemandActivity(Activity activity, boolean hasBuyHouse) {
		Intent intent = new Intent(activity, PurchaseDemandActivity.class);
		intent.putExtra("has_buy_house", hasBuyHouse);
		activity.startActivity(intent);
	}

	/**
	 * city, district and bizArea are each attached only when non-null, so the receiver must accept
	 * any subset of them. The purchase_demand_select_area_flag extra is always set here, while
	 * gotoSelectDistrictActivity opens the same screen without it and passes filter entities
	 * instead, so the presence of the flag distinguishes the two entry paths.
	 */
	public static void goToSelectDistrictDetailActivity(Activity activity,int requestCode, City city,District district,BizArea bizArea) {
		Intent intent = new Intent(activity, SelectDistrictActivity.class);
		if (city != null) {
			intent.putExtra("city", city);
		}
		if (district != null) {
			intent.putExtra("district", district);
		}
		if (bizArea != null) {
			intent.putExtra("districtBizArea", bizArea);
		}
		intent.putExtra("purchase_demand_select_area_flag", "purchase_demand_select_area_flag_value");
		activity.startActivityForResult(intent, requestCode);
	}

	public static void goToSetActivity(Context context) {
		context.startActivity(new Intent(context, SetActivity.class));
	}

	/**
	 * The id is stored under "house_id" and the boolean under "isSale".
	 */
	public static void goToTransactionDetailActivity(Context context, String id, boolean isSale) {
		Intent intent = new Intent(context, TransactionDetailActivity.class);
		intent.putExtra("house_id", id);
		intent.putExtra("isSale", isSale);
		context.startActivity(intent);
	}

	/**
	 * 发布房源
	 * 
	 * @param activity
	 * @param city
	 * @param type
	 */
	public static void gotoAddHouse(Activity activity, City city, int type) {
		// Only type 102 maps to a screen, AddSaleHouseActivity. For any other type intent stays
		// null and the method returns early, starting nothing and leaving the caller open.
		// Example: gotoAddHouse(a, city, 102) starts the sale form with "city" and then finishes
		// a, while gotoAddHouse(a, city, 101) does nothing.
		Intent intent = null;
		switch (type) {
		case 102:
			intent = new Intent(activity, AddSaleHouseActivity.class);
			break;
		default:
			break;
		}
		if (intent == null) {
			return;
		}
		intent.putExtra("city", city);
		activity.startActivity(intent);
		// Finishing after startActivity removes the caller from the back stack, so pressing Back
		// on the new form does not return to it.
		activity.finish();
	}

	public static void gotoAddHouseDesActivity(Context context, String buildingId, String content) {
		Intent intent = new Intent(context, AddHouseDesActivity.class);
		intent.putExtra("content", content);
		intent.putExtra("id", buildingId);
		context.startActivity(intent);
	}

	/**
	 * Starts the next screen with "uid" and then finishes the caller, so the caller is not left
	 * beneath it.
	 */
	public static void gotoAddSaleFinish(Activity activity, String uid) {
		Intent intent = new Intent(activity, UpdateVisitTimeActivity.class);
		intent.putExtra("uid", uid);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * "hasHouse" carries the flag. CLEAR_TOP without SINGLE_TOP means that when this form is
	 * already in the stack, the screens above it are finished and the existing instance is itself
	 * finished and recreated with this Intent.
	 */
	public static void gotoAddSaleHouse(Activity activity, boolean flag) {
		Intent intent = new Intent(activity, AddSaleHouseActivity.class);
		intent.putExtra("hasHouse", flag);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		activity.startActivity(intent);
	}

	/**
	 * Same extras as the Context overload below, but started for a result, so the caller's
	 * onActivityResult runs with requestCode when the comment screen finishes.
	 */
	public static void gotoAgentComment(Activity activity, String id, String agent_name, int requestCode) {
		Intent intent = new Intent(activity, AgentCommentActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("agent_name", agent_name);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void gotoAgentComment(Context context, String id, String agent_name) {
		Intent intent = new Intent(context, AgentCommentActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("agent_name", agent_name);
		context.startActivity(intent);
	}

	/**
	 * Result-returning variant of the Context overload below; both send the agent id as "uid".
	 */
	public static void gotoAgentDetail(Activity activity, String uid, int requestCode) {
		Intent intent = new Intent(activity, AgentDetailActivity.class);
		intent.putExtra("uid", uid);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void gotoAgentDetail(Context context, String uid) {
		Intent intent = new Intent(context, AgentDetailActivity.class);
		intent.putExtra("uid", uid);
		context.startActivity(intent);
	}

	/**
	 * Uses the fixed request code 600, which it shares with the other gotoAgentDistrictActivity
	 * overload and with gotoSelectDistrictActivity. A caller that uses more than one of these
	 * cannot tell their results apart by the code alone.
	 */
	public static void gotoAgentDistrictActivity(Activity activity, City currentCity) {
		Intent intent = new Intent(activity, AgentDistrictActivity.class);
		intent.putExtra("currentCity", currentCity);
		activity.startActivityForResult(intent, 600);
	}
	
	/**
	 * 行政区
	 * @param activity
	 * @param districts
	 * @param district
	 * @param bizArea
	 */
	public static void gotoAgentDistrictActivity(Activity activity, ArrayList<District> districts,District district,BizArea bizArea) {
		// Sends the full district list together with the current selection under "selectDistrict"
		// and "selectBizArea"; either may be null. The result comes back under 600.
		Intent intent = new Intent(activity, AgentDistrictActivity.class);
		intent.putExtra("districts", districts);
		intent.putExtra("selectDistrict", district);
		intent.putExtra("selectBizArea", bizArea);
		activity.startActivityForResult(intent, 600);
	}

	public static void gotoAgentInfoActivity(Context context, String id) {
		// Delegates to the Context overload of gotoAgentDetail, so this opens the agent detail
		// screen with "uid" as a plain start, not for a result.
		gotoAgentDetail(context, id);
	}

	/**
	 * Passes three strings, with zoneName under "zone_name"; any of them may be null.
	 */
	public static void gotoAreaAverageListActivity(Context context, String title, String month, String zoneName) {
		Intent intent = new Intent(context, AreaAverageListActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("month", month);
		intent.putExtra("zone_name", zoneName);
		context.startActivity(intent);

	}

	/**
	 * The coordinates are passed as Strings under "lng" and "lat", not as numbers, so the receiver
	 * must read them with getStringExtra; the community name goes under "title".
	 */
	public static void gotoBaiduMapActivity(Context context, String community_name, String lng, String lat) {
		Intent intent = new Intent(context, BaiduMapActivity.class);
		intent.putExtra("title", community_name);
		intent.putExtra("lng", lng);
		intent.putExtra("lat", lat);
		context.startActivity(intent);
	}

	/**
	 * amount is stored as a double, so the receiver must use getDoubleExtra; reading it as another
	 * numeric type returns that call's default value.
	 */
	public static void gotoCalculator(Context context, double amount) {
		Intent intent = new Intent(context, CalculatorsActivity.class);
		intent.putExtra("amount", amount);
		context.startActivity(intent);
	}

	/**
	 * Extends the one-argument form with familiesArea, also stored as a double, and a type String.
	 */
	public static void gotoCalculator(Context context, double amount, double familiesArea, String type) {
		Intent intent = new Intent(context, CalculatorsActivity.class);
		intent.putExtra("amount", amount);
		intent.putExtra("familiesArea", familiesArea);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	public static void gotoCityListActivity(Context context) {
		Intent intent = new Intent(context, CityListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The agent entity is sent as "userinfo", alongside "user_id" and "type".
	 */
	public static void gotoCommentActivity(Context context, String userId, String type, AgentInfomationEntity entity) {
		Intent intent = new Intent(context, CommentActivity.class);
		intent.putExtra("user_id", userId);
		intent.putExtra("type", type);
		intent.putExtra("userinfo", entity);
		context.startActivity(intent);
	}

	public static void gotoCommunityDetailActivity(Activity activity, String community_id, String city_id) {
		Intent intent = new Intent(activity, CommunityDetailActivity.class);
		intent.putExtra("community_id", community_id);
		intent.putExtra("type", city_id);
		activity.startActivity(intent);
	}

	public static void gotoConfigPriceActivity(Context context) {
		Intent intent = new Intent(context, ConfigPriceActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Starts for a result with the fixed request code 109, so the caller's onActivityResult must
	 * match 109; the detail and the evaluator are sent under "detail" and "houseEvaluateMan".
	 */
	public static void gotoConfirmAuthSale(Activity activity, HouseEvaluateDetailR houseDetail,
			HouseEvaluateMan houseEvaluateMan) {
		Intent intent = new Intent(activity, ConfirmAuthSaleActivity.class);
		intent.putExtra("detail", houseDetail);
		intent.putExtra("houseEvaluateMan", houseEvaluateMan);
		activity.startActivityForResult(intent, 109);
	}

	public static void gotoConformDemandHouseActivity(Context context) {
		Intent intent = new Intent(context, ConformDemandHouseActivity.class);
		context.startActivity(intent);
	}

	public static void gotoContactAgentActivity(Context context, String uid, ArrayList<HouseBuyAgentEntity> entities) {
		Intent intent = new Intent(context, ContactAgentActivity.class);
		intent.putExtra("type", uid);
		intent.putExtra("agentEntities", entities);
		context.startActivity(intent);
	}

	public static void gotoDealDetailActivity(Context context, String id) {
		Intent intent = new Intent(context, DealHouseDetailActivity.class);
		intent.putExtra("deal_id", id);
		context.startActivity(intent);
	}

	/**
	 * Sends the three profile values under user_name, user_gender and user_avatar; any of them may
	 * be null and is stored as null.
	 */
	public static void gotoEditAccountInfoActivity(Activity activity, String userName, String userSex, String userAvatar) {
		Intent intent = new Intent(activity, EditAccountInfoActivity.class);
		intent.putExtra("user_name", userName);
		intent.putExtra("user_gender", userSex);
		intent.putExtra("user_avatar", userAvatar);
		activity.startActivity(intent);
	}

	public static void gotoEditEntrustActivity(Context context, String house_id) {
		Intent intent = new Intent(context, EditEntrustActivity.class);
		intent.putExtra("id", house_id);
		context.startActivity(intent);
	}

	public static void gotoEditPhoneActivity(Context context) {
		Intent intent = new Intent(context, ModifyAccountStep1Activity.class);
		context.startActivity(intent);
	}

	public static void gotoEntrustActivity(Context context, String buildId, String agentId) {
		Intent intent = new Intent(context, EntrustActivity.class);
		intent.putExtra("type", buildId);
		intent.putExtra("title", agentId);
		context.startActivity(intent);

	}

	// 到FilterErpHouseActivity
	public static void gotoFilterErpHouseActivity(Activity activity, City currentcity, ArrayList<City> cityList) {
		// Sends both the current city, under "city", and the full city list, under "cityList".
		Intent intent = new Intent(activity, FilterErpHouseActivity.class);
		intent.putExtra("city", currentcity);
		intent.putExtra("cityList", cityList);
		activity.startActivity(intent);
	}

	/**
	 * Plain start; gotoMapFilterSearchActivity puts the same two extras but starts for a result
	 * under 1000.
	 */
	public static void gotoFilterSearchActivity(Context context, EFilterList filterList, boolean isflag) {
		Intent intent = new Intent(context, FilterSearchActivity.class);
		intent.putExtra("filterListType", filterList);
		intent.putExtra("isflag", isflag);
		context.startActivity(intent);
	}

	public static void gotoGetLocation(Activity activity) {
		Intent intent = new Intent(activity, GetLocationActivity.class);
		activity.startActivity(intent);
	}

	public static void gotoGoldAgent(Context context) {
		Intent intent = new Intent(context, GoldAgentActivity.class);
		context.startActivity(intent);
	}

	// 行情最新
	public static void gotoHangQingActivity(Context context) {
		Intent intent = new Intent(context, HangQingActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 我的浏览
	 * 
	 * @param activity
	 * @param types
	 */
	public static void gotoHistoryList(Activity activity,RecentlyTypeEntity types) {
		// The entity is attached under "entity" only when non-null, so a null argument opens the
		// history screen without it.
		Intent intent = new Intent(activity, MyHistoryActivity.class);
		if (types != null) {
			intent.putExtra("entity",types);
		}
		activity.startActivity(intent);
	}

	/**
	 * Starts for a result with request code 1, the same code several other methods here use.
	 */
	public static void gotoHouseAddSuccess(Activity activity, HouseSaleEntity entity) {
		Intent intent = new Intent(activity, HouseAddSuccessActivity.class);
		intent.putExtra("entity", entity);
		activity.startActivityForResult(intent, 1);
	}

	public static void gotoHouseBuyDetailActivity(Context context, String uid) {
		Intent intent = new Intent(context, HouseBuyDetailActivity.class);
		intent.putExtra("id", uid);
		context.startActivity(intent);
	}

	/**
	 * Because the Fragment starts the Intent, the result is delivered to that fragment's own
	 * onActivityResult under code 800. The fragment's tag is sent as "tag", and getActivity()
	 * supplies the Intent's context, so the fragment must be attached when this is called.
	 */
	public static void gotoHouseBuyDetailActivity(Fragment context, String uid) {
		Intent intent = new Intent(context.getActivity(), HouseBuyDetailActivity.class);
		intent.putExtra("id", uid);
		intent.putExtra("tag", context.getTag());
		context.startActivityForResult(intent, 800);
	}

	public static void gotoHouseBuyListActivity(Activity activity, City currentcity, ArrayList<City> cityList) {
		Intent intent = new Intent(activity, HouseBuyListActivity.class);
		intent.putExtra("city", currentcity);
		intent.putExtra("cityList", cityList);
		activity.startActivity(intent);
	}

	// 筛选房源

	public static void gotoHouseContainer(Context context, EFilterList filterList) {
		Intent intent = new Intent(context, FilterContainerActivity.class);
		intent.putExtra("filterListType", filterList);
		context.startActivity(intent);
	}

	/**
	 * Same as the overload above, plus the city under "city".
	 */
	public static void gotoHouseContainer(Context context, EFilterList filterList, City city) {
		Intent intent = new Intent(context, FilterContainerActivity.class);
		intent.putExtra("filterListType", filterList);
		intent.putExtra("city", city);
		context.startActivity(intent);
	}

	/**
	 * Sends the sale entity, the evaluator and the isSale flag, then finishes the caller right
	 * after starting the next screen.
	 */
	public static void gotoHouseHasAuth(Activity activity, HouseSaleEntity entity,
			HouseEvaluateMan houseEvaluateMan, boolean isSale) {
		Intent intent = new Intent(activity, HouseHasAuthActivity.class);
		intent.putExtra("entity", entity);
		intent.putExtra("houseEvaluateMan", houseEvaluateMan);
		intent.putExtra("isSale", isSale);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * Delegates with a null bundle, so the "data" extra is present but null.
	 */
	public static void gotoHouseList(Context context, HouseListType type) {
		gotoHouseList(context, type, null);
	}

	/**
	 * The bundle is nested whole under "data" and the list kind under "type"; HouseListType values
	 * can travel this way because the enum implements Serializable.
	 */
	public static void gotoHouseList(Context context, HouseListType type, Bundle bundle) {
		Intent intent = new Intent(context, HouseListActivity.class);
		intent.putExtra("data", bundle);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * Casts context to Activity so it can start for a result with code 20; passing a context that
	 * is not an Activity, such as the application context, throws ClassCastException.
	 */
	public static void gotoHouseNewDetailActivity(Context context, String uid) {
		Intent intent = new Intent(context, HouseNewDetailActivity.class);
		intent.putExtra("id", uid);
		((Activity) context).startActivityForResult(intent, 20);
	}

	/**
	 * Plain start with the id sent as "uid", unlike the buy detail path, which uses "id".
	 */
	public static void gotoHouseRentDetailActivity(Context context, String uid) {
		Intent intent = new Intent(context, HouseRentDetailActivity.class);
		intent.putExtra("uid", uid);
		context.startActivity(intent);
	}

	/**
	 * Like gotoHouseBuyDetailActivity(Fragment, ...), this returns its result to the fragment
	 * under 800, so a fragment that opens both detail screens sees the same code for each.
	 */
	public static void gotoHouseRentDetailActivityFromFragment(Fragment context, String uid) {
		Intent intent = new Intent(context.getActivity(), HouseRentDetailActivity.class);
		intent.putExtra("uid", uid);
		context.startActivityForResult(intent, 800);
	}

	// 我的房源
	public static void gotoHouseSaleList(Activity activity) {
		Intent intent = new Intent(activity, HouseSaleListActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Sends the uid and the evaluation detail under "uid" and "houseDetail".
	 */
	public static void gotoHouseValuationDetailList(Activity activity, String uid, HouseEvaluateDetailR houseDetail) {
		Intent intent = new Intent(activity, HouseManValuationActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("houseDetail", houseDetail);
		activity.startActivity(intent);
	}

	/**
	 * Stores showDialogType as an int under "dialogType", while the String overload below stores a
	 * String under the same key. A receiver reading with getIntExtra gets its default when the
	 * String overload was used, and getStringExtra returns null after this one. The flags bring an
	 * existing main screen forward through onNewIntent and finish everything above it.
	 */
	public static void gotoMainActivity(Activity activity,int showDialogType) {
		Intent intent = new Intent(activity, NewMainEntryActivity.class);
		intent.putExtra("dialogType", showDialogType);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		activity.startActivity(intent);
	}

	/**
	 * dialogType is added only when non-null, so a null argument leaves the key absent.
	 */
	public static void gotoMainActivity(Context context,String dialogType) {
		Intent intent = new Intent(context, NewMainEntryActivity.class);
		if (dialogType != null) {
			intent.putExtra("dialogType", dialogType);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		context.startActivity(intent);
	}

	// 选取地图上的行政区
	public static void gotoMapSelectDistrictActivity(Activity context, String district, String bizArea) {
		// Starts for a result with the fixed code 300; the district and business area travel as
		// plain names under "district" and "biz".
		Intent intent = new Intent(context, MapSelectDistrictActivity.class);
		intent.putExtra("district", district);
		intent.putExtra("biz", bizArea);
		context.startActivityForResult(intent, 300);
	}

	public static void gotoMyBrowseActivity(Context context) {
		Intent intent = new Intent(context, MyBrowseActivity.class);
		context.startActivity(intent);
	}

	public static void gotoMyCompletedHouse(Context context, String uid) {
		Intent intent = new Intent(context, MyCompletedHouseDetailActivity.class);
		intent.putExtra("id", uid);
		context.startActivity(intent);
	}

	public static void gotoMyFavoriteActivity(Context context) {
		Intent intent = new Intent(context, MyFavoriteActivity.class);
		context.startActivity(intent);
	}

	public static void gotoMyHouseActivity(Activity activity) {
		Intent intent = new Intent(activity, MyHouseActivity.class);
		activity.startActivity(intent);
	}

	public static void gotoMyHouseDetailActivity(Context context, String houseid, String amount) {
		Intent intent = new Intent(context, MyHouseDetailActivity.class);
		intent.putExtra("type", houseid);
		intent.putExtra("id", amount);
		context.startActivity(intent);
	}

	public static void gotoMyRentHouseActivity(Context context, String uid) {
		Intent intent = new Intent(context, MyRentHouseActivity.class);
		intent.putExtra("id", uid);
		context.startActivity(intent);
	}

	public static void gotoMyTradingActivity(Context context) {
		Intent intent = new Intent(context, MyTradingActivity.class);
		context.startActivity(intent);
	}

	public static void gotoNewHouseDetailActivity(Context context, String uid) {
		Intent intent = new Intent(context, NewHouseDetailActivity.class);
		intent.putExtra("id", uid);
		context.startActivity(intent);
	}

	/**
	 * overridePendingTransition must follow startActivity directly to apply to this launch; it
	 * slides the profile in from the bottom and plays hold_long on the caller.
	 */
	public static void gotoNewProfileActivity(Activity activity) {
		Intent intent = new Intent(activity, NewProfileActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold_long);
	}

	public static void gotoNoDisturb(Context context) {
		Intent intent = new Intent(context, NoDisturbActivity.class);
		context.startActivity(intent);
	}

	public static void gotoNotificationActivity(Activity activity) {
		Intent intent = new Intent(activity, NotificationActivity.class);
		activity.startActivity(intent);
	}

	/*
	 * 开屏广告详细页
	 */
	public static void gotoOpenAdvertActivity(Context context) {
		Intent intent = new Intent(context, OpeningAdvertActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The price list travels as a serializable extra under "priceList".
	 */
	public static void gotoPriceHistoryActivity(Activity context, ArrayList<PriceHistoryEntity> priceList) {
		Intent intent = new Intent(context, PriceHistoryActivity.class);
		intent.putExtra("priceList", priceList);
		context.startActivity(intent);
	}

	/**
	 * 跳转我的求购
	 * 
	 * @param context
	 */
	public static void gotoPurchaseDemandHouseDetailActivity(Context context) {
		// CLEAR_TOP without SINGLE_TOP means that if this screen is already in the stack, it and
		// every screen above it are finished and a new instance is created from this Intent.
		Intent intent = new Intent(context, NewDemandHouseDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Same as gotoSelectCityActivity(Activity, boolean, int), but also sends "housetype" as 109;
	 * preAddHouse uses the same "housetype" key with the caller's own type.
	 */
	public static void gotoPurchaseSelectCityActivity(Activity activity, boolean isFirst, int requestCode) {
		Intent intent = new Intent(activity, SelectCityActivity.class);
		intent.putExtra("isChangeCity", isFirst);
		intent.putExtra("housetype", 109);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * The client entity is sent under "entity".
	 */
	public static void gotoPurchaseUpdateActivity(Context context, MyClientEntity clientEntity) {
		Intent intent = new Intent(context, MyPurchaseUpdateActivity.class);
		intent.putExtra("entity", clientEntity);
		context.startActivity(intent);
	}

	public static void gotoQueryTaxationActivity(Context context) {
		Intent intent = new Intent(context, QueryTaxationActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Starts for a result with request code 1; the detail and the evaluator go under "detail" and
	 * "houseEvaluateMan".
	 */
	public static void gotoReplenishHouseNo(Activity activity, HouseEvaluateDetailR houseDetail,
			HouseEvaluateMan houseEvaluateMan) {
		Intent intent = new Intent(activity, ReplenishHouseNoActivity.class);
		intent.putExtra("detail", houseDetail);
		intent.putExtra("houseEvaluateMan", houseEvaluateMan);
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * Sends the reported agent's uid and name under "uid" and "name".
	 */
	public static void gotoReport(Activity context, String uid, String name) {
		Intent intent = new Intent(context, ReportAgentActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("name", name);
		context.startActivity(intent);
	}

	/*
	 * ---------------------------我的求购----------------------------
	 */

	/**
	 * 举报求购房
	 * 
	 * @param activity
	 */
	public static void gotoReportHouseActivity(Activity activity, String houseId) {
		// The house id is sent under "id".
		Intent intent = new Intent(activity, ReportBuyHouseActivity.class);
		intent.putExtra("id", houseId);
		activity.startActivity(intent);
	}

	/**
	 * 举报成功
	 * 
	 * @param activity
	 */
	public static void gotoReportHouseSuccessfullyActivity(Activity activity) {
		// Starts the success screen and then finishes the caller, so Back from the success screen
		// skips the report form.
		Intent intent = new Intent(activity, ReportHouseSuccessfullyActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	public static void gotoReportRentHouseActivity(Activity activity, String uid) {
		Intent intent = new Intent(activity, ReportRentHouseActivity.class);
		intent.putExtra("id", uid);
		activity.startActivity(intent);
	}

	public static void gotoReportRentHouseActivity(Activity activity, String uid, String agentId) {
		Intent intent = new Intent(activity, ReportRentHouseActivity.class);
		intent.putExtra("id", uid);
		// The two-argument overload leaves the agent id out.
		intent.putExtra("agent_id", agentId);
		activity.startActivity(intent);
	}

	/**
	 * The second argument travels as "agent_id", next to the house id under "id".
	 */
	public static void gotoReportVisitHouseActivity(Context context, String id, String uid) {
		Intent intent = new Intent(context, ReportVisitHouseActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("agent_id", uid);
		context.startActivity(intent);
	}

	public static void gotoResetPasswordActivity(Context context) {
		Intent intent = new Intent(context, ModifyPasswordActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Delegates to the six-argument overload with a null HouseDetailEntity, so "houseDetailEntity"
	 * is present but null.
	 */
	public static void gotoSaleHouseAlterPriceActivity(Activity activity,
                                                       String showType,
                                                       UserEntity userEntity,
                                                       TextEntity textViewEntity,
                                                       String showPrice) {
		gotoSaleHouseAlterPriceActivity(activity, showType, userEntity, null, textViewEntity, showPrice);
	}
	
	/**
	 * Sets only the user, the house and the show type; "textEntity" and "show_price" are absent on
	 * this path.
	 */
	public static void gotoSaleHouseAlterPriceActivity(Activity activity,UserEntity userEntiy,HouseDetailEntity haouseEntity,String showType) {
		Intent intent = new Intent(activity, SaleHouseAlterPriceActivity.class);
		intent.putExtra("user_entity", userEntiy);
		intent.putExtra("houseDetailEntity", haouseEntity);
		intent.putExtra("show_type", showType);
		activity.startActivity(intent);
	}

	/**
	 * Every extra is put even when null; the five-argument overloads pass through here with either
	 * the house or the text set to null.
	 */
	public static void gotoSaleHouseAlterPriceActivity(Activity activity,
                                                       String showType,
                                                       UserEntity userEntity,
                                                       HouseDetailEntity houseDetailEntity,
                                                       TextEntity textViewEntity,
                                                       String showPrice) {
		Intent intent = new Intent(activity, SaleHouseAlterPriceActivity.class);
		intent.putExtra("user_entity", userEntity);
		intent.putExtra("show_type", showType);
		intent.putExtra("houseDetailEntity", houseDetailEntity);
		intent.putExtra("textEntity", textViewEntity);
		intent.putExtra("show_price", showPrice);
		activity.startActivity(intent);
	}

	/**
	 * Delegates with a null TextEntity, so "textEntity" is present but null.
	 */
	public static void gotoSaleHouseAlterPriceActivity(Activity activity,
                                                       String showType,
                                                       UserEntity userEntity,
                                                       HouseDetailEntity houseDetailEntity,
                                                       String showPrice) {
		gotoSaleHouseAlterPriceActivity(activity, showType, userEntity, houseDetailEntity, null, showPrice);
	}

	/**
	 * The current city is sent under "city".
	 */
	public static void gotoSearchHouseBuyAgentActivity(Activity activity, City currentcity) {
		Intent intent = new Intent(activity, SearchHouseBuyAgentActivity.class);
		intent.putExtra("city", currentcity);
		activity.startActivity(intent);
	}

	/**
	 * Leaves "isShowSearch" unset, so the receiver gets whatever default it reads with; the title
	 * is sent under "community_id".
	 */
	public static void gotoSearchHouseListActivity(Activity activity, EFilterList filterList,
			EFilterList houseType, String title, String actionbar_title) {
		Intent intent = new Intent(activity, FilterContainerActivity.class);
		intent.putExtra("community_id", title);// 小区名或者标题
		intent.putExtra("actionBarTitle", actionbar_title);
		intent.putExtra("filterListType", filterList);// 列表
		intent.putExtra("houseType", houseType);
		activity.startActivity(intent);

	}

	/**
	 * Same as the overload above, plus the isShowSearch flag.
	 */
	public static void gotoSearchHouseListActivity(Activity activity, EFilterList filterList,
			EFilterList houseType, String title, String actionbar_title, boolean isShowSearch) {
		Intent intent = new Intent(activity, FilterContainerActivity.class);
		intent.putExtra("community_id", title);// 小区名或者标题
		intent.putExtra("actionBarTitle", actionbar_title);
		intent.putExtra("filterListType", filterList);
		intent.putExtra("houseType", houseType);
		intent.putExtra("isShowSearch", isShowSearch);// 是否显示筛选
		activity.startActivity(intent);

	}

	/**
	 * Puts exactly the same extras as the six-argument gotoSearchHouseListActivity; only the
	 * method name differs.
	 */
	public static void gotoSearchHouseListActivityFromCommunityActivity(Activity activity,
			EFilterList filterList, EFilterList houseType, String title, String actionbar_title,
			boolean isShowSearch) {
		Intent intent = new Intent(activity, FilterContainerActivity.class);
		intent.putExtra("community_id", title);// 小区名或者标题
		intent.putExtra("actionBarTitle", actionbar_title);
		intent.putExtra("filterListType", filterList);
		intent.putExtra("houseType", houseType);
		intent.putExtra("isShowSearch", isShowSearch);// 是否显示筛选
		activity.startActivity(intent);
	}

	/**
	 * The city is sent under the key "mCurrentCity".
	 */
	public static void gotoSearchInputActivity(Activity activity, City currentcity) {
		Intent intent = new Intent(activity, SearchInputActivity.class);
		intent.putExtra("mCurrentCity", currentcity);
		activity.startActivity(intent);
	}

	/**
	 * Fixes both filter types to the new-house values and sends the title as "project_name"
	 * instead of "community_id".
	 */
	public static void gotoSearchNewHouseListActivity(Activity activity, String title,
			String actionbar_title, boolean isShowSearch) {
		Intent intent = new Intent(activity, FilterContainerActivity.class);
		intent.putExtra("project_name", title);// 楼盘名
		intent.putExtra("actionBarTitle", actionbar_title);
		intent.putExtra("filterListType", EFilterList.TYPE_HOUSE_SEARCH_NEW);
		intent.putExtra("houseType", EFilterList.TYPE_HOUSE_NEW);
		intent.putExtra("isShowSearch", isShowSearch);// 是否显示筛选
		activity.startActivity(intent);
	}

	public static void gotoSecondHouseDetailActivity(Context context, String id, String source) {
		Intent intent = new Intent(context, SecondHouseDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("type", source);
		context.startActivity(intent);
	}

	/**
	 * 选择楼盘区域
	 * 
	 * @param activity
	 * @param city
	 * @param requestCode
	 */
	public static void gotoSelectBuildingArea(Activity activity, City city, int requestCode) {
		// Starts for a result under requestCode, with the city under "city".
		Intent intent = new Intent(activity, SelectBuildingAreaActivity.class);
		intent.putExtra("city", city);
		activity.startActivityForResult(intent, requestCode);

	}

	/**
	 * 选择城市界面
	 * 
	 * @param activity
	 */
	public static void gotoSelectCityActivity(Activity activity) {
		// Uses the fixed code 601 and a "changeCity" value of true, while the overload below uses
		// the key "isChangeCity" and the caller's own request code.
		Intent intent = new Intent(activity, SelectCityActivity.class);
		intent.putExtra("changeCity", true);
		activity.startActivityForResult(intent, 601);
	}

	public static void gotoSelectCityActivity(Activity activity, boolean isFirst, int requestCode) {
		Intent intent = new Intent(activity, SelectCityActivity.class);
		intent.putExtra("isChangeCity", isFirst);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 选择city界面
	 * 
	 * @param activity
	 * @param mCurrentCity
	 */
	public static void gotoSelectCityToBuyActivity(Activity activity, City mCurrentCity) {
		// Plain start; the city is sent under "currentCity".
		Intent intent = new Intent(activity, SelectCityToBuyActivity.class);
		intent.putExtra("currentCity", mCurrentCity);
		activity.startActivity(intent);
	}

	/**
	 * 区域选择界面
	 * 
	 * @param activity
	 */
	public static void gotoSelectDistrictActivity(Activity activity, FilterConfigEntity filterConfigEntity,
			FilterAgentConditionEntity filterAgentConditionEntity) {
		// Request code 600 is shared with both gotoAgentDistrictActivity overloads; the two filter
		// entities are sent under their own names.
		Intent intent = new Intent(activity, SelectDistrictActivity.class);
		intent.putExtra("filterConfigEntity", filterConfigEntity);
		intent.putExtra("filterAgentConditionEntity", filterAgentConditionEntity);
		activity.startActivityForResult(intent, 600);
	}

	public static void gotoSelectPurchaseBuildingArea(Activity activity, City city, int requestCode,
			District district, BizArea bizArea) {
		// district and bizArea are put even when null; the business area goes under
		// "districtbizarea".
		Intent intent = new Intent(activity, SelectBuildingAreaActivity.class);
		intent.putExtra("city", city);
		intent.putExtra("district", district);
		intent.putExtra("districtbizarea", bizArea);
		activity.startActivityForResult(intent, requestCode);

	}

	/**
	 * Starts for a result with code 1; the uid is sent as "uid".
	 */
	public static void gotoSetVisitTime(Activity activity, String uid) {
		Intent intent = new Intent(activity, SetVisitTimeActivity.class);
		intent.putExtra("uid", uid);
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * Puts the same four extras as MapView.gotoShowMap.
	 */
	public static void gotoShowMap(Context context, String district, String bizArea, String community_name,
			String city) {
		Intent intent = new Intent(context, ShowMapViewActivity.class);
		intent.putExtra("city", city);
		intent.putExtra("district", district);
		intent.putExtra("bizArea", bizArea);
		intent.putExtra("community", community_name);
		context.startActivity(intent);
	}

	public static void gotoSplashActivity(Context context) {
		Intent intent = new Intent(context, SplashActivity.class);
		context.startActivity(intent);
	}

	public static void gotoStartSaleHouse(Activity activity) {
		Intent intent = new Intent(activity, StartSaleHouseActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 开始出售完毕
	 * 
	 * @param activity
	 * @param uid
	 */
	public static void gotoSubmitSaleHouseFinish(Activity activity, String uid) {
		// Starts the finish screen with "uid" and then finishes the caller.
		Intent intent = new Intent(activity, SubmitSaleHouseFinishActivity.class);
		intent.putExtra("uid", uid);
		activity.startActivity(intent);
		activity.finish();
	}

	public static void gotoBlacklistActivity(Context context) {
		context.startActivity(new Intent(context, BlacklistActivity.class));
	}

	public static void gotoSuggestionActivity(Context context) {
		Intent intent = new Intent(context, SuggestionActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Implicit ACTION_VIEW with no component set, so the system picks an app that handles the URI.
	 * If none is found, startActivity throws ActivityNotFoundException, which is not caught here.
	 */
	public static void gotoSystemBrowserActivity(Context context, String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		context.startActivity(intent);
	}

	public static void gotoTaxCalculatorActivity(Context context) {
		Intent intent = new Intent(context, TaxCalculatorActivity.class);
		context.startActivity(intent);
	}

	public static void gotoUpdatePriceActivity(Context context, String houseType, String uid,
			String currentPrice) {
		Intent intent = new Intent(context, UpdatePriceActivity.class);
		intent.putExtra("id", houseType);
		intent.putExtra("type", uid);
		intent.putExtra("price", currentPrice);
		context.startActivity(intent);
	}

	/**
	 * The entity is sent under "houseSaleAddDetail".
	 */
	public static void gotoUpdateSaleHouse(Activity activity, SaleHouseEntityV27 saleHouseEntity) {
		Intent intent = new Intent(activity, UpdateSaleHouseActivity.class);
		intent.putExtra("houseSaleAddDetail", saleHouseEntity);
		activity.startActivity(intent);
	}

	/**
	 * Request code 1 is also used by gotoSetVisitTime, gotoReplenishHouseNo, gotoHouseAddSuccess
	 * and the Activity login overload, so the caller must tell these apart by context, not by
	 * code.
	 */
	public static void gotoUpdateVisitTime(Activity activity, String uid) {
		Intent intent = new Intent(activity, UpdateVisitTimeActivity.class);
		intent.putExtra("uid", uid);
		activity.startActivityForResult(intent, 1);
	}

	/**
	 * The cast requires the List implementation to be Serializable, as ArrayList is; otherwise it
	 * throws ClassCastException before anything is started.
	 */
	public static void gotoUploadImageActivity(Context context, List<UploadImageBackEntity> list, String uid) {
		Intent intent = new Intent(context, UploadImageActivity.class);
		intent.putExtra("imgdata", (Serializable) list);
		intent.putExtra("id", uid);
		context.startActivity(intent);
	}

	/**
	 * 假带看房源列表
	 * 
	 * @param context
	 * @param uid
	 */
	public static void gotoVisitDemandHouseActivity(Context context, String uid) {
		// The uid is sent under "customer_id".
		Intent intent = new Intent(context, VisitDemandHouseActivity.class);
		intent.putExtra("customer_id", uid);
		context.startActivity(intent);
	}

	/**
	 * The id is sent under "visit_id".
	 */
	public static void gotoVisitDetail(Context context, String id) {
		Intent intent = new Intent(context, VisitDetailActivity.class);
		intent.putExtra("visit_id", id);
		context.startActivity(intent);
	}

	// 发起租房接口
	public static void gotoVisitHouseRentActivity(Context context, HouseRentDetailEntity entity) {
		// The rent detail entity is sent under "rentDetailEntity".
		Intent intent = new Intent(context, VisitHouseRentActivity.class);
		intent.putExtra("rentDetailEntity", entity);
		context.startActivity(intent);
	}

	/**
	 * The buy detail entity is sent under "houseBuyDetailEntity".
	 */
	public static void gotoVisitedAgentsActivity(Context context, HouseBuyDetailEntity entity) {
		Intent intent = new Intent(context, VisitedAgentsActivity.class);
		intent.putExtra("houseBuyDetailEntity", entity);
		context.startActivity(intent);
	}

	public static void gotoWebViewActivity(Context context) {
		Intent intent = new Intent(context, WebViewActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 添加房源
	 * 
	 * @param activity
	 * @param type
	 */
	public static void preAddHouse(Activity activity, int type) {
		// Opens city selection first and forwards type under "housetype"; no further target is
		// chosen here.
		Intent intent = new Intent(activity, SelectCityActivity.class);
		intent.putExtra("housetype", type);
		activity.startActivity(intent);
	}


	/**
	 * Sets "actionType" to "restart". The clear-top and single-top flags finish every screen above
	 * an existing main screen and hand this Intent to it through onNewIntent.
	 */
	public static void startMainActivity(Context context) {
		Intent intent = new Intent(context, NewMainEntryActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("actionType", "restart");
		context.startActivity(intent);
	}

	/**
	 * 地图搜房列表创建
	 * 
	 */
	public static class MapView {
		/**
		 * Same extras as gotoFilterSearchActivity, but started for a result under code 1000.
		 */
		public static void gotoMapFilterSearchActivity(Activity context, EFilterList filterList,
				boolean isflag) {
			Intent intent = new Intent(context, FilterSearchActivity.class);
			intent.putExtra("filterListType", filterList);
			intent.putExtra("isflag", isflag);
			context.startActivityForResult(intent, 1000);
		}

		/**
		 * 地图找房
		 * 
		 * @param context
		 */
		public static void gotoMapHouseActivity(Context context) {
			// Always sets "with_list" to true.
			Intent intent = new Intent(context, NewMapHouseActivity.class);
			intent.putExtra("with_list", true);
			context.startActivity(intent);
		}

		public static void gotoMapNearbyActivity(Activity activity, String district, String bizArea,
				String community_name, String city) {
			// Passes the four location strings through unchanged and sets "nearby_type" to a fixed
			// string value.
			Intent intent = new Intent(activity, MapNearbyActivity.class);
			intent.putExtra("city", city);
			intent.putExtra("district", district);
			intent.putExtra("bizArea", bizArea);
			intent.putExtra("community", community_name);
			intent.putExtra("nearby_type", "\u516c\u4ea4");
			activity.startActivity(intent);
		}

		/**
		 * 地图列表
		 * 
		 */
		public static void gotoNearbyListActivity(MapNearbyActivity activity, LatLng location) {
			// location must be non-null because its fields are read directly; they are sent as
			// doubles. The result returns under code 400, and the slide-right transition is
			// applied right after the start so it takes effect.
			Intent intent = new Intent(activity, MapNearbyListActivity.class);
			intent.putExtra("latitude", location.latitude);
			intent.putExtra("longitude", location.longitude);
			activity.startActivityForResult(intent, 400);
			activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}

		/**
		 * 地图find house
		 */

		public static void gotoShowMap(Context context, String district, String bizArea,
				String community_name, String city) {
			// Puts the same extras as the outer gotoShowMap.
			Intent intent = new Intent(context, ShowMapViewActivity.class);
			intent.putExtra("city", city);
			intent.putExtra("district", district);
			intent.putExtra("bizArea", bizArea);
			intent.putExtra("community", community_name);
			context.startActivity(intent);
		}

	}

	/** 图片选择 */
	public static class ImagePick {

		/**
		 * build request intent from activity.just change target activity
		 * 
		 * @param activity
		 * @param target
		 * @param list
		 * @return
		 */
		private static Intent buildIntentFromActivity(Activity activity, Class target,
				ArrayList<ImageInfoEntity> list) {
			// Reuses the current screen's own Intent object instead of building a new one and
			// retargets it with setClass. Every extra it already carried, such as clazz, data,
			// maxcount and existcount from createImagePickIntent, rides along, and only "images"
			// is overwritten with list. This is how the pick, picked and preview screens hand
			// state down a chain.
			Intent intent = activity.getIntent();
			intent.setClass(activity, target);
			intent.putExtra("images", list);
			return intent;
		}

		private static Intent createImagePickIntent(Activity from, Class target,
				ArrayList<ImageInfoEntity> list, int maxcount, int existcount, Bundle bundle) {
			// Builds a fresh Intent that starts a chain. It records the caller's Class under
			// "clazz" so backFromActivity can return to it later, and adds the limits, the
			// caller's bundle under "data" and the starting images.
			Intent intent = new Intent(from, target);
			intent.putExtra("clazz", from.getClass());
			intent.putExtra("data", bundle);
			intent.putExtra("maxcount", maxcount);
			intent.putExtra("existcount", existcount);
			intent.putExtra("images", list);
			return intent;
		}

		public static void backFromActivity(Activity activity, Class clazz,
				ArrayList<ImageInfoEntity> list) {
			// Retargets the current Intent to clazz. With CLEAR_TOP and SINGLE_TOP, if that screen
			// is in the back stack, the picker screens above it are finished and it receives the
			// Intent with its images through onNewIntent.
			Intent intent = buildIntentFromActivity(activity, clazz, list);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);

		}

		/**
		 * back from which activity ,according to getIntent returned class
		 * 
		 * @param activity
		 * @param list
		 */
		public static void backFromActivity(Activity activity, ArrayList<ImageInfoEntity> list) {
			// Depends on the "clazz" extra written by createImagePickIntent, so it only returns
			// correctly on an Intent that came down such a chain. Example: a form calls
			// gotoImagePickActivity(form, list, 9, 2, state), the picker later calls
			// backFromActivity(picker, chosen), and the Intent goes back to the form's class with
			// "images" set to chosen.
			Intent intent = activity.getIntent();
			Class clazz = (Class) intent.getSerializableExtra("clazz");
			intent = buildIntentFromActivity(activity, clazz, list);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);

		}


		/**
		 * goto image pick activity with at most one image; set the
		 * maxcount to 1 and the existcount to 0
		 * 
		 * @param activity
		 * @param data
		 * @param bundle
		 */
		public static void gotoImagePickActivity(Activity activity, String data, Bundle bundle) {
			// A null path gives an empty list; otherwise the list holds one entity wrapping that
			// path. Either way the limits are fixed at max 1 and existing 0.
			ArrayList<ImageInfoEntity> list = new ArrayList<ImageInfoEntity>();
			if (data != null) {
				ImageInfoEntity entity = new ImageInfoEntity();
				entity.setImagePath(data);
				list.add(entity);
			}
			gotoImagePickActivity(activity, list, 1, 0, bundle);
		}

		public static void gotoImagePickActivity(Activity from, ArrayList<ImageInfoEntity> list) {
			// Forwards the current Intent to the picker and then finishes the current screen, so
			// it is not left beneath the picker.
			Intent intent = buildIntentFromActivity(from, ImagePickActivity.class, list);
			from.startActivity(intent);
			from.finish();
		}

		/**
		 * 图片选取
		 * 
		 * @param from
		 *            请求的Activity
		 * @param list
		 *            调用者原本就有的数据 ，里面的数据会被标明选中选项
		 * @param maxcount
		 *            最大图片数量
		 * @param existcount
		 *            当前存在图片数量(外界)
		 * @param bundle
		 *            外界存储的当前的studio构造，用于当前studio构造销毁后的重新构造
		 */
		public static void gotoImagePickActivity(Activity from, ArrayList<ImageInfoEntity> list,
				int maxcount, int existcount, Bundle bundle) {
			// Starts a new chain from the caller with a plain start; the caller stays open so that
			// backFromActivity can clear back to it.
			Intent intent = createImagePickIntent(from, ImagePickActivity.class, list, maxcount,
					existcount, bundle);
			from.startActivity(intent);
		}

		public static void gotoImagePickActivityV_Mao(Activity activity,
				ArrayList<ImageInfoEntity> list) {
			// Same Intent as gotoImagePickActivity(from, list), but the current screen is not
			// finished.
			Intent intent = buildIntentFromActivity(activity, ImagePickActivity.class, list);
			activity.startActivity(intent);
		}

		public static void gotoImagePickedActivity(Activity from, ArrayList<ImageInfoEntity> list) {
			// Forwards the current Intent, with the new list, to the picked screen and finishes
			// the current one.
			Intent intent = buildIntentFromActivity(from, ImagePickedActivity.class, list);
			from.startActivity(intent);
			from.finish();
		}

		public static void gotoImagePickedActivity(Activity from, ArrayList<ImageInfoEntity> list,
				int maxcount, int existcount, Bundle bundle) {
			// Starts a new chain aimed at the picked screen instead of the picker; the caller
			// stays open.
			Intent intent = createImagePickIntent(from, ImagePickedActivity.class, list, maxcount,
					existcount, bundle);
			from.startActivity(intent);
		}

		/**
		 * 该函数是预览finish时，重新build搜集之前的图片路径所调用的
		 * 如果是删除后调用的finish，随之删除的图片将不在list中。
		 * 
		 * @param activity
		 * @param list
		 */
		public static void gotoImagePreviewActivity(Activity activity, ArrayList<ImageInfoEntity> list) {
			// Retargets the current Intent to the preview screen with the rebuilt list and
			// finishes the current screen.
			Intent intent = buildIntentFromActivity(activity, ImagePreviewActivity.class, list);
			activity.startActivity(intent);
			activity.finish();
		}

	}

	/**
	 * 房源列表的类型
	 * 
	 */
	public enum HouseListType implements Serializable {
		/**
		 * gotoHouseList sends these values under "type".
		 */
		EVALUATE, VISIT, APPOINTMENT, MY_APPOINTMENT
	}

	public static class Chat {

		/**
		 * Every chat overload uses the same "user_entity" key for the user, so the chat screen
		 * reads the user the same way on every path.
		 */
		public static void gotoChat(Context context, UserEntity entity) {
			Intent intent = new Intent(context, EALLChatActivity.class);
			intent.putExtra("user_entity", entity);
			context.startActivity(intent);
		}

		/**
		 * The bundle is nested whole under "bundle".
		 */
		public static void gotoChat(Context context, UserEntity entity, Bundle bundle) {
			Intent intent = new Intent(context, EALLChatActivity.class);
			intent.putExtra("user_entity", entity);
			intent.putExtra("bundle", bundle);
			context.startActivity(intent);
		}

		/**
		 * A null extra or extra_uid becomes an empty string, so neither key is ever null. Example:
		 * gotoChat(c, u, null, "42") sends extra as "" and extra_uid as "42".
		 */
		public static void gotoChat(Context context, UserEntity entity, String extra, String extra_uid) {
			Intent intent = new Intent(context, EALLChatActivity.class);
			intent.putExtra("user_entity", entity);
			extra_uid = extra_uid == null ? "" : extra_uid;
			intent.putExtra("extra", extra == null ? "" : extra);
			intent.putExtra("extra_uid", extra_uid);
			context.startActivity(intent);
		}

		/**
		 * extra_hid is not defaulted, so a null value is stored as null, unlike extra and
		 * extra_uid.
		 */
		public static void gotoChat(Context context, UserEntity entity, String extra, String extra_uid,
				String extra_hid) {
			Intent intent = new Intent(context, EALLChatActivity.class);
			intent.putExtra("user_entity", entity);
			extra_uid = extra_uid == null ? "" : extra_uid;
			intent.putExtra("extra", extra == null ? "" : extra);
			intent.putExtra("extra_uid", extra_uid);
			intent.putExtra("extra_hid", extra_hid);
			context.startActivity(intent);
		}

		/**
		 * Same as the overload above, plus the bundle nested under "bundle".
		 */
		public static void gotoChat(Context context, UserEntity entity, String extra, String extra_uid,
				String extra_hid, Bundle bundle) {
			Intent intent = new Intent(context, EALLChatActivity.class);
			intent.putExtra("user_entity", entity);
			extra_uid = extra_uid == null ? "" : extra_uid;
			intent.putExtra("extra", extra == null ? "" : extra);
			intent.putExtra("extra_uid", extra_uid);
			intent.putExtra("extra_hid", extra_hid);
			intent.putExtra("bundle", bundle);
			context.startActivity(intent);
		}

		/**
		 * Sends no extras; the outcome returns under requestCode.
		 */
		public static void gotoChatImagePreview(Activity activity, int requestCode) {
			Intent intent = new Intent(activity, EALLChatImagePreviewActivity.class);
			activity.startActivityForResult(intent, requestCode);
		}

		/**
		 * 发送房源到聊天
		 * 
		 * @param context
		 * @param type
		 *            出租求租
		 * @param user
		 *            用户信息
		 * @param houseEntity
		 *            房源信息
		 * @param textEntity
		 *            需要修改所房源的文字信息
		 */
		public static void gotoChatSaleHouse(Context context, String type, UserEntity user,
				HouseDetailEntity houseEntity, TextEntity textEntity) {
			// All four extras are put even when null. The show_type, houseDetailEntity and
			// textEntity keys match those used by gotoSaleHouseAlterPriceActivity, so the same
			// entities can be sent to either screen.
			Intent intent = new Intent(context, EALLChatActivity.class);
			intent.putExtra("user_entity", user);
			intent.putExtra("show_type", type);
			intent.putExtra("houseDetailEntity", houseEntity);
			intent.putExtra("textEntity", textEntity);
			context.startActivity(intent);

		}

		public static void gotoChatSaleHouse(Context context, String type, UserEntity user,
				HouseDetailEntity houseEntity) {
			// Delegates with a null TextEntity, so "textEntity" is present but null.
			gotoChatSaleHouse(context, type, user, houseEntity, null);
		}

		public static void gotoChatSaleHouse(Context context, String type, UserEntity user,
				TextEntity textEntity) {
			// Delegates with a null HouseDetailEntity, so "houseDetailEntity" is present but null.
			gotoChatSaleHouse(context, type, user, null, textEntity);
		}

	}

}
