/*
 * Holds a parsed filter group made of a query key, a custom-support flag and a list of title/value
 * pairs. Unlike Condition, its selections getter returns the stored list untouched, with no key
 * tagging or removal, and its accessors use snake_case names over a camelCase field.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ConditionEntity implements ParserEntity,Serializable{

    private String query;
    private int supportCustom;
    private ArrayList<SelectionsEntity> selections;

    public String getQuery() {
        return query;
    }

    public ArrayList<SelectionsEntity> getSelections() {
        return selections;
    }

    public int getSupport_custom() {
        return supportCustom;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSelections(ArrayList<SelectionsEntity> selections) {
        this.selections = selections;
    }

    public void setSupport_custom(int support_custom) {
        this.supportCustom = support_custom;
    }
}
