/*
 * Holds the payload for an uploaded statistics log: channel, system and app version, a device
 * identifier and name, an app key, and a list of event builders. It is a plain bean with no logic,
 * and every field stays null until it is set.
 */
package com.dalmevio.chow.event.analyse;

import com.dalmevio.chow.im.db.EventEntity;

import java.util.List;

/**
 * <p/>
 * 类描述：统计日志实体
 * <p/>
 */
public class UserOperateEntity {

    /**渠道*/
    private String channelid;

    /**系统版本*/
    private String systemversion;

    /**应用版本号*/
    private String version;

    /**设备标识*/
    private String idfv;

    /**设备名称*/
    private String devicename;

    /**appkey 对应 Umeng key*/
    private String appkey;

    /**统计信息*/
    private List<EventEntity.EventEntityBuilder> event;

    public String getAppkey() {
        return appkey;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getDevicename() {
        return devicename;
    }

    public List<EventEntity.EventEntityBuilder> getEvent() {
        return event;
    }

    public String getIdfv() {
        return idfv;
    }

    public String getSystemversion() {
        return systemversion;
    }

    public String getVersion() {
        return version;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getEvent, and a null list stays null.
     */
    public void setEvent(List<EventEntity.EventEntityBuilder> event) {
        this.event = event;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public void setSystemversion(String systemversion) {
        this.systemversion = systemversion;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
