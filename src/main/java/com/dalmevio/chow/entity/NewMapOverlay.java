/*
 * Carries one map marker: an id, a name, latitude and longitude, and a house count, all kept as
 * strings and passed through getters and setters unchanged.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class NewMapOverlay implements ParserEntity,Serializable{
   /**
    * house_count is text, not a number, so callers must parse it before any arithmetic. It is
    * declared apart from the other fields but behaves the same way.
    */
   private String house_count;

    public String getHouse_count() {
        return house_count;
    }

    public void setHouse_count(String house_count) {
        this.house_count = house_count;
    }

    private String id;

    private String latitude;
    private String longitude;
    private String name;

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }
}
