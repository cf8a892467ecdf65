/*
 * Extends HouseDetailEntity with sale-listing data and implements DetailMidEntity by turning raw
 * fields into display strings from Android string resources. Counts arrive as text and are parsed
 * leniently to ints. Flags are ints, and only 1 shows a label. Two converters copy inherited and
 * own fields into NotificationSaleHouseEntity and SaleHouseEntityV27 objects.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.views.DetailMidEntity;

import java.util.ArrayList;

/**
 * @ProjectName : Chow
 * @ClassName : HouseSaleDetailEntity
 * @Description : 二手房源详细信息
 */
public class HouseSaleDetailEntity extends HouseDetailEntity implements
		DetailMidEntity {

	/**
	 * Stored as text and read as a number through getAppointment_count, which falls back to 0.
	 */
	private String appointment_count;
	/**
	 * Its sign picks the high or low wording in getAvgDiff, and only its absolute value is
	 * printed.
	 */
	private int avg_price_diff;
	private String cover_photo;
	private String expect_price;
	private String report_count;
	private String limit_date_sell;

	/**
	 * Backs the interface's getNote and setNote.
	 */
	private String note2;
	private ArrayList<String> photos;
	private double unit_price;
	private String visit_count;
	private String sold;
	private String valuation_house_uid;
	private String valuation_house_id;
	private String visit_bonus_status;
	private int full_paid;
	/**
	 * Backs the interface's getUrgent and setUrgent. The label in getUrgent(Context) appears only
	 * for 1.
	 */
	private int urgent2;
	private int under_loan;
	private int waiting_license;

	/**
	 * Fills the reservation-count format with the parsed count, so unparsable text shows as 0.
	 */
	@Override
	public String getAppointMent(Context context) {
		return String.format(
				context.getString(R.string.sale_list_reservation_count),
				getAppointment_count());
	}

	/**
	 * Integer.valueOf throws on null, empty, non-numeric, out-of-range or space-padded text, and
	 * the catch turns every such case into 0. Example: "12" gives 12, while "" and " 3" both give
	 * 0.
	 */
	public int getAppointment_count() {
		int count = 0;
		try {
			count = Integer.valueOf(appointment_count);
		} catch (Exception e) {

		}
		return count;
	}

	/**
	 * A positive diff takes the high string; zero or negative takes the low string, and both get
	 * the absolute value. Example: -5 uses the low text with 5, and 0 uses the low text with 0.
	 */
	@Override
	public String getAvgDiff(Context context) {
		return getAvg_price_diff() > 0 ? String.format(
				context.getString(R.string.mid_avg_high),
				Math.abs(getAvg_price_diff())) : String.format(
				context.getString(R.string.mid_avg_low),
				Math.abs(getAvg_price_diff()));
	}

	/**
	 * The double is joined to "" first, so it prints in Java's default form, such as 12500.0, with
	 * no rounding.
	 */
	@Override
	public String getAvgPrice(Context context) {
		return String.format(context.getString(R.string.unit_price), "" + getUnit_price());
	}

	@Override
	public int getAvg_price_diff() {
		return avg_price_diff;
	}

	public String getCover_photo() {
		return cover_photo;
	}

	@Override
	public String getExpectPrice(Context context) {
		return String.format(context.getString(R.string.unit_price_sum),
				getExpect_price());
	}

	public String getExpect_price() {
		return expect_price;
	}

	@Override
	public int getFull_paid() {
		return full_paid;
	}

	/**
	 * Only a flag of exactly 1 yields the label. Any other value gives "".
	 */
	@Override
	public String getFull_paid(Context context) {
		return full_paid == 1 ? context.getString(R.string.full_paid) : "";
	}

	public String getLimit_date_sell() {
		return limit_date_sell;
	}

	@Override
	public String getNote() {
		return note2;
	}

	/**
	 * Copies identity and address fields from HouseDetailEntity, plus visit_bonus_status and
	 * deleted, onto a new notification entity.
	 */
	public NotificationSaleHouseEntity getNotificationHouseSaleEntity() {
		NotificationSaleHouseEntity saleHouseEntity = new NotificationSaleHouseEntity();
		saleHouseEntity.setId(getId());
		saleHouseEntity.setUnit_no(getUnit_no());
		saleHouseEntity.setBuilding_no(getBuilding_no());
		saleHouseEntity.setCommunity(getCommunity());
		saleHouseEntity.setRoom_no(getRoom_no());
		saleHouseEntity.setUid(getUid());
		saleHouseEntity.setVisit_bonus_status(getVisit_bonus_status());
		saleHouseEntity.setDeleted(getDeleted());
		return saleHouseEntity;
	}

	public ArrayList<String> getPhotos() {
		return photos;
	}

	public String getReport_count() {
		return report_count;
	}

	@Override
	public String getSentCount(Context context) {
		// Turns the inherited sent count into text by concatenation.
		return ""+getSent_count();
	}

	public String getSold() {
		return sold;
	}

	@Override
	public String getUnderLoan(Context context) {
		// The label appears only when under_loan is 1.
		return under_loan == 1 ? context
				.getString(R.string.tv_cb_point_under_loan) : "";
	}

	@Override
	public int getUnder_loan() {
		return under_loan;
	}

	public double getUnit_price() {
		return unit_price;
	}

	@Override
	public int getUrgent() {
		return urgent2;
	}

	@Override
	public String getUrgent(Context context) {
		return urgent2 == 1 ? context.getString(R.string.urgent) : "";
	}

	public String getValuation_house_id() {
		return valuation_house_id;
	}

	public String getValuation_house_uid() {
		return valuation_house_uid;
	}

	@Override
	public String getVisitCount(Context context) {
		return String.format(
				context.getString(R.string.sale_list_visit_count),
				getVisit_count());
	}

	public String getVisit_bonus_status() {
		return visit_bonus_status;
	}

	/**
	 * Uses the same lenient parse as getAppointment_count: any text that does not parse gives 0.
	 */
	public int getVisit_count() {
		int count = 0;
		try {
			count = Integer.valueOf(visit_count);
		} catch (Exception e) {

		}
		return count;
	}

	@Override
	public String getWaitingLicense(Context context) {
		// The label appears only when waiting_license is 1.
		return waiting_license == 1 ? context
				.getString(R.string.tv_cb_point_waiting_license) : "";
	}

	@Override
	public int getWaiting_license() {
		return waiting_license;
	}

	/**
	 * Returns true when IsNullOrEmpty judges valuation_house_uid empty.
	 */
	public boolean isHouseInValuationStatus() {
		return IsNullOrEmpty.isEmpty(valuation_house_uid);
	}

	/**
	 * Only the exact text "1" counts as sold. Calling equals on the literal keeps a null sold from
	 * throwing and gives false.
	 */
	@Override
	public boolean isSold() {
		return "1".equals(sold);
	}

	public void setAppointment_count(String appointment_count) {
		this.appointment_count = appointment_count;
	}

	public void setAvg_price_diff(int avg_price_diff) {
		this.avg_price_diff = avg_price_diff;
	}

	public void setCover_photo(String cover_photo) {
		this.cover_photo = cover_photo;
	}

	public void setExpect_price(String expect_price) {
		this.expect_price = expect_price;
	}

	@Override
	public void setFull_paid(int full_paid) {
		this.full_paid = full_paid;
	}

	public void setLimit_date_sell(String limit_date_sell) {
		this.limit_date_sell = limit_date_sell;
	}

	@Override
	public void setNote(String note) {
		this.note2 = note;
	}

	public void setPhotos(ArrayList<String> photos) {
		this.photos = photos;
	}

	public void setReport_count(String report_count) {
		this.report_count = report_count;
	}

	public void setSold(String sold) {
		this.sold = sold;
	}

	@Override
	public void setUnder_loan(int under_loan) {
		this.under_loan = under_loan;
	}

	public void setUnit_price(double unit_price) {
		this.unit_price = unit_price;
	}

	@Override
	public void setUrgent(int urgent) {
		this.urgent2 = urgent;
	}

	public void setValuation_house_id(String valuation_house_id) {
		this.valuation_house_id = valuation_house_id;
	}

	public void setValuation_house_uid(String valuation_house_uid) {
		this.valuation_house_uid = valuation_house_uid;
	}

	public void setVisit_bonus_status(String visit_bonus_status) {
		this.visit_bonus_status = visit_bonus_status;
	}

	public void setVisit_count(String visit_count) {
		this.visit_count = visit_count;
	}

	@Override
	public void setWaiting_license(int waiting_license) {
		this.waiting_license = waiting_license;
	}

	/**
	 * Fills a new SaleHouseEntityV27 with id, counts, expect price, city and community. The counts
	 * become text by concatenation.
	 */
	public SaleHouseEntityV27 transfor2HouseSaleAddDetail() {
		SaleHouseEntityV27 entity=new SaleHouseEntityV27();
		entity.setId(getId());
		entity.setRoom_count(""+getRoom_count());
        entity.setHall_count(""+getHall_count());
        entity.setWashroom_count(""+getWashroom_count());
        entity.setExpect_price(getExpect_price());
        entity.setCity(getCity());
        entity.setCommunity(getCommunity());

		return entity;
	}

}
