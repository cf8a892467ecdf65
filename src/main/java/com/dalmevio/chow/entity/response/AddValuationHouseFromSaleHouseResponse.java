/*
 * Holds a uid and an exists flag read from a response; if exists is never set it reads false.
 */
package com.dalmevio.chow.entity.response;

import com.dalmevio.chow.entity.ParserEntity;

/**
 * <p/>
 * 类描述：已出售房源添加评估成功后接收的返回信息
 * <p/>
 */
public class AddValuationHouseFromSaleHouseResponse implements ParserEntity {

    /**
     * 房源管理ID
     */
    private String uid;
    /**
     * 是否已添加评估,true(已添加)|false(未添加)
     */
    private boolean exists;

    public String getUid() {
        return uid;
    }

    public boolean isExists() {
        return exists;
    }


    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
