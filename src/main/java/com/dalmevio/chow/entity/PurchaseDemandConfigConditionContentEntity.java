/*
 * A single selectable option made of a title string and a value string, both stored and returned
 * exactly as given.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class PurchaseDemandConfigConditionContentEntity implements ParserEntity,Serializable{

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
