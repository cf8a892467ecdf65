/*
 * Contract for a house list row: id, place, direction, decoration, layout, cover image and names.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

public interface IHouseList {

    String getId();                     //获取id


    String getPlaceInfo();              //获取地点

    String getDirection();              //获取朝向

    String getDecoration();             //获取装修信息

    String getHouseInfo();              //获取房型2室2厅1卫 60m2

    /**
     * The only member that takes a Context.
     */
    String getPrice(Context context);

    int isFavorite();                   //判断是否为收藏状态


    String getCover_image_url();         //获取房源照片


    String getDistrictName();

    String getCommunity();

    String getCity_name();


}
