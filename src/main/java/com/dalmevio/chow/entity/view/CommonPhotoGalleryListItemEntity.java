/*
 * A shared read-only view, all values as strings, that different item types implement so that one
 * gallery list can show them.
 */
package com.dalmevio.chow.entity.view;

public interface CommonPhotoGalleryListItemEntity {
    public String getUid();

    public String getPhotoUrl();

    public String getHouseType();

    public String getPrice();
}
