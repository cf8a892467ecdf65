package com.dalmevio.chow.im.db;

import com.dalmevio.chow.orm.SugarRecord;

import java.io.Serializable;

/**
 * One stored chat message. Callers identify rows by target, me and date.
 */
public class EALLChatEntity extends SugarRecord<EALLChatEntity> implements Serializable,
        Comparable<EALLChatEntity> {

    String target;
    String me;
    String date;
    int status;
    int is_read;
    String text;
    int msg_type;
    int length;

    public EALLChatEntity() {
    }

    public EALLChatEntity(String target, String me, String date, String text, int is_read, int status, int msg_type, int length) {
        this.target = target;
        this.me = me;
        this.date = date;
        this.text = text;
        this.is_read = is_read;
        this.status = status;
        this.msg_type = msg_type;
        this.length = length;
    }

    /**
     * Orders by the date string lexically. This matches time order only while the dates are
     * millisecond strings of equal length.
     */
    @Override
    public int compareTo(EALLChatEntity e) {
        return date.compareTo(e.date);
    }

    /**
     * Equality depends only on date. A non-EALLChatEntity argument is never equal, and a message
     * with a null date is equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EALLChatEntity))
            return false;
        String otherDate = ((EALLChatEntity) o).date;
        if (otherDate == null || this.date == null)
            return o == this;
        if (otherDate.compareTo(this.date) == 0)
            return true;

        return false;
    }

    @Override
    public int hashCode() {
        return date == null ? 0 : date.hashCode();
    }

    public String getDate() {
        return date;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getLength() {
        return length;
    }

    public String getMe() {
        return me;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Copies only the read flag and status; the caller must still call save().
     */
    public EALLChatEntity update(EALLChatEntity entity) {
        this.setIs_read(entity.getIs_read());
        this.setStatus(entity.getStatus());
        return this;
    }
}
