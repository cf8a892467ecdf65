/*
 * Pairs a name with a list of PoiEntity items; the list is stored by reference, so changes the
 * caller makes to it later show through getInfos.
 */
package com.dalmevio.chow.entity.map;

import java.io.Serializable;
import java.util.List;

/**
 * <p/>
 * 类描述: 地图信息实体类
 * <p/>
 */
public class NearbyEntity implements Serializable {
    private String name;
    private java.util.List<PoiEntity> infos;

    public NearbyEntity(String name, List<PoiEntity> infos) {
        this.name = name;
        this.infos = infos;
    }

    public java.util.List<PoiEntity> getInfos() {
        return infos;
    }

    public String getName() {
        return name;
    }

    public void setInfos(java.util.List<PoiEntity> infos) {
        this.infos = infos;
    }

    public void setName(String name) {
        this.name = name;
    }

}
