/*
 * Wraps a list of NewMapOverlay markers together with a type string. setData keeps the given list
 * reference itself, so later changes to that list show through getData.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class NewMapOverlayEntity implements ParserEntity,Serializable{

    private List<NewMapOverlay> data;
    private String type;

    public List<NewMapOverlay> getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(List<NewMapOverlay> data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
