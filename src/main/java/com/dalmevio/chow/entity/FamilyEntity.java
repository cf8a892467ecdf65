/*
 * Stores one record of area, room, hall, washroom and balcony counts, orientation, price and photo
 * data through plain get/set pairs, with no logic. The types are mixed: counts and newHouseId are
 * ints and area is a double, while id, price and photoCount are Strings. Callers must therefore
 * convert the String values before doing arithmetic with them. The accessors use underscore names,
 * such as getRoom_count, over camelCase fields.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class FamilyEntity implements ParserEntity, Serializable {
    private String id;
    private String name;
    private double area;
    private int roomCount;
    private int hallCount;
    private int washroomCount;
    private int balconyCount;
    private String towards;
    private String price;
    /**
     * An int, unlike the String id above, so the two identifiers cannot be compared without
     * conversion.
     */
    private int newHouseId;
    /**
     * Held as a String, although the counts above are ints.
     */
    private String photoCount;
    /**
     * An int flag rather than a boolean; nothing here interprets its values.
     */
    private int deleted;
    /**
     * Both timestamps are longs with no unit fixed by this class, and they stay 0 until set.
     */
    private long createTime;
    private long updateTime;
    private String photoUrl;

    public double getArea() {
        return area;
    }

    public int getBalcony_count() {
        return balconyCount;
    }

    public long getCreate_time() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getHall_count() {
        return hallCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNew_house_id() {
        return newHouseId;
    }

    public String getPhoto_count() {
        return photoCount;
    }

    public String getPhoto_url() {
        return photoUrl;
    }

    public String getPrice() {
        return price;
    }

    public int getRoom_count() {
        return roomCount;
    }

    public String getTowards() {
        return towards;
    }

    public long getUpdate_time() {
        return updateTime;
    }

    public int getWashroom_count() {
        return washroomCount;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setBalcony_count(int balcony_count) {
        this.balconyCount = balcony_count;
    }

    public void setCreate_time(long create_time) {
        this.createTime = create_time;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setHall_count(int hall_count) {
        this.hallCount = hall_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_house_id(int new_house_id) {
        this.newHouseId = new_house_id;
    }

    public void setPhoto_count(String photo_count) {
        this.photoCount = photo_count;
    }

    public void setPhoto_url(String photo_url) {
        this.photoUrl = photo_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoom_count(int room_count) {
        this.roomCount = room_count;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public void setUpdate_time(long update_time) {
        this.updateTime = update_time;
    }

    public void setWashroom_count(int washroom_count) {
        this.washroomCount = washroom_count;
    }
}
