/*
 * Holds one region as a string id and a display name, each read and written through plain
 * accessors, and is marked for the parser and for Java serialization.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.ParserEntity;

import java.io.Serializable;

public class BizAreaEntity implements ParserEntity,Serializable {

    private String region_id;
    private String region;

    public String getRegion() {
        return region;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }
}
