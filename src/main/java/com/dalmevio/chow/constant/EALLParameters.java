/*
 * Holds app-wide settings as public statics: storage directory paths, appointment type names,
 * request codes, flag keys, entity-name strings and display-type strings. Most of them are not
 * final and can be reassigned at run time. Hosts.initUrl overwrites xmppDomain with "@" followed
 * by the XMPP host.
 */
package com.dalmevio.chow.constant;

/**
 * 应用参数
 */
public class EALLParameters {
	//xmpp domain
	public static String xmppDomain = "@203.0.113.10";
	
	/**
	 * Each directory path starts and ends with "/", so a file name can be appended directly.
	 */
	public static String pictureDir = "/Vendor/brandapp/Msg/.Picture/"; 
	public static String tempDir = "/Vendor/brandapp/Msg/Temp/";
	public static String avatarDir = "/Vendor/brandapp/Msg/Avatar/";
	public static String voiceDir = "/Vendor/brandapp/Msg/Voice/";
	public static String picturesDir = "/Pictures/";
	public static String blankValue = "";
	
	/**
	 * Lists three appointment type names.
	 */
	public static final String[] appointmentTypes = {"visit", "visit_appointment", "arbitration"};
	
	/**
	 * The request codes 1, 10, 11 and 12 are plain mutable ints, not constants.
	 */
	public static int requestCodeOne = 1;
	public static int requestCodeTen = 10;
	public static int requestCodeEleven = 11;
	public static int requestCodeTwelve = 12;	
	
	//我要买  购房需求 方向标识
	public static  String purchaseDemandTurnFlag = "PURCHASE_DEMAND_TURN_TO_DIRECTION_FLAG";
	//我要买  购房需求 装修标识
	public static  String purchaseDemandDecorationFlag = "PURCHASE_DEMAND_DECORATION_FLAG";
	//我要买  购房需求 户型标识
	public static  String purchaseDemandHouseTypeFlag = "PURCHASE_DEMAND_HOUSE_TYPE_FLAG";
	
	//新房房源
	public static  String houseNewDetailEntityName = "HouseNewDetailEntity";
	//二手房房源
	public static  String houseBuyDetailEntityName = "HouseBuyDetailEntity";
	//租房房源
	public static  String houseRentDetailEntityName = "HouseRentDetailEntity";
	//二手房详情的标题类型（与 houseBuyDetailEntityName 相同）
	public static final String TYPE_HOUSE_BUY = "HouseBuyDetailEntity";
	
	//小区
	public static  String communityDetailEntityName = "CommunityDetailEntity";
	
	//文字类型
	public static  String textType = "text";
	//房源类型
	public static  String houseType = "house";
	/**
	 * These hold the same text as houseType and textType above, but they are final, so they keep
	 * their values if those fields are reassigned.
	 */
	public static final String SHOW_TYPE_HOUSE = "house";
	public static final String SHOW_TYPE_TEXT = "text";
}
