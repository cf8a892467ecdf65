/*
 * Holds one new-housing project record as a plain bean. It has about fifty private fields, and
 * each getter and setter returns or stores its value unchanged, with no checks or conversion. Most
 * values, including prices, areas, ratios and counts, are kept as strings. The two timestamps are
 * long, and deleted, focused, order and region_id are int. Identity rests on the Id field alone,
 * which both equals and hashCode read, so two instances with the same Id compare equal whatever
 * else they hold.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * The class is Serializable but declares no serialVersionUID, so Java derives one from the class's
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change will no longer deserialize.
 */
public class NewHouseEntity implements ParserEntity,Serializable{
    /**
     * This is the only capitalised field. setId writes it, and getId, equals and hashCode read it,
     * so renaming it means changing all four.
     */
    private String Id;
    private String activity;
    private String address;
    /**
     * Prices, areas and counts are kept as text. Callers that sort or calculate with them must
     * parse them first, and a null or non-numeric value passes through untouched.
     */
    private String average_price;
    private String building_area;
    private String building_type;
    private String check_in_time;
    private String city;
    /**
     * city_id and district_id are strings but region_id is an int, so a missing region id reads as
     * 0 rather than null.
     */
    private String city_id;
    private String close_time;
    private String community;
    /**
     * create_time and update_time are primitive longs, so an unset time reads as 0; this class
     * does not fix their unit.
     */
    private long create_time;
    private String decoration;
    /**
     * deleted, focused and order are ints that read as 0 when never set; this class gives no
     * meaning to particular values.
     */
    private int deleted;
    private String developer;
    private String discount;
    private String district;
    private String district_id;
    private String electricity;
    private String floor_area;
    private int focused;
    private String green_ratio;
    private String cooperative_planning;
    private String heating;
    /**
     * cover_image_url and cover_photo are separate fields with their own accessors, and nothing
     * keeps them in step.
     */
    private String cover_image_url;
    private String cover_photo;
    private int order;
    private String name;
    private String open_time;
    private String parking_count;
    private String phone;
    private String photo_count;
    private String plot_ratio;
    private String project_introduce;
    private String project_name;
    private String region;
    private int region_id;
    private String project_no;
    private String property_company;
    private String property_fee;
    private String selling_point;
    private String unit_pay;
    private long update_time;
    private String users_count;
    private String water;
    private String water_electricity;
    private String property_limit;
    private String property_type;
    private String purpose;
    private String scene_discount;




    /**
     * Returns true only when o is exactly this class and both Ids are non-null and equal as
     * strings; every other field is ignored. Because it uses getClass, a subclass instance never
     * matches. A null o, or a null Id on either side, gives false. Example: two instances with Id
     * "7" but different names are equal, while two instances with null Ids are not. isExist starts
     * false and becomes true only on the matching branch.
     */
    @Override
    public boolean equals(Object o) {
        boolean isExist = false;
        if (o != null) {
            if (getClass() != o.getClass()) {
                return false;
            }
        } else {
            isExist = false;
            return isExist;
        }
        NewHouseEntity other = (NewHouseEntity) o;
        if (this.getId() != null && other.getId() != null) {
            if (getId().equals(other.getId())) {
                isExist = true;
            }
        }
        return isExist;
    }

    /**
     * Hashes Id alone so that it agrees with equals: instances that are equal by Id get the same
     * String hash, and a null Id gives 0. If Id changes while the instance is in a HashSet or is a
     * HashMap key, the instance sits in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Id == null ? 0 : Id.hashCode();
    }

    public String getActivity() {
        return activity;
    }

    public String getAddress() {
        return address;
    }

    public String getAverage_price() {
        return average_price;
    }

    public String getBuilding_area() {
        return building_area;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public String getCity() {
        return city;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getCommunity() {
        return community;
    }

    public String getCooperative_planning() {
        return cooperative_planning;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDecoration() {
        return decoration;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getFloor_area() {
        return floor_area;
    }

    public int getFocused() {
        return focused;
    }

    public String getGreen_ratio() {
        return green_ratio;
    }

    public String getHeating() {
        return heating;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public int getOrder() {
        return order;
    }

    public String getParking_count() {
        return parking_count;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto_count() {
        return photo_count;
    }

    public String getPlot_ratio() {
        return plot_ratio;
    }

    public String getProject_introduce() {
        return project_introduce;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProject_no() {
        return project_no;
    }

    public String getProperty_company() {
        return property_company;
    }

    public String getProperty_fee() {
        return property_fee;
    }

    public String getProperty_limit() {
        return property_limit;
    }

    public String getProperty_type() {
        return property_type;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRegion() {
        return region;
    }

    public int getRegion_id() {
        return region_id;
    }

    public String getScene_discount() {
        return scene_discount;
    }

    public String getSelling_point() {
        return selling_point;
    }

    public String getUnit_pay() {
        return unit_pay;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getUsers_count() {
        return users_count;
    }

    public String getWater() {
        return water;
    }

    public String getWater_electricity() {
        return water_electricity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public void setBuilding_area(String building_area) {
        this.building_area = building_area;
    }

    public void setBuilding_type(String building_type) {
        this.building_type = building_type;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCooperative_planning(String cooperative_planning) {
        this.cooperative_planning = cooperative_planning;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public void setFloor_area(String floor_area) {
        this.floor_area = floor_area;
    }

    public void setFocused(int focused) {
        this.focused = focused;
    }

    public void setGreen_ratio(String green_ratio) {
        this.green_ratio = green_ratio;
    }

    public void setHeating(String heating) {
        this.heating = heating;
    }

    /**
     * Writes the capitalised Id field. Since equals and hashCode depend on it, set it before the
     * instance goes into a hash-based collection.
     */
    public void setId(String id) {
        this.Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParking_count(String parking_count) {
        this.parking_count = parking_count;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto_count(String photo_count) {
        this.photo_count = photo_count;
    }

    public void setPlot_ratio(String plot_ratio) {
        this.plot_ratio = plot_ratio;
    }

    public void setProject_introduce(String project_introduce) {
        this.project_introduce = project_introduce;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public void setProperty_company(String property_company) {
        this.property_company = property_company;
    }

    public void setProperty_fee(String property_fee) {
        this.property_fee = property_fee;
    }

    public void setProperty_limit(String property_limit) {
        this.property_limit = property_limit;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public void setScene_discount(String scene_discount) {
        this.scene_discount = scene_discount;
    }

    public void setSelling_point(String selling_point) {
        this.selling_point = selling_point;
    }

    public void setUnit_pay(String unit_pay) {
        this.unit_pay = unit_pay;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUsers_count(String users_count) {
        this.users_count = users_count;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public void setWater_electricity(String water_electricity) {
        this.water_electricity = water_electricity;
    }
}
