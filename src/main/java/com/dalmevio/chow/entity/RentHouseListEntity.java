/*
 * Describes one row of the rental house list, adding the unit, floor and rent-price fields to
 * BaseHouseListEntity. createFamilyEntity copies the row into a FamilyEntity, turning string
 * counts into numbers. equals identifies rows by id, and getPrice formats the rent price for
 * display.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.FormatUtil;

/**
 * 租房列表项内容实体
 */
public class RentHouseListEntity extends BaseHouseListEntity {

    private int community_id;
    private int unit_id;
    private String floor_code;  //楼层
    private String floor_alias;
    private String rent_price;
    private int is_new;  //是否新上房（需要响应数据确认）
    private int if_deleted; //是否已删除（需要响应数据确认）

    /**
     * Builds a new FamilyEntity each call. The name comes from the community, and the price is the
     * raw rent_price string, not the formatted getPrice text.
     */
    public FamilyEntity createFamilyEntity() {
        FamilyEntity entity = new FamilyEntity();
        entity.setId(this.getId());
        entity.setName(this.getCommunity());
        // A null count becomes 0, but any other non-numeric text, including an empty string, makes
        // Integer.parseInt throw NumberFormatException. The same holds for the hall, washroom and
        // balcony counts.
        entity.setRoom_count(this.getRoom() == null ? 0 : Integer.parseInt(this.getRoom()));
        entity.setHall_count(this.getLiving_room()== null ? 0: Integer.parseInt(this.getLiving_room()));
        entity.setWashroom_count(this.getWashroom()== null? 0: Integer.parseInt(this.getWashroom()));
        entity.setBalcony_count(this.getBalconies()== null? 0: Integer.parseInt(this.getBalconies()));
        entity.setTowards(this.getDirection());
        // Area goes through Double.parseDouble, so a decimal such as "89.5" is kept as 89.5. A
        // null area becomes 0.
        entity.setArea(this.getArea() == null ? 0 : Double.parseDouble(this.getArea()));
        entity.setPhoto_url(this.getCover_image_url());
        entity.setPrice(this.getRent_price());
        return entity;
    }

    /**
     * 按id判断是否相等
     */
    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (obj != null) {
            // The check requires exactly the same runtime class, so a subclass instance with the
            // same id is not equal to this one.
            if (obj.getClass() == this.getClass()) {
                final RentHouseListEntity entity = (RentHouseListEntity) obj;
                // Two rows whose ids are both null are never equal, and a row is not even equal to
                // itself when its id is null.
                if (this.getId() != null && entity.getId() != null) {
                    if (this.getId().equals(entity.getId())) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public int getCommunity_id() {
        return this.community_id;
    }

    public String getFloor_alias() {
        return this.floor_alias;
    }

    public String getFloor_code() {
        return this.floor_code;
    }

    public int getIf_deleted() {
        return this.if_deleted;
    }

    public int getIs_new() {
        return this.is_new;
    }

    /**
     * 获取价格显示文案（去掉小数点后面的数值）
     */
    @Override
    public String getPrice(final Context cxt) {
        // With a null rent price the result is an empty string. Otherwise the value FormatUtil
        // produces from rent_price is followed by the per-month yuan unit string.
        return this.getRent_price() != null ? FormatUtil.getNoDecimalString(this.getRent_price()).concat(
                cxt.getString(R.string.price_yuan_every_month_unit)) : "";
    }

    public String getRent_price() {
        return this.rent_price;
    }

    public int getUnit_id() {
        return this.unit_id;
    }

    public void setCommunity_id(final int community_id) {
        this.community_id = community_id;
    }

    public void setFloor_alias(final String floor_alias) {
        this.floor_alias = floor_alias;
    }

    public void setFloor_code(final String floor_code) {
        this.floor_code = floor_code;
    }

    public void setIf_deleted(final int if_deleted) {
        this.if_deleted = if_deleted;
    }

    public void setIs_new(final int is_new) {
        this.is_new = is_new;
    }

    public void setRent_price(final String rent_price) {
        this.rent_price = rent_price;
    }

    public void setUnit_id(final int unit_id) {
        this.unit_id = unit_id;
    }
}
