package com.dalmevio.chow.im.db;

import android.text.TextUtils;

import com.dalmevio.chow.orm.SugarRecord;

/**
 * Stores an event id with begin and end times as strings.
 */
public class EventEntity extends SugarRecord<EventEntity> {
    String eventid;
    String eventbegintime;
    String eventendtime;

    public EventEntity() {
    }

    public EventEntity (final String eventid, final String eventbegintime, final String eventendtime){
        this.eventid=eventid;
        this.eventbegintime=eventbegintime;
        this.eventendtime=eventendtime;
    }
    public String getEventbegintime() {
        return eventbegintime;
    }

    public String getEventendtime() {
        return eventendtime;
    }

    public String getEventid() {
        return eventid;

    }

    public void setEventbegintime(final String eventbegintime) {
        this.eventbegintime = eventbegintime;
    }

    public void setEventendtime(final String eventendtime) {
        this.eventendtime = eventendtime;
    }

    public void setEventid(final String eventid) {
        this.eventid = eventid;
    }


    /**
     * An inner, non-static class, so each builder is tied to an EventEntity instance.
     */
    public class EventEntityBuilder {
        String eventid;
        String eventbegintime;
        String eventendtime;

        EventEntityBuilder() {

        }

        EventEntityBuilder(final String eventid, final String eventbegintime, final String eventendtime) {
            this.eventid = eventid;
            this.eventbegintime = eventbegintime;
            this.eventendtime = eventendtime;
        }

        public String getEventbegintime() {
            return eventbegintime;
        }

        public String getEventendtime() {
            return eventendtime;
        }

        public String getEventid() {
            return eventid;
        }

        public void setEventbegintime(final String eventbegintime) {
            this.eventbegintime = eventbegintime;
        }

        public void setEventendtime(final String eventendtime) {
            this.eventendtime = eventendtime;
        }

        public void setEventid(final String eventid) {
            this.eventid = eventid;

        }
    }

    /**
     * The returned builder is populated from the fields, with an empty or null end time turned
     * into "".
     */
    public EventEntityBuilder toEventEntityBuilder() {
        final EventEntityBuilder builder = new EventEntityBuilder();
        builder.setEventid(getEventid());
        builder.setEventbegintime(getEventbegintime());
        builder.setEventendtime(TextUtils.isEmpty(getEventendtime()) ? "" : getEventendtime());
        return builder;
    }
}
