/*
 * Builds the JSON strings sent as chat message bodies. Each MakeUp…Body method fills a content
 * entity with its fields plus the extra, extra_uid and extra_hid values, then wraps it in the
 * matching JSON…Entity with a numeric type code. It then passes the result to a MakeUp…JSON method
 * that serializes it with fastjson. The codes are 0 text, 1 house detail, 3 image, 4 audio, 5
 * location, 10 bonus and 11 house, the same ones EALLMessageParser.MessageAllocator switches on,
 * so a new kind needs a code on both sides. The methods keep no state.
 */
package com.dalmevio.chow.im.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dalmevio.chow.im.ui.entity.AudioEntity;
import com.dalmevio.chow.im.ui.entity.BonusEntity;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.im.ui.entity.HouseEntity;
import com.dalmevio.chow.im.ui.entity.ImageEntity;
import com.dalmevio.chow.im.ui.entity.JSONAudioEntity;
import com.dalmevio.chow.im.ui.entity.JSONBonusEntity;
import com.dalmevio.chow.im.ui.entity.JSONHouseDetailEntity;
import com.dalmevio.chow.im.ui.entity.JSONHouseEntity;
import com.dalmevio.chow.im.ui.entity.JSONImageEntity;
import com.dalmevio.chow.im.ui.entity.JSONShareLocationEntity;
import com.dalmevio.chow.im.ui.entity.JSONTextEntity;
import com.dalmevio.chow.im.ui.entity.ShareLocationEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.util.ClientInfoUtil;

public class EALLMessageMaker {

    /**
     * 将JSONEntity转化为json字符串（Text类型）
     *
     * @param entity
     * @return
     */
    public static String MakeUpTextJSON(JSONTextEntity entity) {
        // BrowserCompatible makes fastjson write non-ASCII characters as Unicode escape sequences,
        // so Chinese text leaves as plain ASCII; the other MakeUp…JSON methods use the same
        // feature.
        return JSON.toJSONString(entity, SerializerFeature.BrowserCompatible);
    }

    /**
     * 将JSONEntity转化为json字符串（Image类型）
     *
     * @param imageEntity
     * @return
     */
    public static String MakeUpImageJSON(JSONImageEntity imageEntity) {
        String jsonBody = JSON.toJSONString(imageEntity,
                SerializerFeature.BrowserCompatible);
        return jsonBody;
    }

    /**
     * 将JSONEntity转化为json字符串（房产文本类型）
     *
     * @param jsonHouseEntity 房产文本的实体对象
     * @return
     */
    public static String MakeUpHouseJSON(JSONHouseEntity jsonHouseEntity) {
        String jsonBody = JSON.toJSONString(jsonHouseEntity,
                SerializerFeature.BrowserCompatible);
        return jsonBody;
    }


    /**
     * 将JSONEntity转化为json字符串（房产详情类型）
     *
     * @param jsonHouseDetailEntity 房产详情的实体对象
     * @return
     */
    public static String MakeUpHouseDetailJSON(JSONHouseDetailEntity jsonHouseDetailEntity) {
        String jsonBody = JSON.toJSONString(jsonHouseDetailEntity,
                SerializerFeature.BrowserCompatible);
        return jsonBody;
    }

    /**
     * 将JSONEntity转化为json字符串（分享位置类型）
     *
     * @param jsonShareLocationEntity 分享位置的实体对象
     * @return
     */
    public static String MakeUpShareLocationJSON(JSONShareLocationEntity jsonShareLocationEntity) {
        String jsonBody = JSON.toJSONString(jsonShareLocationEntity,
                SerializerFeature.BrowserCompatible);
        return jsonBody;
    }

    /**
     * 将JSONEntity转化为json字符串（音频类型）
     *
     * @param jsonAudioEntity 音频的实体对象
     * @return
     */
    public static String MakeUpAudioJSON(JSONAudioEntity jsonAudioEntity) {
        String jsonBody = JSON.toJSONString(jsonAudioEntity,
                SerializerFeature.BrowserCompatible);
        return jsonBody;
    }

    /**
     * 将JSONEntity转化为json字符串（BONUS类型）
     *
     * @param jsonBonusEntity BONUS的实体对象
     * @return
     */
    public static String MakeUpBonusJSON(JSONBonusEntity jsonBonusEntity) {
        String jsonBody = JSON.toJSONString(jsonBonusEntity,
                SerializerFeature.BrowserCompatible);
        return jsonBody;
    }

    /**
     * 用于生成图片的HTML
     *
     * @param imageUrl
     * @return
     */
    public static String MakeUpImageHTML(String imageUrl) {
        // The URL is placed between single quotes exactly as given, so "a/b.png" gives <img
        // src='a/b.png'/>.
        return "<img src='" + imageUrl + "'/>";
    }

    /**
     * 将参数构造成一个Text内容的JSONObject
     *
     * @return
     */
    public static String MakeUpTextBody(Context context, String text, String extra, String extra_uid, String extra_hid) {
        // Delegates with an empty alterInfo, so the alter info is set to an empty string rather
        // than left null.
        return MakeUpTextBody(context, text, extra, extra_uid, extra_hid, "");
    }

    /**
     * 将参数构造成一个Text内容的JSONObject(新)
     *
     * @param text
     * @return
     */
    public static String MakeUpTextBody(Context context, String text, String extra, String extra_uid, String extra_hid, String alterInfo) {
        JSONTextEntity jsonEntity = new JSONTextEntity();
        TextEntity entity = new TextEntity();
        entity.setText(text);
        entity.setExtra(extra);
        entity.setExtra_uid(extra_uid);
        entity.setExtra_hid(extra_hid);
        entity.setAlter_info(alterInfo);
        // Only the builders that take a Context attach client info from ClientInfoUtil; the
        // welcome and Local… builders leave it unset.
        entity.setClient_info(ClientInfoUtil.getClientInfo(context));
        jsonEntity.setContent(entity);
        // Type 0 is read back by EALLMessageParser through TextMessageParser.
        jsonEntity.setType(0);
        // body作为消息体
        return MakeUpTextJSON(jsonEntity);
    }

    /**
     * 欢迎消息
     *
     * @param text
     * @return
     */
    public static String MakeUpWelcomeBody(String text, String extra, String extra_uid, String extra_hid) {
        // Builds the same type-0 text body as MakeUpTextBody but with no client info or alter
        // info, so it needs no Context.
        JSONTextEntity jsonEntity = new JSONTextEntity();
        TextEntity entity = new TextEntity();
        entity.setText(text);
        entity.setExtra(extra);
        entity.setExtra_uid(extra_uid);
        entity.setExtra_hid(extra_hid);
        jsonEntity.setContent(entity);
        jsonEntity.setType(0);
        // body作为消息体
        return MakeUpTextJSON(jsonEntity);
    }

    /**
     * 将参数构造成一个HouseDetail的JSONObject
     *
     * @param context
     * @return
     */
    public static String MakeUpHouseBody(Context context, String extra, String extra_uid, String extra_hid, HouseDetailEntity houseDetailEntity) {
        JSONHouseDetailEntity jsonEntity = new JSONHouseDetailEntity();
        // The caller's houseDetailEntity is changed in place and becomes the content itself, so
        // the caller sees these extra fields afterwards. A null entity throws NullPointerException
        // here.
        houseDetailEntity.setExtra(extra);
        houseDetailEntity.setExtra_uid(extra_uid);
        houseDetailEntity.setExtra_hid(extra_hid);

        jsonEntity.setContent(houseDetailEntity);
        // For type 1, EALLMessageParser.HouseDetailMessageParser reads text, id, type, desc, img
        // and alter_info from this content.
        jsonEntity.setType(1);
        return MakeUpHouseDetailJSON(jsonEntity);
    }

    /**
     * 将参数构造成一个Image消息的JSONObject
     *
     * @param image_url
     * @param height
     * @param width
     * @return
     */
    public static String MakeUpLocalImageBody(String image_url, int width, int height, String extra, String extra_uid, String extra_hid) {
        // The local image variant builds the same type-3 body as MakeUpImageBody, without client
        // info; note the parameter order is width, then height.
        JSONImageEntity jsonEntity = new JSONImageEntity();
        ImageEntity entity = new ImageEntity();
        entity.setHeight(height);
        entity.setUrl(image_url);
        entity.setWidth(width);
        entity.setExtra(extra);
        entity.setExtra_uid(extra_uid);
        entity.setExtra_hid(extra_hid);
        jsonEntity.setContent(entity);
        // Width and height are written as numbers, and the parser reads them back with
        // getIntValue, which gives 0 when a key is missing.
        jsonEntity.setType(3);
        return MakeUpImageJSON(jsonEntity);
    }

    /**
     * 将参数构造成一个Image消息的JSONObject
     *
     * @param image_url
     * @param height
     * @param width
     * @return
     */
    public static String MakeUpImageBody(Context context, String image_url, int width, int height, String extra, String extra_uid, String extra_hid) {
        JSONImageEntity jsonEntity = new JSONImageEntity();
        ImageEntity entity = new ImageEntity();
        entity.setHeight(height);
        entity.setUrl(image_url);
        entity.setWidth(width);
        entity.setExtra(extra);
        entity.setExtra_uid(extra_uid);
        entity.setExtra_hid(extra_hid);
        entity.setClient_info(ClientInfoUtil.getClientInfo(context));
        jsonEntity.setContent(entity);
        jsonEntity.setType(3);
        return MakeUpImageJSON(jsonEntity);
    }

    /**
     * 将参数构造一个地图消息
     *
     * @param context
     * @return
     */
    public static String MakeUpShareLocationBody(Context context, String name, String address, double lat, double lon, String extra, String extra_uid, String extra_hid) {
        JSONShareLocationEntity jsonEntity = new JSONShareLocationEntity();
        ShareLocationEntity entity = new ShareLocationEntity();
        entity.setAddress(address);
        entity.setName(name);
        // Coordinates become strings by concatenation, so 31.23 gives "31.23", and the parser
        // reads them back as strings with getString.
        entity.setLat(lat + "");
        entity.setLon(lon + "");
        entity.setExtra(extra);
        entity.setExtra_uid(extra_uid);
        entity.setExtra_hid(extra_hid);
        entity.setClient_info(ClientInfoUtil.getClientInfo(context));
        jsonEntity.setContent(entity);
        jsonEntity.setType(5);
        return MakeUpShareLocationJSON(jsonEntity);
    }

    /**
     * 将参数构造一个音频消息
     *
     * @return
     */
    public static String MakeUpLocalAudioBody(String url, int length, String extra, String extra_uid, String extra_hid) {
        // The local audio variant has no client info; length is stored as an int and read back
        // with getIntValue.
        JSONAudioEntity jsonEntity = new JSONAudioEntity();
        AudioEntity entity = new AudioEntity();
        entity.setLength(length);
        entity.setUrl(url);
        entity.setExtra(extra);
        entity.setExtra_uid(extra_uid);
        entity.setExtra_hid(extra_hid);
        jsonEntity.setContent(entity);
        jsonEntity.setType(4);
        return MakeUpAudioJSON(jsonEntity);
    }

    /**
     * 将参数构造一个音频消息
     *
     * @param context
     * @return
     */
    public static String MakeUpAudioBody(Context context, String url, int length, String extra, String extra_uid, String extra_hid) {
        JSONAudioEntity jsonEntity = new JSONAudioEntity();
        AudioEntity entity = new AudioEntity();
        entity.setLength(length);
        entity.setUrl(url);
        entity.setExtra(extra);
        entity.setExtra_uid(extra_uid);
        entity.setExtra_hid(extra_hid);
        entity.setClient_info(ClientInfoUtil.getClientInfo(context));
        jsonEntity.setContent(entity);
        jsonEntity.setType(4);
        return MakeUpAudioJSON(jsonEntity);
    }

    /**
     * 将参数构造一个send house消息
     *
     * @return
     */
    public static String MakeUpSaleHouseBody(String text, String id, String img, String desc, String extra, String extra_uid, String extra_hid) {
        JSONHouseEntity jsonEntity = new JSONHouseEntity();
        HouseEntity entity = new HouseEntity();
        entity.setDesc(desc);
        entity.setId(id);
        entity.setImg(img);
        entity.setText(text);
        entity.setExtra(extra);
        entity.setExtra_uid(extra_uid);
        entity.setExtra_hid(extra_hid);
        jsonEntity.setContent(entity);
        // Type 11 is the house message parsed by HouseMessageParser, distinct from type 1, which
        // MakeUpHouseBody uses.
        jsonEntity.setType(11);
        return MakeUpHouseJSON(jsonEntity);
    }


    /**
     * 将参数构造一个send bonus消息
     *
     * @return
     */
    public static String MakeUpBonusBody(String text, String visit_id, String visit_desc, String desc, String extra, String extra_uid, String extra_hid) {
        JSONBonusEntity jsonEntity = new JSONBonusEntity();
        BonusEntity entity = new BonusEntity();
        entity.setDesc(desc);
        entity.setText(text);
        entity.setVisit_desc(visit_desc);
        entity.setVisit_id(visit_id);
        entity.setExtra(extra);
        entity.setExtra_uid(extra_uid);
        entity.setExtra_hid(extra_hid);
        jsonEntity.setContent(entity);
        // Type 10 is handled by BonusMessageParser, which reads visit_id, visit_desc, desc and
        // text.
        jsonEntity.setType(10);
        return MakeUpBonusJSON(jsonEntity);
    }
}
