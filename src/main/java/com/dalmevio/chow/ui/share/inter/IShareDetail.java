/*
 * Source data for a share, where each getter returns one text fragment. MessageShareImpl and
 * QQShareImpl concatenate these fragments in fixed orders to build titles and bodies, adding no
 * separators between them, so any spacing must come from the fragments themselves. getImgUrl and
 * getUrl supply the image and the link that QQShareImpl attaches.
 */
package com.dalmevio.chow.ui.share.inter;

import android.content.Context;

public interface IShareDetail {
    public   String getUniqueHouseInfo(Context context) ;
    public String getFiveYearsInfo(Context context) ;
    public  String getDecorationInfo(Context context) ;
    public  String getTowardsInfo(Context context) ;
    public  String getCarportCountInfo(Context context) ;
    public  String getBuildingAreaInfo(Context context) ;
    public  String getRomeInfo(Context context) ;
    public  String getCommunityInfo(Context context);
    public  String getBuildingInfo(Context context);
    public   String  getAutoValuationPrice(Context context);
    public   String  getValuationPrice(Context context);
    public  boolean  isAutoPrice();
    public  String getUrl(Context context);
    public  String getImgUrl();
}
