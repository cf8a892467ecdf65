/*
 * Holds a user's account, ids, im value, p_version, avatar, gender and name, and can build a
 * UserEntity from them. The fields use the same snake_case names as their accessors.
 */
package com.dalmevio.chow.entity;

import com.dalmevio.chow.im.db.UserEntity;

import java.io.Serializable;

public class UserInfoEntity implements ParserEntity, Serializable {
    private String account;
    /**
     * id and p_version are ints and are 0 until set; uid is a separate string.
     */
    private int id;
    private String im;
    private int p_version;
    private String uid;
    private String user_avatar;
    private String user_gender;
    private String user_name;

    public String getAccount() {
        return account;
    }

    public int getId() {
        return id;
    }

    public String getIm() {
        return im;
    }

    public int getP_version() {
        return p_version;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Builds a new UserEntity on each call from four values: gender, im as target, name as
     * nickname and avatar as img. Account, id, uid and p_version are not copied, and later setter
     * calls on this object do not reach a UserEntity that was already built.
     */
    public UserEntity getUserEntity() {
        UserEntity user = new UserEntity();
        user.setGender(getUser_gender());
        user.setTarget(getIm());
        user.setNickname(getUser_name());
        user.setImg(getUser_avatar());
        return user;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setP_version(int p_version) {
        this.p_version = p_version;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
