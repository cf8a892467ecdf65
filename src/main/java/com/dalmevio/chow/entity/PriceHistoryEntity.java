/*
 * Records one price point: a sale price and a price difference as doubles, plus a long timestamp.
 * It implements Serializable but not ParserEntity. The class never calculates the difference
 * itself; it only stores whatever setSale_price_diff receives.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class PriceHistoryEntity implements Serializable {

    private double sale_price;
    private long price_time;

    public long getPrice_time() {
        return price_time;
    }

    public double getSale_price() {
        return sale_price;
    }

    public double getSale_price_diff() {
        return sale_price_diff;
    }

    public void setPrice_time(long price_time) {
        this.price_time = price_time;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public void setSale_price_diff(double sale_price_diff) {
        this.sale_price_diff = sale_price_diff;
    }

    private double sale_price_diff;
}
