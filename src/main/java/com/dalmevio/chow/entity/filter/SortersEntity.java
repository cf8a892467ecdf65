/*
 * Holds the parsed sort options, with one list for each listing kind. EFilterList reads the
 * new-house, rent, ERP and deal lists from here to fill each layout's sort column.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.IParserEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class SortersEntity implements IParserEntity,Serializable{
    private ArrayList<SortEntity> houseErp;
    private ArrayList<SortEntity> rent;
    private ArrayList<SortEntity> newHouse;


    private ArrayList<SortEntity> dealHouse;

    /**
     * The underscore-named accessors front camelCase fields. Setters store the given list
     * reference itself, so a later change by the caller shows here, and an unset kind stays null.
     */
    public ArrayList<SortEntity> getDeal_house(){
        return dealHouse;
    }

    public ArrayList<SortEntity> getHouse_erp(){
        return houseErp;
    }

    public ArrayList<SortEntity> getNew_house(){
        return newHouse;
    }

    public ArrayList<SortEntity> getRent(){
        return rent;
    }

    public void setDeal_house(ArrayList<SortEntity> deal_house){
        dealHouse = deal_house;
    }

    public void setHouse_erp(ArrayList<SortEntity> house_erp){
        houseErp = house_erp;
    }

    public void setNew_house(ArrayList<SortEntity> new_house){
        newHouse = new_house;
    }

    public void setRent(ArrayList<SortEntity> rent){
        this.rent = rent;
    }
}
