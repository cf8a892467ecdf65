/*
 * Holds a user's profile values (telephone, avatar, username, im value and id) as strings passed
 * straight through getters and setters.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * <p/>
 * 经纪人的个人信息
 */
public class AgentInfomationEntity implements ParserEntity, Serializable {
    /**
     * Unlike most entities here, every accessor name matches its field name, so no underscore
     * property names appear.
     */
    private String tel;
    private String avatar;
    private String username;
    private String im;
    private String id;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getIm() {
        return im;
    }

    public String getTel() {
        return tel;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
