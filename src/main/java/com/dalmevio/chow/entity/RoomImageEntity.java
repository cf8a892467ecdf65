/*
 * Describes one photo of a room with a type label, a full-size URL and a thumbnail URL. It
 * implements Serializable only, and each accessor just reads or writes one field.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class RoomImageEntity implements Serializable {

    /** 图片类型（如：厨房，室内，卫生间等） */
    private String image_type;

    /** 缩略图地址 */
    private String small_url;

    /** URL地址 */
    private String url;

    public String getImage_type() {
        return this.image_type;
    }

    /**
     * The thumbnail and full-size addresses are stored separately, so one may be set while the
     * other is null.
     */
    public String getSmall_url() {
        return this.small_url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setImage_type(final String image_type) {
        this.image_type = image_type;
    }

    public void setSmall_url(final String small_url) {
        this.small_url = small_url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

}
