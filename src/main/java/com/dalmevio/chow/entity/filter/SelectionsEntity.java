/*
 * Title and value pair with no key, held in ConditionEntity's selection list.
 */
package com.dalmevio.chow.entity.filter;

import java.io.Serializable;

public class SelectionsEntity implements Serializable{

    private String title;
    private String value;

    public SelectionsEntity() {
    }

    public SelectionsEntity(String title, String value) {
        this.title = title;
        this.value = value;
    }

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

    /**
     * Returns only the title, or null when it is unset, so printing a list of these shows the
     * titles alone.
     */
    @Override
    public String toString() {
        return title;
    }
}
