/*
 * Declares a getter and setter for each stored location field: address text, city, city code,
 * province, district, street, street number, coordinates as strings, and serialized City, District
 * and BizArea objects. Each pair shares one name, which the implementation uses as its preference
 * key.
 */
package com.dalmevio.chow.shareprefrence;

import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.District;

import de.devland.esperandro.SharedPreferenceActions;

public interface LocationSharedPreference extends SharedPreferenceActions {
    public String addrStr();

    public void addrStr(String addrStr);

    public String city();

    public void city(String city);

    public String cityCode();

    public void cityCode(String cityCode);

    /**
     * Two separate City values, city_entity and city_location, are stored independently of each
     * other.
     */
    public City city_entity();

    public void city_entity(City city);

    public City city_location();

    public void city_location(City city);

    public String district();

    public void district(String district);

    public String latitude();

    public void latitude(String latitude);

    public String longitude();

    public void longitude(String longitude);

    public String province();

    public void province(String province);

    public BizArea select_biz_area();

    public void select_biz_area(BizArea selectbizArea);

    public District select_district();

    public void select_district(District selectdistrict);

    public String street();

    public void street(String street);

    public String streetNumber();

    public void streetNumber(String streetNumber);

}
