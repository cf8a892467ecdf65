/*
 * Groups the eleven filter conditions a listing screen can offer, ranging from room counts to sale
 * and rental price, each as a Condition. The accessors use snake_case names over camelCase fields.
 * Getters return the stored Condition itself, so reading its selections through
 * Condition.getSelections changes the list held here as well. toString covers only the property
 * type.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.ParserEntity;

import java.io.Serializable;

public class ConditionsEntity implements ParserEntity, Serializable {

    /**
     * Each of these fields stays null until its setter runs, so a caller must check for null
     * before reading a condition's selections.
     */
    private Condition livingRoom;
    private Condition averagePrice;
    private Condition buildingArea;
    private Condition roomCount;
    private Condition washroomCount;
    private Condition propertyType;
    private Condition towards;
    private Condition propertyLimit;
    private Condition decoration;
    private Condition salePrice;
    private Condition rentalPrice;

    /**
     * Returns the held Condition rather than a copy, so changes made to it are seen by everyone
     * holding this entity.
     */
    public Condition getAverage_price() {
        return averagePrice;
    }

    public Condition getBuilding_area() {
        return buildingArea;
    }

    public Condition getDecoration() {
        return decoration;
    }

    public Condition getLiving_room() {
        return livingRoom;
    }

    public Condition getProperty_limit() {
        return propertyLimit;
    }

    public Condition getProperty_type() {
        return propertyType;
    }

    public Condition getRental_price() {
        return rentalPrice;
    }

    public Condition getRoom_count() {
        return roomCount;
    }

    public Condition getSale_price() {
        return salePrice;
    }

    public Condition getTowards() {
        return towards;
    }

    public Condition getWashroom_count() {
        return washroomCount;
    }

    public void setAverage_price(Condition averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setBuilding_area(Condition buildingArea) {
        this.buildingArea = buildingArea;
    }

    public void setDecoration(Condition decoration) {
        this.decoration = decoration;
    }

    public void setLiving_room(Condition livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setProperty_limit(Condition propertyLimit) {
        this.propertyLimit = propertyLimit;
    }

    public void setProperty_type(Condition propertyType) {
        this.propertyType = propertyType;
    }

    public void setRental_price(Condition rentalPrice) {
        this.rentalPrice = rentalPrice;
    }

    public void setRoom_count(Condition roomCount) {
        this.roomCount = roomCount;
    }

    public void setSale_price(Condition salePrice) {
        this.salePrice = salePrice;
    }

    public void setTowards(Condition towards) {
        this.towards = towards;
    }

    public void setWashroom_count(Condition washroomCount) {
        this.washroomCount = washroomCount;
    }

    /**
     * Prints the property type selections twice. It prints "null" if propertyType is null, and calling
     * getSelections here removes custom entries from that list as a side effect.
     */
    @Override
    public String toString() {
        if (propertyType == null) {
            return "null";
        }
        // Both calls read the same list; the first one already removed any custom entries, so the
        // second prints the same contents.
        return propertyType.getSelections().toString() + "  -- " + propertyType.getSelections().toString();
    }
}
