/*
 * Holds the home-screen configuration: an ad list that is stored and returned unchanged, plus two
 * menu lists of TypeName code/label pairs. The menu getters rebuild those lists from fixed values
 * on each read instead of returning what was set.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeConfigEntity implements ParserEntity, Serializable{

    private ArrayList<ADEntity> ad;

    private ArrayList<TypeName> item;

    private ArrayList<TypeName> list;

    public ArrayList<ADEntity> getAd() {
        return ad;
    }

    /**
     * Builds a new four-entry list on every call, in the order second_house, gold_agent,
     * new_house, rent_house, and overwrites the item field, so a value given to setItem is lost on
     * the next read.
     */
    public ArrayList<TypeName> getItem() {

        item = new ArrayList<>();


        TypeName sale = new TypeName("second_house", "二手房");
        item.add(sale);

        TypeName goldAgent = new TypeName("gold_agent", "金牌经纪人");
        item.add(goldAgent);

        TypeName newHouse = new TypeName("new_house", "新房");
        item.add(newHouse);


        TypeName rent = new TypeName("rent_house", "租房");
        item.add(rent);


        return item;
    }

    public ArrayList<TypeName> getList() {

        // Like getItem, this rebuilds a fixed three-entry list on each call, so setList has no
        // lasting effect on what callers read.
        list = new ArrayList<>();


        TypeName sale2 = new TypeName("sale_house", "精品二手房");
        list.add(sale2);


        TypeName newHouse = new TypeName("new_house", "特价新房");
        list.add(newHouse);

        list.add(new TypeName("agent", "推荐经纪人"));

        return list;
    }


    /**
     * Only list is printed, and it is null until setList or getList has run.
     */
    @Override
    public String toString() {
        return "HomeConfigEntity{" +
                "list=" + list +
                '}';
    }

    public void setAd(ArrayList<ADEntity> ad) {
        this.ad = ad;
    }

    public void setItem(ArrayList<TypeName> item) {
        this.item = item;
    }

    public void setList(ArrayList<TypeName> list) {
        this.list = list;
    }
}
