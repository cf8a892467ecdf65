package com.dalmevio.chow.im.db;

import com.dalmevio.chow.orm.SugarRecord;

/**
 * One row per IM uid that has logged in on this device; ChowDBManager seeds the welcome message
 * only when the row is first created.
 */
public class LoginedEntity extends SugarRecord<LoginedEntity> {

    String uid;

    public LoginedEntity() {
    }

    public LoginedEntity(String uid) {
        this.uid = uid;
    }
}
