/*
 * Carries a community's id, name and coordinates, all as strings, plus a list of ExtraEntity
 * items, through plain getters and setters with no checks.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class CommunityInfoEntity implements Serializable {

    private String community_id;
    private String community_name;
    private String latitude;
    private String longitude;
    /**
     * Package-private rather than private, so other classes in com.dalmevio.chow.entity can reach
     * extra without the accessors; it is null until set.
     */
    List<ExtraEntity> extra;

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public List<ExtraEntity> getExtra() {
        return extra;
    }

    public void setExtra(List<ExtraEntity> extra) {
        this.extra = extra;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
