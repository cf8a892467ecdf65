/*
 * Groups a list of photo URL strings under one type. The list is stored by reference, so changes
 * made to it after setPhoto_url show in getPhoto_url.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoNewEntity implements ParserEntity,Serializable{

    private ArrayList<String> photo_url;
    private String type;

    public ArrayList<String> getPhoto_url() {
        return photo_url;
    }

    public String getType() {
        return type;
    }

    public void setPhoto_url(ArrayList<String> photo_url) {
        this.photo_url = photo_url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
