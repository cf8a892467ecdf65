/*
 * Carries the details of one house listing as parsed data and turns raw fields into display text.
 * Plain getters and setters hold the values: counts and flags as ints, most other attributes as
 * strings, and times as longs. The Context-taking getters read localized strings from resources
 * and join them with field values, mostly through the private StringBuffer helpers, which skip
 * null or empty pieces. Int flags use 1 for set, and the string flags five_years and unique_house
 * are compared against "1"; a carport count or built year of "0" suppresses its text. It is
 * Serializable, so the nested RepCountEntity, RepTrend and VisitBonusEntity fields must be
 * serializable too when the object is serialized.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.FormatUtil;

import java.io.Serializable;

public class HouseDetailEntity implements ParserEntity,Serializable {

    private  RepCountEntity rpt_count;

    private String id;
    private String uid;
    private String city;
    private String district;
    private String community;
    private String biz_area;
    private String house_type;
    private String building_no;
    private String unit_no;
    private String room_no;
    private String building_area;
    /**
     * The room, hall and washroom counts are ints here and go straight to
     * FormatUtil.getRoomHallString in getRoomHall.
     */
    private int room_count;
    private int hall_count;
    private int washroom_count;
    /**
     * floor and floor_total are strings; getTypeFloorTitle treats a floor that is null, empty or
     * "0" as unknown and shows only the total.
     */
    private String floor;
    private String floor_total;
    /**
     * A value of "0" makes getCarport return null.
     */
    private String carport_count;
    private String decoration;
    private String towards;
    /**
     * A value of "0" makes getBuiltYear return null.
     */
    private String built_year;
    private String five_years;
    private String unique_house;
    private String customer_id;
    private int view_count;
    private int sent_count;
    /**
     * Flag fields in which 1 means set; the Context getters turn 1 into a label and any other
     * value into an empty string or null.
     */
    private int under_loan;
    private int full_paid;
    private int waiting_license;
    private int urgent;
    private String note;
    /**
     * Both times are passed as they are to FormatUtil.convertDateToStringWithoutWeek; an
     * update_time of 0 counts as no update recorded.
     */
    private long create_time;
    private long update_time;
    private String deleted;
    private VisitBonusEntity visit_bonus;

    private RepTrend rpt_trend;

    public RepCountEntity getRpt_count() {
        return rpt_count;
    }

    public void setRpt_count(RepCountEntity rpt_count) {
        this.rpt_count = rpt_count;
    }


    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    /**
     * Returns an empty string, not null, when the flag is not 1, as getUnderLoan does; the
     * five-year, unique, urgent and full-paid getters return null instead, so callers testing for
     * null must handle the two groups differently.
     */
    public String getWaitingLicense(Context context) {
        return waiting_license == 1 ? context.getString(R.string.tv_cb_point_waiting_license) : "";
    }

    public void setWaiting_license(int waiting_license) {
        this.waiting_license = waiting_license;
    }

    public String getUnderLoan(Context context) {
        return under_loan == 1 ? context.getString(R.string.tv_cb_point_under_loan) : "";
    }

    public void setUnder_loan(int under_loan) {
        this.under_loan = under_loan;
    }

    public int getUnder_loan() {
        return under_loan;
    }

    /**
     * five_years is a string flag compared with "1"; null or any other value gives null.
     */
    public String getFiveYears(Context context) {
        return "1".equals(getFive_years()) ? context.getString(R.string.unit_fiveyear) : null;
    }

    public String getUniqueHouse(Context context) {
        return "1".equals(getUnique_house()) ? context.getString(R.string.unit_unique) : null;
    }

    /**
     * A count of "0" gives null; otherwise the carport label is followed directly by the count, so
     * "2" gives the label then 2. A null or empty count passes the "0" test but appends nothing,
     * which gives an empty string.
     */
    public String getCarport(Context context) {
        return !"0".equals(getCarport_count()) ? appendTextWithSuffix(context.getString(R.string.unit_carport), getCarport_count(), null).toString() : null;
    }

    /**
     * The area goes in the prefix slot and the square-metre unit in the text slot, so "89" becomes
     * "89" followed by the unit; a null or empty area leaves the buffer empty and returns "".
     */
    public String getArea(Context context) {
        StringBuffer sb = new StringBuffer();
        appendPrefixedIfNotEmpty(sb, getBuilding_area(), context.getString(R.string.unit_sqmeter_m2));
        return sb.toString();
    }

    /**
     * A year of "0" gives null; otherwise the text is unit_builtyearb, then the year, then
     * unit_builtyeara, so "2005" sits between the two resource strings.
     */
    public String getBuiltYear(Context context) {
        return !"0".equals(getBuilt_year()) ? appendTextWithSuffix(context.getString(R.string.unit_builtyearb), getBuilt_year(), null).append(context.getString(R.string.unit_builtyeara)).toString() : null;
    }

    public VisitBonusEntity getVisit_bonus() {
        return visit_bonus;
    }

    public void setVisit_bonus(VisitBonusEntity visit_bonus) {
        this.visit_bonus = visit_bonus;
    }

    /**
     * Appends str followed directly by text only when text is non-empty, so a label is never
     * written without its value. It creates a buffer when sb is null and returns the buffer it
     * wrote to, which lets callers pass null and chain on the result.
     */
    private StringBuffer appendTextWithSuffix(String str, String text, StringBuffer sb) {
        if (sb == null) {
            sb = new StringBuffer();
        }
        if (null != text && !"".equals(text)) {
            appendIfNotEmpty(sb, str + text);
        }
        return sb;
    }

    /**
     * Base helper for the other two: null and empty strings add nothing, so absent fields leave no
     * trace in the output.
     */
    private StringBuffer appendIfNotEmpty(StringBuffer sb, String str) {
        if (sb == null) {
            sb = new StringBuffer();
        }
        if (null != str && !"".equals(str)) {
            sb.append(str);
        }
        return sb;
    }


    /**
     * Counterpart of appendTextWithSuffix with the test on the leading part: prefix followed by
     * text is appended only when prefix is non-empty.
     */
    private StringBuffer appendPrefixedIfNotEmpty(StringBuffer sb, String prefix, String text) {
        if (sb == null) {
            sb = new StringBuffer();
        }
        if (null != prefix && !"".equals(prefix)) {
            appendIfNotEmpty(sb, prefix + text);
        }
        return sb;
    }


    public RepTrend getRpt_trend() {
        return rpt_trend;
    }

    public void setRpt_trend(RepTrend rpt_trend) {
        this.rpt_trend = rpt_trend;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The Context is not used; the three counts are formatted entirely by FormatUtil.
     */
    public String getRoomHall(Context context) {
        return FormatUtil.getRoomHallString(getRoom_count(), getHall_count(), getWashroom_count());
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getBiz_area() {
        return biz_area;
    }

    public void setBiz_area(String biz_area) {
        this.biz_area = biz_area;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getBuilding_no() {
        return building_no;
    }

    public void setBuilding_no(String building_no) {
        this.building_no = building_no;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public String getRoom_no() {
        return room_no;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public String getBuilding_area() {
        return building_area;
    }

    public void setBuilding_area(String building_area) {
        this.building_area = building_area;
    }

    public int getRoom_count() {
        return room_count;
    }

    public void setRoom_count(int room_count) {
        this.room_count = room_count;
    }

    public int getHall_count() {
        return hall_count;
    }

    public void setHall_count(int hall_count) {
        this.hall_count = hall_count;
    }

    public int getWashroom_count() {
        return washroom_count;
    }

    public void setWashroom_count(int washroom_count) {
        this.washroom_count = washroom_count;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloor_total() {
        return floor_total;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public String getCarport_count() {
        return carport_count;
    }

    public void setCarport_count(String carport_count) {
        this.carport_count = carport_count;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public String getTowards() {
        return towards;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public String getBuilt_year() {
        return built_year;
    }

    public void setBuilt_year(String built_year) {
        this.built_year = built_year;
    }

    public String getFive_years() {
        return five_years;
    }

    public void setFive_years(String five_years) {
        this.five_years = five_years;
    }

    public String getUnique_house() {
        return unique_house;
    }

    public void setUnique_house(String unique_house) {
        this.unique_house = unique_house;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getSent_count() {
        return sent_count;
    }

    public void setSent_count(int sent_count) {
        this.sent_count = sent_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    /**
     * The label depends on whether an update is recorded. An update_time of 0, or one equal to
     * create_time, shows only the creation date with the 提交 suffix. Otherwise both dates appear,
     * the creation date with 提交 and the update date with 更新, separated by two spaces.
     */
    public String getUpdate_time(Context context) {
        if (update_time == 0) {
            return FormatUtil.convertDateToStringWithoutWeek(create_time) + " 提交";
        } else if (create_time == update_time) {
            return FormatUtil.convertDateToStringWithoutWeek(create_time) + " 提交";
        } else {
            return FormatUtil.convertDateToStringWithoutWeek(create_time) + " 提交  " + FormatUtil.convertDateToStringWithoutWeek(update_time) + " 更新";
        }
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getUrgent() {
        return urgent;
    }

    /**
     * Overloads the int getter and returns the urgent label only when the flag is 1, otherwise
     * null.
     */
    public String getUrgent(Context context) {
        return getUrgent() == 1 ? context.getString(R.string.urgent) : null;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    public long getUpdate_time() {
        return update_time;
    }


    /**
     * Joins the community name and FormatUtil's building, unit and room string with no separator
     * between them; null or empty parts are dropped, so a missing community leaves only the
     * address numbers.
     */
    public String getTitle(Context context) {
        StringBuffer sb = new StringBuffer();
        appendIfNotEmpty(sb, getCommunity());
        String str = FormatUtil.getHouseHallString(getBuilding_no(), getUnit_no(), getRoom_no());
        appendIfNotEmpty(sb, str);
        return sb.toString();
    }

    /*
  * 户型楼层
  * */
    public String getTypeFloorTitle(Context context) {
        // house_type must not be null, because the StringBuffer constructor throws
        // NullPointerException on null. A villa always shows only the total floor count. Other
        // types show floor and total when a floor is known, so floor "5" and total "18" give the
        // type, " 5", the layer text, "/18" and the layer text again; they fall back to the total
        // alone when the floor is null, empty or "0".
        StringBuffer sb = new StringBuffer(getHouse_type());
        if (context.getString(R.string.villa).equals(getHouse_type())) {
            sb.append(" ").append(getFloor_total() + context.getString(R.string.layer));
        } else if (getFloor() == null || "0".equals(getFloor()) || "".equals(getFloor())) {
            sb.append(" ").append(getFloor_total() + context.getString(R.string.layer));
        } else {
            sb.append(" ").append(getFloor() + context.getString(R.string.layer)).append("/").append(getFloor_total() + context.getString(R.string.layer));
        }
        return sb.toString();
    }

    /**
     * The Context is ignored and the raw field is returned unchanged, as getTowards(Context) does
     * too.
     */
    public String getDecoration(Context context) {
        return getDecoration();
    }

    public String getTowards(Context context) {
        return getTowards();
    }

    /**
     * Gives the full-paid label only when the flag is 1, otherwise null.
     */
    public String getFull_paid(Context context) {
        return getFull_paid() == 1 ? context.getString(R.string.full_paid) : null;
    }

    public int getFull_paid() {
        return full_paid;
    }

    public void setFull_paid(int full_paid) {
        this.full_paid = full_paid;
    }

    public int getWaiting_license() {
        return waiting_license;
    }
}
