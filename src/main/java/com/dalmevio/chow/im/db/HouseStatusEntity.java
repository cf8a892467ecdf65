package com.dalmevio.chow.im.db;

import com.dalmevio.chow.orm.SugarRecord;

import java.io.Serializable;

/**
 * Per-uid house display flags, both false by default.
 */
public class HouseStatusEntity extends SugarRecord<HouseStatusEntity> implements
        Serializable {
    public String uid = "";
    public boolean show_bonus = false;
    public boolean jump_number = false;

    public HouseStatusEntity() {
    }

    public HouseStatusEntity(String uid, boolean show, boolean number) {
        this.uid = uid;
        this.show_bonus = show;
        this.jump_number = number;
    }

    public String getUid() {
        return uid;
    }

    public boolean isJump_number() {
        return jump_number;
    }

    public boolean isShow_bonus() {
        return show_bonus;
    }

    public void setJump_number(boolean jump_number) {
        this.jump_number = jump_number;
    }

    public void setShow_bonus(boolean show_bonus) {
        this.show_bonus = show_bonus;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Copies both flags and saves immediately.
     */
    public void update(HouseStatusEntity entity) {

        this.setJump_number(entity.isJump_number());
        this.setShow_bonus(entity.isShow_bonus());
        save();
    }
}
