/*
 * Pairs a unit price with a deal number, both as strings, exposed under the property names
 * unit_price and deal_num.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class AppConfigDealInfoEntity implements ParserEntity, Serializable {
    private String unitPrice;
    private String dealNum;

    public String getDeal_num() {
        return dealNum;
    }

    public String getUnit_price() {
        return unitPrice;
    }

    public void setDeal_num(String dealNum) {
        this.dealNum = dealNum;
    }

    public void setUnit_price(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
