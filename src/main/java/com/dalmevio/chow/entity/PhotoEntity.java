/*
 * Describes one photo by type, with an origin string and a thumb string, each stored and returned
 * unchanged; nothing links the thumb to the origin.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class PhotoEntity implements ParserEntity,Serializable{

    private String origin;
    private String thumb;
    private String type;

    public String getOrigin() {
        return origin;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType() {
        return type;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setType(String type) {
        this.type = type;
    }
}
