package com.dalmevio.chow.im.db;

import com.dalmevio.chow.orm.SugarRecord;

/**
 * One conversation per target and me pair, holding the latest message text and an unread counter.
 */
public class EALLConversationEntity extends SugarRecord<EALLConversationEntity> {

    private UserEntity user;
    private String target;
    private String me;
    private String msg;
    private String date;
    private int status;
    private int count;

    public EALLConversationEntity() {
    }

    public EALLConversationEntity(String target, String me, String date, String msg, int status, int count) {

        this.target = target;
        this.me = me;
        this.date = date;
        this.msg = msg;
        this.status = status;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public String getMe() {
        return me;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /**
     * Each non-clearing update adds one to the stored count, so it should be called once per
     * incoming message. Message, date and status are replaced by the incoming values.
     */
    public EALLConversationEntity update(EALLConversationEntity entity, boolean clearAll) {
        this.setCount(clearAll ? 0 : this.getCount() + 1);
        this.setMsg(entity.getMsg());
        this.setDate(entity.getDate());
        this.setStatus(entity.getStatus());
        return this;
    }

}
