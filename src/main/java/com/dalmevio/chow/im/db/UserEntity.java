package com.dalmevio.chow.im.db;

import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.orm.SugarRecord;
import com.dalmevio.chow.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

public class UserEntity extends SugarRecord<UserEntity> implements Serializable,
        Comparable<UserEntity> {

    private String company = "";
    private String target = "";
    private String nickname = "未知用户";
    private String user_tel = "";
    private String host;
    private String gender = "M";
    private int isblocked = 1;
    private String img = "";
    private int authorized = 0;
    private String department = "未知部门";

    @Ignore
    private int cross = 0;
    @Ignore
    private int delTag = -1;


    public UserEntity() {
    }

    public UserEntity(String target, String nickname, String company, String img, int isblocked, int authorized) {
        this.target = target;
        this.nickname = nickname;

        this.company = company;
        this.img = img;
        this.isblocked = isblocked;
        this.authorized = authorized;
    }

    /**
     * Orders by target and throws if this target is null.
     */
    @Override
    public int compareTo(UserEntity userEntity) {
        return this.target.compareTo(userEntity.getTarget());
    }

    /**
     * Matches on target alone, treating two null targets as equal. hashCode is overridden to
     * match.
     */
    @Override
    public boolean equals(Object o) {
        boolean eq = false;
        if (o != null) {
            if (o == this) {
                eq = true;
            }
            if (o instanceof UserEntity) {
                UserEntity anotherUser = (UserEntity) o;
                if (anotherUser.getTarget() == null ? this.getTarget() == null
                        : anotherUser.getTarget().equals(this.getTarget())) {
                    eq = true;
                }
            }
        }

        return eq;
    }

    @Override
    public int hashCode() {
        return target == null ? 0 : target.hashCode();
    }

    public int getAuthorized() {
        return authorized;
    }


    public String getCompany() {
        return company;
    }

    public int getCross() {
        return cross;
    }

    public int getDelTag() {
        return delTag;
    }

    public String getDepartment() {
        return department;
    }

    public String getGender() {
        return gender;
    }

    public String getHost() {
        return host;
    }

    public String getImg() {
        return img;
    }

    public int getIsblocked() {
        return isblocked;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTarget() {
        return target;
    }

    public String getUser_tel() {
        return user_tel;
    }

    /**
     * On an existing target, only the image and nickname are copied and saved; other fields are
     * left unchanged.
     */
    public void saveOrUpdate() {
        List<UserEntity> users = UserEntity.find(UserEntity.class, "target=?", this.getTarget());
        if (users == null || users.size() == 0) {
            this.save();
        } else {
            UserEntity user = users.get(0);
            user.setImg(this.getImg());
            user.setNickname(this.getNickname());
            user.save();
        }
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }


    public void setCompany(String company) {
        this.company = company;
    }

    public void setCross(int cross) {
        this.cross = cross;
    }

    public void setDelTag(int delTag) {
        this.delTag = delTag;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsblocked(int isblocked) {
        this.isblocked = isblocked;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTarget(String target) {
        this.target = target;
    }


    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Copies profile fields but not target, gender or phone. The caller must save.
     */
    public UserEntity update(UserEntity entity) {

        this.setCompany(entity.getCompany());
        this.setNickname(entity.getNickname());
        this.setDepartment(entity.getDepartment());
        this.setImg(entity.getImg());
        this.setIsblocked(entity.getIsblocked());
        this.setAuthorized(entity.getAuthorized());
        this.setHost(entity.getHost());
        return this;
    }

    /**
     * The id is converted with string concatenation, so an unsaved entity gives "null".
     */
    public AgentBase warpAgent() {
        AgentBase base = new AgentBase();
        base.setAuthorized(getAuthorized());
        base.setId(getId() + "");
        base.setUid(getTarget());
        base.setUser_avatar(getImg());
        base.setUser_name(getNickname());
        return base;
    }

}
