/*
 * Holds the pieces of one sale-house detail as separate objects: community info, a description,
 * house data, a modify object, and three lists for follow visits, prices and room images. Each
 * field is read and written only through a plain getter and setter with no checks or copies, so
 * callers share the stored references, and any field left unset stays null.
 */
package com.dalmevio.chow.entity;

import java.util.List;

public class SaleHouseDetailEntity implements ParserEntity {
    CommunityInfoEntity communityInfo;
    DescriptionEntity description;
    List<FollowVisitEntity> followVisits;
    DetailHouseEntity house;
    MyHouseModifyEntity modify;
    List<PriceListEntity> priceList;
    List<RoomImageEntity> roomImages;

    public CommunityInfoEntity getCommunityInfo() {
        return communityInfo;
    }

    public DescriptionEntity getDescription() {
        return description;
    }

    /**
     * The accessor names are singular (FollowVisit, RoomImage) while the fields hold whole lists,
     * so bean-style tools would see followVisit and roomImage properties.
     */
    public List<FollowVisitEntity> getFollowVisit() {
        return followVisits;
    }

    public DetailHouseEntity getHouse() {
        return house;
    }

    public MyHouseModifyEntity getModify() {
        return modify;
    }

    public List<PriceListEntity> getPriceList() {
        return priceList;
    }

    public List<RoomImageEntity> getRoomImage() {
        return roomImages;
    }

    public void setCommunityInfo(CommunityInfoEntity communityInfo) {
        this.communityInfo = communityInfo;
    }

    public void setDescription(DescriptionEntity description) {
        this.description = description;
    }

    public void setFollowVisit(List<FollowVisitEntity> followVisits) {
        this.followVisits = followVisits;
    }

    public void setHouse(DetailHouseEntity house) {
        this.house = house;
    }

    public void setModify(MyHouseModifyEntity modify) {
        this.modify = modify;
    }

    public void setPriceList(List<PriceListEntity> priceList) {
        this.priceList = priceList;
    }

    public void setRoomImage(List<RoomImageEntity> roomImages) {
        this.roomImages = roomImages;
    }

}
