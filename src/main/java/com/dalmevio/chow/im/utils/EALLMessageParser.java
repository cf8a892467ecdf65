/*
 * Reads one received JSON message. The constructor parses the whole string into the content
 * object, and getMessageType and getAdditionBadge read top-level fields. MessageAllocator takes
 * the nested "content" object and hands it to the parser for the given type, which copies its keys
 * into a new entity. The usual path is getMessageType, then MessageAllocator with that value, with
 * the returned Object cast to the entity for that type. If parsing failed, content stays null and
 * later calls throw NullPointerException.
 */
package com.dalmevio.chow.im.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.im.ui.entity.AudioEntity;
import com.dalmevio.chow.im.ui.entity.BonusEntity;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.im.ui.entity.HouseEntity;
import com.dalmevio.chow.im.ui.entity.ImageEntity;
import com.dalmevio.chow.im.ui.entity.PushEntity;
import com.dalmevio.chow.im.ui.entity.ShareLocationEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;

/**
 * 用来解析信息的工具类。
 */

public class EALLMessageParser {
    /**
     * Top-level object of the message; it is null when parsing the constructor's string fails.
     */
    private JSONObject content;
    private String json;

    /**
     * 初始化将接受的字符串PUSH转化成JSON组装好。
     *
     * @param json
     */
    public EALLMessageParser(String json) {
        this.json = json;
        try {
            this.content = JSONObject.parseObject(this.json);
        } catch (JSONException jsonException) {
            // The error is only logged, so construction succeeds and the failure shows up on the
            // first later call.
            Log.d("tag", jsonException.getMessage());
        }
    }

    /**
     * 分别解析不同的消息类型。type类型为：
     * 0.文本消息类型
     * 1.房产详情消息类型
     * 3.图片消息类型
     * 4.音频消息类型
     * 5.分享位置消息类型
     * 9.推送消息类型
     * 10.BONUS消息类型
     * 11.房产消息类型
     *
     * @param type 消息类型的定义
     */
    public Object MessageAllocator(int type) {
        Object result = null;
        // This local variable shadows the field and holds the nested "content" object. If that key
        // is missing, it is null and the chosen parser throws NullPointerException.
        JSONObject content = this.content.getJSONObject("content");
        switch (type) {
            case 1:
                result = HouseDetailMessageParser(content);
                break;
            case 11:
                result = HouseMessageParser(content);
                break;
            case 10:
                result = BonusMessageParser(content);
                break;
            case 0:
                result = TextMessageParser(content);
                break;
            case 3:
                result = ImageMessageParser(content);
                break;
            case 4:
                result = AudioMessageParser(content);
                break;
            case 5:
                result = ShareLocationMessageParser(content);
                break;
            case 9:
                result = PushMessageParser(content);
                break;
            // Any other code, such as 2, returns null after logging.
            default:
                Log.d("EALLMESSAGE", "Invalide message type");
                break;
        }
        return result;
    }

    /**
     * 解析文本类型的JSON
     *
     * @param content JSON消息体的内容部分
     * @return
     */
    public TextEntity TextMessageParser(JSONObject content) {
        TextEntity entity = new TextEntity();
        // fastjson's getString returns null for a missing key, so absent fields become null on the
        // entity instead of failing. client_info, which the maker writes, is not read back.
        entity.setText(content.getString("text"));
        entity.setExtra(content.getString("extra"));
        entity.setExtra_uid(content.getString("extra_uid"));
        entity.setExtra_hid(content.getString("extra_hid"));
        entity.setAlter_info(content.getString("alter_info"));
        return entity;
    }

    /**
     * 解析图片类型的JSON
     *
     * @param content JSON消息体的内容部分
     * @return
     */
    public ImageEntity ImageMessageParser(JSONObject content) {
        ImageEntity entity = new ImageEntity();
        entity.setUrl(content.getString("url"));
        // getIntValue gives 0 for a missing or null key.
        entity.setWidth(content.getIntValue("width"));
        entity.setHeight(content.getIntValue("height"));
        entity.setExtra(content.getString("extra"));
        entity.setExtra_uid(content.getString("extra_uid"));
        entity.setExtra_hid(content.getString("extra_hid"));
        return entity;
    }

    /**
     * 解析房产信息
     *
     * @param content JSON消息体的内容部分
     * @return
     */
    public HouseEntity HouseMessageParser(JSONObject content) {
        HouseEntity entity = new HouseEntity();
        entity.setId(content.getString("id"));
        entity.setImg(content.getString("img"));
        entity.setDesc(content.getString("desc"));
        entity.setText(content.getString("text"));
        entity.setExtra(content.getString("extra"));
        entity.setExtra_uid(content.getString("extra_uid"));
        entity.setExtra_hid(content.getString("extra_hid"));
        return entity;
    }

    /**
     * 解析房产详情信息
     *
     * @param content JSON消息体的内容部分
     * @return
     */
    public HouseDetailEntity HouseDetailMessageParser(JSONObject content) {
        HouseDetailEntity entity = new HouseDetailEntity();
        entity.setText(content.getString("text"));
        entity.setId(content.getString("id"));
        // This "type" is a string inside content, separate from the numeric top-level message
        // type.
        entity.setType(content.getString("type"));
        entity.setDesc(content.getString("desc"));
        entity.setImg(content.getString("img"));
        entity.setAlter_info(content.getString("alter_info"));
        return entity;
    }


    /**
     * 解析BONUS信息
     *
     * @param content JSON消息体的内容部分
     * @return
     */
    public BonusEntity BonusMessageParser(JSONObject content) {
        BonusEntity entity = new BonusEntity();
        entity.setVisit_id(content.getString("visit_id"));
        entity.setText(content.getString("text"));
        entity.setVisit_desc(content.getString("visit_desc"));
        entity.setDesc(content.getString("desc"));
        entity.setExtra(content.getString("extra"));
        entity.setExtra_uid(content.getString("extra_uid"));
        entity.setExtra_hid(content.getString("extra_hid"));
        return entity;
    }

    /**
     * 解析音频类型的JSON
     *
     * @param content JSON消息体的内容部分
     * @return
     */
    public AudioEntity AudioMessageParser(JSONObject content) {
        AudioEntity entity = new AudioEntity();
        entity.setUrl(content.getString("url"));
        entity.setLength(content.getIntValue("length"));
        entity.setExtra(content.getString("extra"));
        entity.setExtra_uid(content.getString("extra_uid"));
        entity.setExtra_hid(content.getString("extra_hid"));
        return entity;
    }

    /**
     * 解析分享位置类型的JSON
     *
     * @param content JSON消息体的内容部分
     * @return
     */
    public ShareLocationEntity ShareLocationMessageParser(JSONObject content) {
        ShareLocationEntity entity = new ShareLocationEntity();
        // Coordinates stay strings, as EALLMessageMaker writes them.
        entity.setLat(content.getString("lat"));
        entity.setLon(content.getString("lon"));
        entity.setName(content.getString("name"));
        entity.setAddress(content.getString("address"));
        entity.setExtra(content.getString("extra"));
        entity.setExtra_uid(content.getString("extra_uid"));
        entity.setExtra_hid(content.getString("extra_hid"));
        return entity;
    }

    /**
     * 解析推送消息的JSON
     *
     * @param content JSON消息体的内容部分
     * @return
     */
    public PushEntity PushMessageParser(JSONObject content) {
        PushEntity entity = new PushEntity();
        // Push messages, type 9, carry only text and subtype.
        entity.setText(content.getString("text"));
        entity.setSubtype(content.getString("subtype"));
        return entity;
    }


    /**
     * 获取消息的类型
     *
     * @return
     */
    public int getMessageType() {
        // Going through toString accepts both a JSON number 3 and a string "3". A missing key
        // throws NullPointerException, and non-numeric text throws NumberFormatException.
        return Integer.parseInt(content.get("type").toString());
    }

    /**
     * 获取additionBadge
     *
     * @return
     */
    public int getAdditionBadge() {
        // Follows the same parsing rules as getMessageType, applied to the top-level
        // addition_badge key.
        return Integer.parseInt(content.get("addition_badge").toString());
    }
}
