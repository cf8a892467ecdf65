/*
 * Groups a deal's detail, one similar deal row, its room images and a similar-house count string
 * into one Serializable object with plain accessors.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class DealHouseDetailEntity implements ParserEntity, Serializable {

    DealDetailEntity deal;

    DealHouseListEntity similarHouse;

    List<RoomImageEntity> roomImage;

    private String similarHouseNum;

    public void setDeal(DealDetailEntity deal) {
        this.deal = deal;
    }

    public DealDetailEntity getDeal() {
        return this.deal;
    }

    /**
     * The accessors for similarHouse and similarHouseNum use the names similar_house and
     * similar_house_num, so renaming a field does not rename its accessor.
     */
    public void setSimilar_house(DealHouseListEntity similarHouse) {
        this.similarHouse = similarHouse;
    }

    public DealHouseListEntity getSimilar_house() {
        return this.similarHouse;
    }

    public void setRoomImage(List<RoomImageEntity> roomImage) {
        this.roomImage = roomImage;
    }

    public List<RoomImageEntity> getRoomImage() {
        return this.roomImage;
    }

    public void setSimilar_house_num(String similar_house_num) {
        this.similarHouseNum = similar_house_num;
    }

    public String getSimilar_house_num() {
        return this.similarHouseNum;
    }
}
