/*
 * Describes one condition as a query string, a list of title and value options, and an int
 * support_custom that reads as 0 when never set. The selections list is kept by reference, so
 * outside changes show through, and a null list stays null rather than becoming empty.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class PurchaseDemandConfigConditionEntity implements ParserEntity,Serializable{

    private String query;

    public String getQuery() {
        return query;
    }

    public List<PurchaseDemandConfigConditionContentEntity> getSelections() {
        return selections;
    }

    public int getSupport_custom() {
        return support_custom;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSelections(List<PurchaseDemandConfigConditionContentEntity> selections) {
        this.selections = selections;
    }

    public void setSupport_custom(int support_custom) {
        this.support_custom = support_custom;
    }

    private List<PurchaseDemandConfigConditionContentEntity> selections;

    private int support_custom;


}
