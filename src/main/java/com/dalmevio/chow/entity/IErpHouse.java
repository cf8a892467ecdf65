/*
 * Contract for a house item that exposes display text, int state flags, and price and difference
 * strings built with a Context.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

public interface IErpHouse {

    String getTitle();

    String getId();

    String getPlaceInfo();

    String getHouseInfo();

    int isSale();

    int isNew();

    int isValid();

    int isFavorite();

    String getPhotoUrl();

    String getDiff(Context context);

    String getPrice(Context context);

}
