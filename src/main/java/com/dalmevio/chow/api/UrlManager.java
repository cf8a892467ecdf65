/*
 * Builds the request URLs the app sends to its API hosts. Each public endpoint method appends a
 * path to baseUrl and then a shared, already URL-encoded query string of client parameters. The
 * constructor must run first: it reads the package version, the channel meta-data, the device
 * UUID, build values and screen density into static fields, and fixes the query string in
 * commonParams, including a timestamp and a key derived from it. Endpoint methods attach that
 * string through tokenParams, which first refreshes the cached account token, or through
 * networkParams, which throws when the device is offline. Static helpers read and clear the token
 * kept in the account preferences.
 */
package com.dalmevio.chow.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;

import com.dalmevio.chow.constant.Hosts;
import com.dalmevio.chow.exception.DalmevioNetworkDisableException;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.util.DeviceUuidFactory;
import com.dalmevio.chow.util.MD5Tool;
import com.dalmevio.chow.util.NetWorkUtil;
import com.dalmevio.chow.util.StringUtils;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lombok.SneakyThrows;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * Most fields are static and shared by every instance, so each construction overwrites the device,
 * version and channel values that static methods such as getVerifyKey read.
 */
public class UrlManager {
	
	/**
	 * Encoded query string with no leading '?' or '&'; each endpoint method puts it right after
	 * the '?' in its path. It is built once in the constructor, so eagle_time and eagle_key stay
	 * the same for the life of the instance.
	 */
	private String commonParams;
	/**
	 * Read only by checkNetwork, to decide whether networkParams throws.
	 */
	private NetWorkUtil netWorkUtil;
	/**
	 * Assigned only in the constructor, and both checkToken and cleanUpToken dereference it, so a
	 * UrlManager must have been built before either static method is called.
	 */
	private static AccountSharePreference accountPreference;
	/**
	 * Taken from the UMENG_CHANNEL application meta-data; if the package lookup throws, it keeps
	 * its earlier value, which is null on the first construction.
	 */
	private static String channel;
	private static String udid;
	private static String version;
	/**
	 * Cached copy of the account preference; null means not read yet or cleared by cleanUpToken.
	 * The token is never added to commonParams, so no built URL carries it.
	 */
	private static String accountToken;
	private static String device;
	private static String osVersion;
	private static String appKey;
	/**
	 * Public and mutable, so reassigning it redirects most endpoint methods.
	 * getReservationSeeHouseList and getSetCity read Hosts.apiUrl directly, and getDynamicUrl and
	 * uploadLog use fixed hosts, so those four do not follow it.
	 */
	public static String baseUrl = Hosts.apiUrl;
	/**
	 * Read only by buildEagleKey; any change to it changes every eagle_key value sent.
	 */
	private String salt = "YOUR_SALT";
	
	/**
	 * Package-private, so only classes in this package can create one. Order matters: udid and
	 * version must be set before buildClientSign runs, and version before the c_v parameter is
	 * added.
	 */
	UrlManager(Context mContext){
		accountPreference = Esperandro.getPreferences(AccountSharePreference.class, mContext);
		netWorkUtil = new NetWorkUtil(mContext);
		udid = new DeviceUuidFactory(mContext).getDeviceUuid();
		osVersion = Build.VERSION.RELEASE;
		device = Build.BRAND + " " + Build.MODEL;
        // Returned only by getAppKey; it is not part of the query string.
        appKey="YOUR_APP_KEY";
		PackageManager pm = mContext.getPackageManager();
		PackageInfo info = null;
		// A NameNotFoundException from either lookup is swallowed. When the first lookup fails,
		// info stays null and version ends up "", while channel keeps whatever value it already
		// had.
		try {
			info = pm.getPackageInfo(mContext.getPackageName(), 0);
			ApplicationInfo am = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			// metaData holds the application's manifest meta-data entries, and only the
			// UMENG_CHANNEL key is read from it.
			channel = am.metaData.getString("UMENG_CHANNEL");
		} catch (NameNotFoundException e) {
		}
		// Reset before the lookup result is applied, so a failed lookup gives "" rather than a
		// version left by an earlier instance.
		version = "";
		// Captured once as milliseconds in decimal text. The same string feeds both eagle_time and
		// buildEagleKey, so the two parameters always match each other.
		String time = System.currentTimeMillis() + "";
		if(info != null)
			version = info.versionName;
		// This local list shadows the commonParams field, which is why the final assignment goes
		// through this. The order of the adds is the order of the pairs in the query string.
		List<NameValuePair> commonParams = new ArrayList<NameValuePair>();
		commonParams.add(new BasicNameValuePair("c_v", version));
		commonParams.add(new BasicNameValuePair("c_p", "android"));
		commonParams.add(new BasicNameValuePair("c_u", udid));
		// buildClientSign reads the static version and udid that were already assigned above.
		commonParams.add(new BasicNameValuePair("c_s", buildClientSign()));
		commonParams.add(new BasicNameValuePair("c_c", channel));
		// The float density becomes text through Float.toString, so 2.0 becomes "2.0".
		commonParams.add(new BasicNameValuePair("c_d", mContext.getResources().getDisplayMetrics().density + ""));
		commonParams.add(new BasicNameValuePair("device", device));
		commonParams.add(new BasicNameValuePair("os_v", osVersion));
		commonParams.add(new BasicNameValuePair("eagle_time",time));
		commonParams.add(new BasicNameValuePair("eagle_key",buildEagleKey(time)));
		// format joins the name=value pairs with & and form-encodes them in UTF-8, so a space
		// becomes +, for example device=Brand+Model.
		this.commonParams = URLEncodedUtils.format(commonParams, HTTP.UTF_8);
	}
	
	/**
	 * Refreshes the token cache but discards checkToken's result, so a URL is still returned when
	 * no one is signed in, and connectivity is not checked. The result is the unchanged
	 * commonParams; the token itself is not appended.
	 */
	private String tokenParams() {
		checkToken();
		return commonParams;
	}

    /**
     * Hashes the salt and keeps its characters at indexes 3 to 5. It then hashes time + those
     * three characters + salt and returns characters 4 to 7, a four-character key. For example,
     * with time "123" the second hash input is "123", then three characters of md5(salt), then the
     * salt.
     */
    private String buildEagleKey(String time){
        String eagle_key = MD5Tool.stringToMD5(time + MD5Tool.stringToMD5(salt).substring(3,6) + salt).substring(4,8);
        return eagle_key;
    }
	
	/**
	 * Returns the same commonParams as tokenParams, but only after checkNetwork passes. The token
	 * cache is not touched, so these URLs do not depend on sign-in state.
	 */
	private String networkParams() {
		checkNetwork();
		return commonParams;
	}
	
	@SneakyThrows
	private void checkNetwork() {
		if (!netWorkUtil.isNetConnected()) {
			throw new DalmevioNetworkDisableException();
		}
	}
	
	/**
	 * The token is cached after the first read. A null value triggers a read from preferences. An
	 * empty string counts as signed out and is read again from preferences on the next call.
	 */
	public static boolean checkToken() {
		if (accountToken == null || "".equals(accountToken))
			accountToken = accountPreference.account();
		return !(accountToken == null || "".equals(accountToken));
	}
	
	/**
	 * Nulls the cache and writes "" to the account preference, so the next checkToken reads "" and
	 * returns false. Profile and IM credentials are cleared as well.
	 */
	public static void cleanUpToken(){
		accountToken = null;
		accountPreference.account("");
		accountPreference.user_name("");
		// Gender and avatar are cleared with null, while the other string fields get "".
		accountPreference.user_gender(null);
		accountPreference.user_avatar(null);
		accountPreference.IMAccount("");
		accountPreference.IMPass("");
		// The anonymous IM account and password are read before the current pair is overwritten,
		// so the current IM identity falls back to the anonymous one.
		accountPreference.IMCurrentAccount(accountPreference.IMAnonymousAccount());
		accountPreference.IMCurrentPass(accountPreference.IMAnonymousPass());
	}
	
	/**
	 * Takes the MD5 of version + udid + "android" and keeps characters 8 to 15, an eight-character
	 * sign. For example, version "1.2" and udid "abc" hash "1.2abcandroid". Both inputs are fixed
	 * after construction, so c_s stays the same for a given install and version.
	 */
	private String buildClientSign(){
		StringBuilder sb = new StringBuilder();
		sb.append(version);
		sb.append(udid);
		sb.append("android");
		String md5 = StringUtils.md5(sb.toString());
		return md5.substring(8, 16);
	}
	
	/**
	 * Uses the same scheme as buildClientSign, but inserts the mobile number after the version and
	 * keeps characters 16 to 23. For example, "1.2", "555" and "abc" hash "1.2555abcandroid". It
	 * reads the static version and udid, so before any UrlManager exists StringBuilder appends
	 * each of them as "null".
	 */
	public static String getVerifyKey(String mobile){
		StringBuilder sb = new StringBuilder();
		sb.append(version);
		sb.append(mobile);
		sb.append(udid);
		sb.append("android");
		String md5 = StringUtils.md5(sb.toString());
		return md5.substring(16, 24);
	}

    //log
    public String uploadLog(){
        // Returns a fixed host ending in '?', with no client parameters and no network or token
        // check.
        return  "http://ana.service.example/e.gif?";
    }

    /**
     * Uses tokenParams, so the URL is produced even with no signed-in account and no network.
     */
    public String getIsBlocked(){
        return  baseUrl+"customer/isBlocked?"+tokenParams();
    }

	/**
	 * networkParams variant: it throws when the device is offline and never reads the account
	 * token.
	 */
	public String getUpdateVerifyCodeUrl() {
		return baseUrl + "customer/resendVerifyCode?"
				+ networkParams();
	}

	public String getAppKey(){

		return appKey;
	}
    //获取经纪人信息
    public String getAgentInfo(){
        return baseUrl+ "customer/getAgentInfo?"+tokenParams();
    }

	/**
	 * Like the other sign-up and verification URLs, this one requires a connection but not a
	 * token.
	 */
	public String getRegisterUrl() {
		return baseUrl + "customer/register?"
				+ networkParams();
	}

    //获取回访评价
    public String getAgentEvaluationDetail(){
        return baseUrl+"customer/getAgentEvaluationDetail?"+tokenParams();
    }
    //获取回访评价列表
    public String getAgentEvaluationList(){
       return baseUrl+"customer/getAgentEvaluationList?"+tokenParams();
    }
    //添加回访评价
    public String addAgentEvaluation() {
        return baseUrl+"customer/addAgentEvaluation?"+tokenParams();
    }
    //sendVerify
    public String getNewSendVerifyCode() {
        return baseUrl+"customer/sendVerify?"+networkParams();
    }
    //陪看相关
    //获取陪看随行红包URL
    public String getCreateBonusMissionUrl(){
        // The visit and visit-bonus URLs from here on all use tokenParams, so building them never
        // fails offline; the only side effect is refreshing the token cache.
        return baseUrl+"customer/createVisitBonusOrder?"+tokenParams();
    }


    //获取预约中的陪看
    public String getAppointmentListUrl(){
        return baseUrl+"customer/visitAppointmentList?"+tokenParams();
    }

    //处理陪看预约
    public String updateAppointmentUrl(){
        return baseUrl+"customer/processVisitAppointment?"+tokenParams();
    }

    //申请陪看红包仲裁
    public String getApplyVisitBonusArbitrationUrl(){
        return baseUrl+"customer/applyVisitBonusArbitration?"+tokenParams();
    }

    //开通陪看服务之前的获取进行进度的接口
    public String getContinueChangeUrl(){
        return baseUrl+"customer/continueChange?"+tokenParams();
    }

    //获取红包使用记录列表
    public String getVisitBonusMoneyUseLogListUrl(){
        return baseUrl + "customer/visitBonusMoneyUseLogList?" + tokenParams();
    }


    //获取活动中的陪看
    public String getHouseVisitListUrl(){
        return  baseUrl+"customer/visitList?"+tokenParams();
    }

    //获取陪看
    public  String getVisitUrl(){
        return baseUrl+"customer/getVisit?"+tokenParams();
    }

    //获取看房时间
    public String getVisitTimeUrl(){
        return baseUrl+"customer/getVisitTime?"+tokenParams();
    }

    //获取已完成的visit列表
    public String getVisitBonusFinishedListUrl(){
        return baseUrl + "customer/visitBonusFinishedList?" + tokenParams();
    }

    //关闭陪看随行
    public String getStopVisitBonusUrl(){
        return baseUrl+"customer/stopVisitBonus?"+tokenParams();
    }

    public String workingVisitBonus(){
        return baseUrl+"customer/workingVisitBonus?"+tokenParams();
    }

    //认证信息提交
    public String getRequestChangeUrl(){
        return baseUrl + "customer/requestChange?" + tokenParams();
    }

    //获得提交申请前的历史记录获取接口
    public String getVisitBonusHistoryUrl(){
        return baseUrl + "customer/visitBonusHistory?" + tokenParams();
    }


    //获取当前进行中的陪看列表
    public String getVisitBonusAppointmentListUrl(){
        return baseUrl + "customer/visitBonusAppointmentList?" + tokenParams();
    }

    //更新看房时间
    public String getUpdateVisitTime(){
        return baseUrl + "customer/updateVisitTime?" + tokenParams();
    }

    //陪看随行文案
    public String getOfferVisitBonusUrl(){
        return baseUrl + "customer/offerVisitBonus?" + tokenParams();
    }


	//获取服务端动态配置接口
	public String getDynamicUrl() {
		// Uses a fixed CDN host instead of baseUrl. A new Random on each call appends a fresh int,
		// which can be negative (for example random=-42), so each call usually gives a different
		// URL. networkParams follows after '&' and throws when the device is offline.
		return "http://cdn.service.example/api/app.json?"
				+ "random=" + new Random().nextInt() + "&" + networkParams();
	}

	//获取app配置信息
	public String getAppConfig() {
		return baseUrl+"customer/appconfig?"
				+ networkParams();
	}
	
	//获取登陆接口
	public String getLoginUrl() {
		// Builds the same URL as getNewLogin; both need a connection and neither reads the token.
		return baseUrl + "customer/login?"
				+ networkParams();
	}

    //退出登录
    public String getLogoutUrl(){
        // Logout goes through tokenParams, so the cache is refreshed but the URL is built even if
        // the token is already empty.
        return baseUrl +"customer/logout?"+tokenParams();
    }

    //修改密码接口
    public String getChangePasswordUrl() {
        return baseUrl + "customer/changePassword?"
                + tokenParams();
    }

    //获取注册认证接口
    public String getRegisterVerifyUrl() {
        return baseUrl + "customer/registerVerify?"
                + networkParams();
    }

    //注册完成接口
    public String getRegisterCompleteUrl() {
        return baseUrl + "customer/registerComplete?"
                + networkParams();
    }
    
    //获取重设密码接口
    public String getResetPasswordUrl() {
        return  baseUrl +"customer/resetpassword?"
                + tokenParams();
    }

    //验证找回密码验证码
    public String getResetPasswordVerifyUrl() {
        return  baseUrl +"customer/resetPasswordVerify?"
                + tokenParams();
    }

    //完成找回密码
    public String getResetPasswordCompleteUrl() {
        return   baseUrl +"customer/resetpasswordComplete?"
                + tokenParams();
    }

    //验证换绑手机验证码
    public String getChangeAccountVerifyUrl() {
        return  baseUrl +"customer/changeAccountVerify?"
                + tokenParams();
    }
	
	//获取激活接口
	public String getActivateUrl() {
		return baseUrl+"customer/activate?"
				+ networkParams();
	}
	
	//获取更新检查接口
	public String getCheckUpgradeUrl() {
		return baseUrl+"customer/checkUpgrade?"
				+ networkParams();
	}

    //获取城市列表
    public String getCityAvailable(){
        // Uses the data/ path prefix rather than customer/; it still needs a connection.
        return baseUrl+"data/cityAvailable?"+ networkParams();
    }

	//新房列表接口
	public String getNewHouseList() {
		return baseUrl+"customer/getNewHouseList?"
				+ networkParams();
	}
	
	//获取楼盘详情接口
	public String getNewHouseDetailUrl() {
		return baseUrl + "customer/getNewHouseDetail?"
				+ tokenParams();
	}
	
	//获取收藏楼盘接口
	public String getAttentionHouse() {
		// The path is addFavorites (plural), which is a different endpoint from addFavorite, the
		// one AddFavorite uses.
		return baseUrl + "customer/addFavorites?"
				+ tokenParams();
	}
	
	//添加楼盘收藏接口
	public String getNewHouseFavourite() {
		// Produces the same URL as getAddNewHouseFavorite, so a change to one path does not carry
		// over to the other.
		return baseUrl + "customer/addNewHouseFavorite?"
				+ tokenParams();
	}
	
	//获取我的新房收藏列表
	public String getNewHouseFavoriteList() {
		return baseUrl + "customer/getNewHouseFavoriteList?"
				+ tokenParams();
	}
	
	//添加新房收藏接口
	public String getAddNewHouseFavorite() {
		return baseUrl + "customer/addNewHouseFavorite?"
				+ tokenParams();
	}
	
	//添加二手房收藏接口
	public String getAddSecondHouseFavorite() {
		return baseUrl + "customer/addSaleHouseFavorite?"
				+ tokenParams();
	}
	
	//添加出租房收藏接口
	public String getAddRentHouseFavorite() {
		return baseUrl + "customer/addRentHouseFavorite?"
				+ tokenParams();
	}
	
	//新房搜索接口
	public String getAutoCompleteCommunity() {
		// getCommunityList builds this same URL. getAutoCompleteCommunityWithOutToken builds it
		// too, but with the network check.
		return baseUrl + "data/autoCompleteCommunity?"
				+ tokenParams();
	}

    /**
     * Same path as getAutoCompleteCommunity, but built through networkParams, so it throws when
     * offline instead of refreshing the token cache.
     */
    public String getAutoCompleteCommunityWithOutToken(){

        return baseUrl + "data/autoCompleteCommunity?"
                + networkParams();
    }

	public String getCommunityList() {
		return baseUrl + "data/autoCompleteCommunity?"
				+ tokenParams();
	}

    //联系或看过的房源
    public String recentContactOrWatch(){

        return baseUrl + "customer/addContact?"
                +tokenParams();
    }


    public String changeCity(){
        return baseUrl + "customer/setcity?"
                +tokenParams();
    }
	
	//新房浏览记录接口
	public String getNewHouseHistoryList() {
		return baseUrl + "customer/getNewHouseHistoryList?"
				+ tokenParams();
	}

	//新房地图找房接口
	public String getCommunityMap() {
		return baseUrl+"customer/communityMap?"
		+ networkParams();
	}
	

	//预约看房接口
	public String getAddReservationSeeHouse() {
		return baseUrl + "customer/addReservationSeeHouse?"
				+ tokenParams();
	}
	
	//获取楼盘详情接口
	public String getNewHouseDetail() {
		return baseUrl + "customer/newHouseDetail?"
				+ tokenParams();
	}
	
	//获取二手房列表接口
	public String getSaleHosueListUrl() {
		return baseUrl + "customer/getSaleHouseInfoList?"
				+ tokenParams();
	}
	
	//获取二手房列表搜索接口
	public String getMapSearchHouse() {
		// searchSaleHouseList is also built by getCommunityHouseListUrl and searchErpHouseList
		// through tokenParams; only this variant checks the network.
		return baseUrl + "customer/searchSaleHouseList?"
				+ networkParams();
	}
	
	//二手房浏览记录接口
	public String getSecondHouseHistoryList() {
		return baseUrl + "customer/getSaleHouseHistoryList?"
				+ tokenParams();
	}
	
	//我的二手房源
	public String getMyHouse() {
		return baseUrl + "customer/myHouse?"
				+ tokenParams();
	}

    //向经纪人公开地址
    public String addressOpenToAgentUrl() {
        return baseUrl + "customer/addressOpenToAgent?"
                + tokenParams();
    }

    //删除二手房
    public String getDeleteSaleHouse() {
        return baseUrl + "customer/deleteSaleHouseInfo?"
                + tokenParams();
    }

    //我的二手房详情
    public String getMyHouseDetail() {
        return baseUrl + "customer/myHouseDetail?"
                + tokenParams();
    }

    //更新二手房产图
    public String myHouseModifyImage() {
        return baseUrl + "customer/myHouseModifyImage?"
                + tokenParams();
    }

    //水印上传配置
    public String getUploadImageSale() {

        // Upload-address URLs such as this one, getUploadImage and getUploadAvatarUrl go through
        // tokenParams, like the other account endpoints.
        return baseUrl + "customer/saleHouseUploadUri?"
                + tokenParams();


    }
    //取消挂失
    public String myHouseCancel() {
        return baseUrl + "customer/myHouseCancel?"
                + tokenParams();
    }

    //更新二手房描述
    public String updateMyDesc() {
        return baseUrl + "customer/myHouseModifyDesc?"
                + tokenParams();
    }

    //更新二手房价格
    public String updatePrice() {
        return baseUrl + "customer/myHouseModifyPrice?"
                + tokenParams();
    }

    //查询转让费
    public String queryTaxation() {
        return baseUrl + "customer/taxation?"
                + tokenParams();
    }

    //更新客户备注
    public String updateHouseNote() {
        return baseUrl + "customer/addSaleHouseNote?"
                + tokenParams();
    }

	//获取二手房收藏列表接口
	public String getSecondHouseFavoriteList() {
		return baseUrl + "customer/getSaleHouseFavoriteList?"
				+ tokenParams();
	}
	
	//获取二手房源详情接口
	public String getSaleHouseDetail() {
		return baseUrl + "customer/saleHouseDetail?"
				+ tokenParams();
	}
	
	//上传二手房图片接口
	public String getUploadImage() {
		return baseUrl + "data/imageUploadUri?"
				+ tokenParams();
	}
	
	//遍历引导信息
	public String getSearchConfig(){
		return baseUrl + "customer/getSearchConfig?"
				+ tokenParams();
	}
	
	//客户换楼盘信息
	public String getbuyHouseByCustomer(){
		return baseUrl + "customer/buyHouseByCustomer?"
				+ tokenParams();
	}
	
	//上传头像
	public String getUploadAvatarUrl() {
		return baseUrl + "customer/avatarUploadUri?"
				+ tokenParams();
	}
	
	//更新个人信息
	public String getUpdateProfileUrl() {
		return baseUrl + "customer/updateProfile?"
				+ tokenParams();
	}
	public String getCommunityDetail(){
		return baseUrl + "data/getCommunityInfo?"
				+ tokenParams();
	}
	
	public String getUploadAudio(){
		return baseUrl + "data/audioUploadUri?"
				+tokenParams();
	}
	
	
	//根据小区ID搜索小区房源
	public String getCommunityHouseListUrl() {
		return baseUrl + "customer/searchSaleHouseList?"
				+tokenParams();
	}
	
	//删除购房需求
	public String getDeleteBuyHouseDemand(){
		return baseUrl + "customer/deleteBuyHouseDemand?"
				+tokenParams();
	}
	
	//获取手机机型
	public String getDevice() {
		return device;
	}

	//获取系统版本
	public String getOsv() {
		return osVersion;
	}

	//获取渠道信息
	public String getChannel() {
		return channel;
	}

	//获取版本号
	public String getVersion() {
		return version;
	}
	//获取udid
	public String getUdid() {
		return udid;
	}

    //经纪人搜索
    public String getAgentListUrl(){

        return baseUrl + "customer/getAgentList?"
                +tokenParams();
    }
    //浏览记录
    public String getMyBrowse(){
        return baseUrl + "customer/browse?"
                +tokenParams();
    }
	
	public String getBuyHouseDetail(){
		return baseUrl + "customer/getSaleHouseDetail?"
				+tokenParams();
	}
	
	//我的看房
	public String getMyVisit(){
		return baseUrl + "customer/myVisit?"
				+tokenParams();
	}
	
	public String getMyClient(){
		return baseUrl + "customer/myClient?"
				+tokenParams();
	}
	
	public String getHouseContractInfo(){
		return baseUrl + "customer/getHouseContractInfo?"
				+tokenParams();
	}

	//我的出租
	public String getMyRentHouse(){
		return baseUrl + "customer/myHouseRentDeal?"
				+tokenParams();
	}
	
	//我的成交
	public String getMyCompletedHouse(){
		return baseUrl + "customer/myHouseSaleDealNew?"
				+tokenParams();
	}
	
	public String getConformDemandHouseListUrl(){
		return baseUrl + "customer/getDemandMatchedHouseList?"
				+tokenParams();
	}
	
	public String getEditBuyHouseDemand(){
		return baseUrl + "customer/editBuyHouseDemand?"
				+tokenParams();
	}

	//购房需求配置
	public String getPurchaseDemandConfig(){
		return baseUrl + "customer/getDemandHouseConfig?"
				+tokenParams();
	}

	//提交购房需求
	public String getPurchaseDemandSubmitInfo(){
		return baseUrl + "customer/addDemandHouse?"
				+tokenParams();
	}

	//更新购房需求
	public String getUpdatePurchaseDemandSubmitInfo(){
		return baseUrl + "customer/updateDemandHouse?"
				+tokenParams();
	}


	/**
	 * 
	 * 登录接口
	 */
	public String getNewLogin(){
		return baseUrl + "customer/login?"
				+networkParams();
	}
	
	public String getReservationSeeHouseList(){
		// Reads Hosts.apiUrl rather than baseUrl, so a reassigned baseUrl does not affect this
		// URL.
		return Hosts.apiUrl + "customer/getReservationSeeHouseList?"
				+tokenParams();
	}
	
	//语音验证码
	public String getVoiceVerifyCodeUrl(){
		return baseUrl + "customer/playVoiceVerifyCode?"
				+networkParams();
	}
	//图形验证码
	public String getVerifyImage(){
		return baseUrl + "customer/sendImageVerify?"
				+networkParams();
	}
	//获取客户 联系电话
	public String getAnonymousCall(){
		return baseUrl + "customer/anonymousCall?"
				+tokenParams();
	}
	public String getBuyHouseDemand(){
		return baseUrl + "customer/getBuyHouseDemand?"
				+tokenParams();
	}
	public String getHaveBuyHouse(){
		return baseUrl + "customer/getHaveBuyHouse?"
				+tokenParams();
	}
	public String getAddSaleHouseFromValuationHouse(){
		return baseUrl + "customer/addSaleHouseFromValuationHouse?"
				+tokenParams();
	}
	public String getCheckSaleHouseFromValuationHouse(){
		return baseUrl + "customer/saleHouseFromValuationHouse?"
				+tokenParams();
	}
	public String getAddValuationHouseFromSaleHouse(){
		return baseUrl + "customer/addValuationHouseFromSaleHouse?"
				+tokenParams();
	}
	public String getSetCity(){
		// Like getReservationSeeHouseList, it reads Hosts.apiUrl directly. The path setCityId also
		// differs from the setcity path that changeCity builds.
		return Hosts.apiUrl + "customer/setCityId?"
				+tokenParams();
	}
	public String getDemandHouseDetailUrl(){
		return baseUrl + "customer/demandHouseDetail?"
				+tokenParams();
	}
	public String getContractHouseList(){
		return baseUrl + "customer/getContractHouseList?"
				+tokenParams();
	}
	public String dealHouseDetail(){
		return baseUrl + "customer/dealdetail?"
				+tokenParams();
	}
	public String searchDealHouseList(){
		return baseUrl + "customer/deallist?"
				+tokenParams();
	}
	public String getPriceList(){
		return baseUrl + "customer/HousePriceList?"
				+tokenParams();
	}
	public String  getVisitList(){
		return baseUrl + "customer/HouseVisitList?"
				+tokenParams();
	}
	public String  getHouseDesList(){
		return baseUrl + "customer/HouseDescList?"
				+tokenParams();
	}
	public String addValuationHouse(){
		return baseUrl + "customer/addValuationHouse?"
				+tokenParams();
	}
	public String getDeleteValuationHouse(){
		return baseUrl + "customer/deleteValuationHouse?"
				+tokenParams();
	}
	public String getValuationHouseDetail(){
		return baseUrl + "customer/valuationHouseDetail?"
				+tokenParams();
	}
	public String getValuationHouseList(){
		return baseUrl + "customer/valuationHouseList?"
				+tokenParams();
	}
	/**
	 * getValuationListUrl builds the identical URL.
	 */
	public String getValuationList(){
		return baseUrl + "customer/valuationList?"
				+tokenParams();
	}
	public String getValuationListUrl(){
		return baseUrl + "customer/valuationList?"
				+tokenParams();
	}
	public String saveEntrust(){
		return baseUrl + "customer/saveEntrust?"
				+tokenParams();
	}
	public String searchErpHouseList(){
		return baseUrl + "customer/searchSaleHouseList?"
				+tokenParams();
	}
	public String searchHouseRentList(){
		// Unlike the sale-house search URLs built with tokenParams, rent search requires a
		// connection.
		return baseUrl + "customer/searchRentHouseList?"
				+networkParams();
	}
	public String getRecentlyLookHouseNewListUrl() {
		return baseUrl + "customer/getNewHouseRecentViewList?"
				+tokenParams();
	}

	public String getRecentlyLookHouseRentListUrl() {
		return baseUrl + "customer/getRecentViewHouseRentList?"
				+tokenParams();
	}

	public String getRecentlyContactHouseRentListUrl() {
		return baseUrl + "customer/getContactHouseRentList?"
				+tokenParams();
	}

	public String getNotificationListUrl() {
		return baseUrl + "customer/notificationList?"
				+tokenParams();
	}

	public String getSetCustomerLocationUrl(){
		return baseUrl + "customer/setCustomerLocation?"
				+tokenParams();
	}
	public String userInfo(){
		// Uses the data/ prefix and networkParams, so it throws when offline and does not read the
		// token.
		return baseUrl + "data/userInfo?"
				+networkParams();
	}

	public String getShareWeibo(){
		// A share/ path built through networkParams, so it also requires a connection.
		return baseUrl + "share/weibo?"
				+networkParams();
	}

	public String addFavoriteForHouseRent() {
		return baseUrl + "customer/addFavoriteForHouseRent?"
				+tokenParams();
	}
	public String getCommentInfo() {
		return baseUrl + "customer/getEvaluation?"
				+tokenParams();
	}
	public String deleteDemandHouseUrl() {
		return baseUrl + "customer/deleteDemandHouse?"
				+tokenParams();
	}
	public String updateMyPurchase() {
		return baseUrl + "customer/myClientModify?"
				+tokenParams();
	}
	public String getVisitHouseRentListUrl(){
		return baseUrl+"customer/getRentHouseVisitList?"
				+tokenParams();
	}
	public String getVisitedAgentListUrl(){
		return baseUrl+"customer/erpHouseVisitList?"
				+tokenParams();
	}
	public String getVisitDemandHouseListUrl(){
		return baseUrl+"customer/getClientVisitList?"
				+tokenParams();
	}

    //获取出租房详情
	public String getRentHouseDetail(){
		return baseUrl+"customer/getRentHouseDetail?"
				+tokenParams();
	}
	public String getRentHouseFavoriteList(){
		return baseUrl+"customer/getRentHouseFavoriteList?"
				+tokenParams();
	}

	//获取出租房浏览历史
	public String getRentHouseHistoryList(){
		return baseUrl+"customer/getRentHouseHistoryList?"
				+tokenParams();
	}

	//经纪人评论添加
	public String submitComment(){
		return baseUrl+"customer/saveEvaluation?"
				+tokenParams();
	}

	public String getBlacklist() {
		return baseUrl+"customer/blacklist?"
				+tokenParams();
	}
	public String getSetBlocked() {
		return baseUrl+"customer/setBlocked?"
				+tokenParams();
	}
	public String editEntrustList() {
		return baseUrl+"customer/editEntrust?"
				+tokenParams();
	}
	public String getHistoryListUrl() {
		return baseUrl+"customer/historyList?"
				+tokenParams();
	}
	public String getFavoritesListUrl() {
		return baseUrl+"customer/favoritesList?"
				+tokenParams();
	}
	public String updateEntrust() {
		return baseUrl+"customer/updateEntrust?"
				+tokenParams();
	}
	public String getEntrustList() {
		return baseUrl+"customer/getEntrustList?"
				+tokenParams();
	}
	public String getEntrustAddItem() {
		return baseUrl+"customer/getEntrustAddItem?"
				+tokenParams();
	}
	public String getUpdateSaleHouse() {
		return baseUrl+"customer/editSaleHouseInfo?"
				+tokenParams();
	}
	public String reportVisit(){
		return baseUrl+"customer/reportVisit?"
				+tokenParams();
	}
	public String reportHouse(){
		return baseUrl+"customer/reportErpHouse?"
				+tokenParams();
	}
	public String reportHouseRent(){
		return baseUrl+"customer/reportHouseRent?"
				+tokenParams();
	}
	public String getAgentReview(){
		return baseUrl+"customer/agentReview?"
				+tokenParams();
	}
	public String getAgents() {
		return baseUrl+"customer/getAgents?"
				+tokenParams();
	}
	public String submitOnePhoto() {
		return baseUrl+"customer/uploadImage?"
				+tokenParams();
	}
	
	/**
	 * Builds the customer/delete URL through tokenParams, so the token cache is refreshed but
	 * nothing confirms that a token exists.
	 */
	public String testDeleteAccount() {
		return baseUrl+"customer/delete?"
				+tokenParams();
	}
	/**
	 * CancelFavorite builds the identical URL; the two method names differ only in the case of the
	 * first letter.
	 */
	public String cancelFavorite() {
		return baseUrl+"customer/cancelFavorite?"
				+tokenParams();
	}
	public String getAlreadyWithLookHouse() {
		return baseUrl+"customer/getSawHouseList?"
				+tokenParams();
	}
	public String getWithLookHouse() {
		return baseUrl+"customer/getNotSeeHouseList?"
				+tokenParams();
	}
	 //获取系统信息
    public String AboutApp(){
        return baseUrl+ "customer/systeminfo?"+tokenParams();
    }
    //收藏楼盘
    public String AddFavorite(){
        return baseUrl + "customer/addFavorite?" + tokenParams();
    }
    //取消收藏楼盘
    public String CancelFavorite(){
        return baseUrl + "customer/cancelFavorite?" + tokenParams();
    }

    //我的收藏（新房 2手房 出租）
    public String MyFavorite(){
        // The path segment Favorite starts with a capital letter, unlike favoritesList.
        return baseUrl + "customer/Favorite?" + tokenParams();
    }


    public String addSaleHouse() {
        return baseUrl + "customer/addSaleHouseByOwner?"
                + tokenParams();
    }

	public String getCancelReservationSeeHouse() {
		return baseUrl + "customer/cancelAppointment?"
				+tokenParams();
	}

	public String getAgentReviewList() {
		return baseUrl + "customer/agentReviewList?"
				+tokenParams();
	}

	public String getHouseDetail() {
		return baseUrl + "customer/houseDetail?"
				+tokenParams();
	}

	public String getAgentDetail() {
		return baseUrl + "customer/agentDetail?"
				+tokenParams();
	}

	public String getReportAgent() {
		return baseUrl + "customer/reportAgent?"
				+tokenParams();
	}

	public String areaAverageList() {
		return baseUrl + "customer/referPriceList?" + tokenParams();
	}

	public String hangQing() {
		return baseUrl + "customer/market?"
				+tokenParams();
	}

	public String goldAgent() {
		return baseUrl + "customer/agentList?" + tokenParams();
	}

	/**
	 * Same path as getHouseDesList, so both return the same URL.
	 */
	public String getAgentJudgeList() {
		return baseUrl+"customer/HouseDescList?"
				+tokenParams();
	}

	public String getMapHouse() {
		return baseUrl+"customer/areamap?"
				+tokenParams();
	}

	/**
	 * Ends with tokenParams like the other contact endpoints, so building it never checks
	 * connectivity.
	 */
	public String addHouseRentContact() {
		return baseUrl+"customer/addHouseRentContact?"
				+tokenParams();
	}

}
