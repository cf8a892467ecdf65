/*
 * Wraps a list of DemandHouseDetailEntity rows in the field data, stored and returned as given and
 * possibly null.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class DemandHouseDetailListEntity implements ParserEntity, Serializable {

    ArrayList<DemandHouseDetailEntity> data;

    public ArrayList<DemandHouseDetailEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DemandHouseDetailEntity> data) {
        this.data = data;
    }

}
