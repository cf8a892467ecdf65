/*
 * Holds one price-list entry as four strings: create time, direction, current price and old price.
 * Nothing derives direction by comparing price with price_old; each value is only stored and
 * returned as given. The price fields must be parsed before any arithmetic.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class PriceListEntity implements ParserEntity,Serializable{


    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public String getDirection() {
        return direction;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_old() {
        return price_old;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_old(String price_old) {
        this.price_old = price_old;
    }

    private String direction;
    private String price;
    private String price_old;



}
