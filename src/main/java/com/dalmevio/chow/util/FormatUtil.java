/*
 * Static helpers that turn Unix timestamps, numeric strings and listing fields into display text.
 * Most time methods take seconds and multiply by 1000; convertLongToString(long, String),
 * convertStringToLong and friendly_time work in milliseconds. Empty checks go through
 * IsNullOrEmpty, and an Android Context supplies the localized fragments. friendly_time parses
 * through toDate with one ThreadLocal format, compares days with the other, and calls isToday.
 * isInDisturbTimeRange finds today's midnight through convertStringToLong. Some methods catch
 * parse errors and return defaults, while others let NumberFormatException propagate to the
 * caller.
 */
package com.dalmevio.chow.util;

import android.content.Context;

import com.dalmevio.chow.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class FormatUtil {

	/**
	 * Pads to two digits: 7 gives "07" and 12 gives "12"; zero is handled as its own case and
	 * gives "00".
	 */
	public static String FormatZero(int time) {
		String timeStr;
		if (time == 0) {
			timeStr = "00";
		} else if (time < 10) {
			timeStr = "0" + time;
		} else {
			timeStr = time + "";
		}
		return timeStr;
	}

	public static boolean checkExpectedPrice(String string) {
		// The empty check short-circuits before parsing; a non-numeric string throws. For example
		// "999999.5" gives true and "1000000" gives false.
		return !IsNullOrEmpty.isEmpty(string) && Double.parseDouble(string) < 1000000;
	}

	public static boolean compareTime(int startHour, int startMinute, int endHour, int endMinute) {
		boolean flag = false;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		try {
			// Builds unpadded text such as "9:5", which the numeric HH and mm fields still parse.
			Date start = sdf.parse(String.valueOf(startHour) + ":" + String.valueOf(startMinute));
			Date end = sdf.parse(String.valueOf(endHour) + ":" + String.valueOf(endMinute));
			long time = start.getTime() - end.getTime();
			// True when start is equal to or later than end, for example 10:00 against 9:30; a
			// parse failure leaves false.
			if (time >= 0) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}

	public static boolean compareTime(String startTime, String endTime) {
		boolean flag = false;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		try {
			// Null or malformed input throws inside the try, is caught, and the method returns
			// false.
			Date start = sdf.parse(startTime);
			Date end = sdf.parse(endTime);
			long time = start.getTime() - end.getTime();
			if (time >= 0) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;

	}

	public static String convertDate(long postTime) {
		Date date = new Date(postTime * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}

	public static String convertDateDay(long postTime) {
		Date date = new Date(postTime * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		return sdf.format(date);
	}

	/**
	 * Calendar months are zero-based, hence the +1; no part is zero-padded, so month 3, day 5
	 * appears as "3月5日".
	 */
	public static String convertDateToCHINAString(long date) {
		Calendar calendar = Calendar.getInstance();
		Date date2 = new Date(date * 1000);
		calendar.setTime(date2);
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

		return year + "年" + month + "月" + day + "日";
	}

	public static String convertDateToCHINAStringDuration(long start, long end) {

		Calendar calendar = Calendar.getInstance();
		Date date = new Date(start * 1000);
		calendar.setTime(date);
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		// Reuses the same calendar, so the start fields must be read before setTime moves it to
		// the end; the end year is not part of the output.
		Date date2 = new Date(end * 1000);
		calendar.setTime(date2);
		String endMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String endDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		return year + "年" + month + "月" + day + "日" + "至" + endMonth + "月" + endDay + "日";
	}

	public static String convertDateToString(long date) {
		Calendar calendar = Calendar.getInstance();
		Date date2 = new Date(date * 1000);
		calendar.setTime(date2);
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; each value maps to a Chinese
		// weekday label, and an unmatched value leaves an empty label.
		int week = Integer.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
		String strWeek = "";
		if (2 == week) {
			strWeek = "周一";
		} else if (3 == week) {
			strWeek = "周二";
		} else if (4 == week) {
			strWeek = "周三";
		} else if (5 == week) {
			strWeek = "周四";
		} else if (6 == week) {
			strWeek = "周五";
		} else if (7 == week) {
			strWeek = "周六";
		} else if (1 == week) {
			strWeek = "周日";
		}
		int hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
		int minute = calendar.get(Calendar.MINUTE);//分

		// Only hour and minute are padded: month 3, day 5 at 9:07 reads "-3-5 ... 09:07".
		return year + "-" + month + "-" + day + " " + strWeek + " " + FormatZero(hour) + ":" + FormatZero(minute);
	}

	public static String convertDateToStringWithoutWeek(long date) {
		Calendar calendar = Calendar.getInstance();
		Date date2 = new Date(date * 1000);
		calendar.setTime(date2);
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		int hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
		int minute = calendar.get(Calendar.MINUTE);//分

		return year + "-" + month + "-" + day + " " + FormatZero(hour) + ":" + FormatZero(minute);
	}

	public static String convertLongToString(long postTime) {
		Date date = new Date(postTime * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * Unlike its neighbours, this overload takes milliseconds and does no multiplication.
	 */
	public static String convertLongToString(long postTime, String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(new Date(postTime));
	}

	public static String convertLongToStringDate(long postTime, String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(new Date(postTime * 1000));
	}

	public static long convertStringToLong(String dateString, String format) {
		// Returns milliseconds; a parse failure leaves 0, which is also the epoch itself.
		long date = 0;
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		try {
			date = dateFormat.parse(dateString).getTime();
		} catch (Exception e) {

		}
		return date;
	}

	public static String convertStringToStringDate(String postTime, String format) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		// A null or non-numeric string throws here; the value is read as seconds.
		return dateFormat.format(new Date(Long.parseLong(postTime) * 1000));
	}
	/**
	 * 格式化成通知内容(不带头部)
	 *
	 * @param priceString
	 * @return
	 */
	public static String formatNoteWithPriceNoTitle(Context context, String noteString,String priceString) {
		String note = "";
		String price = "";
		// Returns an empty string only when both price and note are missing.
		if (IsNullOrEmpty.isEmpty(priceString) && IsNullOrEmpty.isEmpty(noteString)) {
			return "";
		}else {
			// A zero price is treated like a missing one. Otherwise the value is trimmed by
			// getNoDecimalString, so "120.0" becomes "120", and then inserted into the resource
			// format string.
			if (!IsNullOrEmpty.isEmpty(priceString) && Double.parseDouble(priceString)!=0) {
				String priceStr = FormatUtil.getNoDecimalString(Double.parseDouble(priceString));
				price = String.format(context.getString(R.string.appoinitment_valuation_price_v2),priceStr);
			}else{
				price = "";
			}
			if (IsNullOrEmpty.isEmpty(noteString)) {
				if (IsNullOrEmpty.isEmpty(price)) {
					note = "";
				}else{
					note = price;
				}
			} else {
				if (IsNullOrEmpty.isEmpty(price)) {
					note = noteString;
				}else{
					// Price text comes first, joined to the note with a full-width comma.
					note = price.concat("，").concat(noteString);
				}
			}
		}
		return note;
	}

	public static String formatVisitTime(int sh, int sm, int eh, int em) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String time = "";
		try {
			// Unpadded numbers are parsed and then re-formatted with padding, so 9,5,17,30 becomes
			// "09:05-17:30"; a failure returns "".
			Date start = sdf.parse(String.valueOf(sh) + ":" + String.valueOf(sm));
			Date end = sdf.parse(String.valueOf(eh) + ":" + String.valueOf(em));
			time = sdf.format(start) + "-" + sdf.format(end);
		} catch (Exception e) {

		}
		return time;
	}

	/**
	 * date2String
	 *
	 * @param time
	 * @return
	 */
	public static String friendly_time(String time, Context context) {
		// The input is a millisecond string, not seconds. A non-numeric value throws here before
		// the null check. Formatting and re-parsing through toDate drops the milliseconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date date = toDate(sdf.format(new Date(Long.valueOf(time))));

		if (date == null) {
			return "Unknown";
		}

		String ftime = "";
		Calendar cal = Calendar.getInstance();

		// 判断是否是同一天
		String curDate = monthDayFormatHolder.get().format(cal.getTime());
		String paramDate = monthDayFormatHolder.get().format(date);
		if (curDate.equals(paramDate) && isToday(date.getTime())) {
			// Hours are truncated: 90 minutes ago gives 1 hour, and 30 minutes ago gives hour 0
			// and so shows 30 minutes. Math.max makes anything under a minute show as 1 minute.
			int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
			if (hour == 0) ftime = Math.max((cal.getTimeInMillis() - date.getTime()) / 60000, 1) + context.getString(R.string.minutes_ago);
			else ftime = hour + context.getString(R.string.hours_ago);
			return ftime;
		}
		// These are whole days since the epoch in UTC, not local calendar days. So days can be 0
		// here even though the local-date check above failed.
		long lt = date.getTime() / 86400000;
		long ct = cal.getTimeInMillis() / 86400000;
		int days = (int) (ct - lt);
		if (days == 0) {
			int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
			if (hour == 0) ftime = Math.max((cal.getTimeInMillis() - date.getTime()) / 60000, 1) + context.getString(R.string.minutes_ago);
			else ftime = hour + context.getString(R.string.hours_ago);
		} else if (days == 1) {
			ftime = context.getString(R.string.yesterday);
		} else if (days == 2) {
			ftime = context.getString(R.string.the_day_before_yestoday);
		} else if (days > 2 && days <= 10) {
			ftime = days + context.getString(R.string.days_ago);
		} else if (days > 10) {
			ftime = monthDayFormatHolder.get().format(date);
		}
		return ftime;
	}

	public static String getBuildingAreaString(String buildingArea) {
		return " " + buildingArea + "㎡";
	}
	
	public static String getBuildingYearString(String buildingYear) {
		// These field helpers return a fragment led by a full-width comma, or an empty string, so
		// callers can concatenate them. An empty year, or "0", gives an empty string.
		return IsNullOrEmpty.isEmptyZero(buildingYear)?"":("，"+buildingYear+"年");
	}

	public static String getCarPortString(int carPort) {
		return carPort == 0 ? "" : "，车位x" + carPort;
	}

	public static String getCarPortString(String carPort) {
		// Both a missing value and "0" mean no parking, giving an empty string.
		return IsNullOrEmpty.isEmptyZero(carPort) ? "" : "，车位x" + carPort;
	}

	public static long getCurrentTime() {
		Calendar calendar = Calendar.getInstance();
		return calendar.getTimeInMillis();
	}

	public static String getDecorationString(String decoration) {
		return IsNullOrEmpty.isEmpty(decoration) ? "" : ("，" + decoration);
	}

	/**
	 * Each threshold is strict: 4.5 is five stars, exactly 4 is four stars, and 1 or less stays
	 * one star. A null Float throws on unboxing.
	 */
	public static String getEvaluationGrade(Context context, Float f) {
		String grade = context.getString(R.string.comment_one_star);
		if (f > 4) {
			grade = context.getString(R.string.comment_five_stars);
		} else if (f > 3) {
			grade = context.getString(R.string.comment_four_stars);
		} else if (f > 2) {
			grade = context.getString(R.string.comment_three_stars);
		} else if (f > 1) {
			grade = context.getString(R.string.comment_two_stars);
		}
		return grade;
	}

	public static String getFiveYearString(String id) {
		// Only the exact string "1" adds the fragment; any other value, including null, gives "".
		return "1".equals(id) ? "，购买已满5年" : "";
	}

	public static String getFloor(String totalFloor, String floor) {
		return " " + totalFloor + "层/" + floor + "层";
	}

	public static String getFloorHeight(float f, float z) {
		String height = "低层";
		// The ratio is floor over total floors. With a zero total it is computed without an
		// exception, but the z <= 0 branch below returns before using it.
		float x = f / z;
		if (z <= 0) {
			return getNoDecimalString(z) + "层";
		} else {
			// Thresholds are one third and two thirds: floor 5 of 18 (0.28) gives "低层/18层", floor
			// 10 of 18 (0.56) gives middle, and floor 15 of 18 (0.83) gives high.
			if (x < 0.33333334f) {
				height = "低层";
			} else if (x >= 0.6666667f) {
				height = "高层";
			} else {
				height = "中层";
			}
			height += "/" + getNoDecimalString(z) + "层";
		}
		return height;
	}

	public static String getHouseHallString(String building, String unit, String room) {
		StringBuffer buffer = new StringBuffer();
		// Null, blank and "0" parts are skipped; the trim is used only for the test, and the
		// untrimmed value is appended.
		if (building != null && !"".equals(building.trim()) && !"0".equals(building.trim())) {
			buffer.append(building + "号楼");
		}
		if (unit != null && !"".equals(unit.trim()) && !"0".equals(unit.trim())) {
			buffer.append(unit + "单元");
		}
		if (room != null && !"".equals(room.trim()) && !"0".equals(room.trim())) {
			buffer.append(room + "室");
		}
		return buffer.toString();
	}

	public static String getNameWithGender(String realName, String sex) {
		if (realName != null) {
			// The gender suffix is added only when the name has at most one character. "M" and "F"
			// choose the suffix, and any other sex value leaves the name unchanged.
			if (realName.length() <= 1) {
				if ("M".equals(sex)) {
					realName += "先生";
				} else if ("F".equals(sex)) {
					realName += "女士";
				}
			}
		}
		return realName;
	}

	public static String getNoDecimalString(String value) {
		if (value != null && value.length() > 0) {
			double d = Double.parseDouble(value);
			// Rounds to one decimal using the default locale and drops a trailing ".0": "3.04"
			// becomes "3", and "3.25" becomes "3.3".
			value = String.format("%.1f", d);
			if (value.endsWith(".0")) {
				return value.replace(".0", "");
			}
			return value;
		}
		return value;
	}

	public static String getNoDecimalString(double value) {
		String value2 = String.format("%.1f", value);
		if (value2.endsWith(".0")) {
			return value2.replace(".0", "");
		}
		return value2;
	}

	public static String getNoZeroString(String value) {
		String valueFinal = "0";
		try {
			// BigDecimal.valueOf goes through Double.toString, and toPlainString avoids exponent
			// form. So "2.50" gives "2.5" and "100" gives "100" rather than "1E+2". Null or
			// unparseable input gives "0".
			BigDecimal value1 = BigDecimal.valueOf(Double.parseDouble(value));
			valueFinal = value1.stripTrailingZeros().toPlainString();
			if (valueFinal.endsWith(".0")) {
				return valueFinal.replace(".0", "");
			}
		} catch (Exception e) {
			valueFinal = "0";
		}

		return valueFinal;

	}

	public static String getOnlyHouseString(String id) {
		return "1".equals(id) ? "，家庭唯一住房" : "";
	}

	public static String getPriceString(String price) {
		// "-1" gives the negotiable label, empty or "0" gives "", and anything else is shown as a
		// count of 万元; for example "120" becomes "120万元".
		return IsNullOrEmpty.isEmptyZero(price) ? "" : ("-1".equals(price) ? "面议" : price + "万元");
	}

	public static String getRoomHallString(int room, int hall, int toilet) {
		StringBuffer buffer = new StringBuffer();
		// Counts of zero or less are omitted: 3,2,1 gives "3室2厅1卫", and 2,0,1 gives "2室1卫".
		if (room > 0) {
			buffer.append(room + "室");
		}
		if (hall > 0) {
			buffer.append(hall + "厅");
		}
		if (toilet > 0) {
			buffer.append(toilet + "卫");
		}
		return buffer.toString();
	}

	public static String getRoomHallString(String room, String hall, String toilet) {
		StringBuffer buffer = new StringBuffer();
		if (!IsNullOrEmpty.isEmptyZero(room)) {
			buffer.append(room + "室");
		}
		if (!IsNullOrEmpty.isEmptyZero(hall)) {
			buffer.append(hall + "厅");
		}
		if (!IsNullOrEmpty.isEmptyZero(toilet)) {
			buffer.append(toilet + "卫");
		}
		return buffer.toString();
	}

	public static String getRoomHallStringFilter(int room, int hall, String area, String towards) {
		StringBuffer buffer = new StringBuffer();
		if (room > 0) {
			buffer.append(room + "室");
		}
		if (hall > 0) {
			buffer.append(hall + "厅");
		}
		// The area is always appended, and the orientation is skipped only for the exact unknown
		// marker.
		buffer.append(" " + area + "㎡");
		if (!"未知".equals(towards)) {
			buffer.append(" " + towards);
		}
		return buffer.toString();
	}

	public static String getSeveralDays(long postTime, Context context) {
		Date startDate = new Date(System.currentTimeMillis());
		Date endDate = new Date(postTime * 1000);
		long l = endDate.getTime() - startDate.getTime(); // 时间差
		// Integer division truncates toward zero: 36 hours ahead gives 1 day. Anything less than a
		// day ahead, or in the past, gives the current-day string.
		int days =  (int) (l / (1000 * 60 * 60 * 24));
		return days > 0 ? context.getString(R.string.my_look_at_house_adapter_several_day,days) : context.getString(R.string.my_look_at_house_adapter_current_day);
	}

	public static String getSpecificDateFormatTwo(long postTime) {
		Date date = new Date(postTime * 1000);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		String dateStr;
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTime(date);
		StringBuffer str = new StringBuffer("");
		// The pattern has no gap between date and time, so index 10 falls right after
		// "yyyy-MM-dd". Inserting there yields "yyyy-MM-dd 周X HH:mm", and this offset needs a
		// four-digit year.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-ddHH:mm");
		int week = Integer.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
		str.append(formatter.format(date));
		str.insert(10, " " + getWeekDayStr(week));
		dateStr = str.toString();
		return dateStr;
	}

	public static String getThousandString(String landPrice) {
		double price = Double.parseDouble(landPrice);
		// Groups thousands and keeps at most two decimals: "1234567.891" becomes "1,234,567.89". A
		// non-numeric string throws from parseDouble.
		DecimalFormat df = new DecimalFormat("###,###.##");
		return df.format(price);

	}

	public static String getTowardsString(String towards) {
		return IsNullOrEmpty.isEmpty(towards) ? "" : ("，" + towards);
	}

	public static String getValuationString(Context context, int auto,int agent) {
		String string = "";
		// Each non-zero count is followed by its resource suffix; when both are present they are
		// joined with a full-width comma.
		if (auto == 0 && agent == 0) {
			string = context.getString(R.string.no_valuation);
		} else if (auto == 0) {
			string = agent + context.getString(R.string.agent_valuation);
		} else if (agent == 0) {
			string = auto + context.getString(R.string.auto_valuation);
		} else {
			string = auto + context.getString(R.string.auto_valuation) + "，" + agent + context.getString(R.string.agent_valuation);
		}
		return string;
	}

	/**
	 * Uses the Calendar DAY_OF_WEEK numbering, from 1 for Sunday to 7 for Saturday; any other
	 * value returns "Unknown".
	 */
	public static String getWeekDayStr(int week) {
		String strWeek = "Unknown";
		if (2 == week) {
			strWeek = "周一";
		} else if (3 == week) {
			strWeek = "周二";
		} else if (4 == week) {
			strWeek = "周三";
		} else if (5 == week) {
			strWeek = "周四";
		} else if (6 == week) {
			strWeek = "周五";
		} else if (7 == week) {
			strWeek = "周六";
		} else if (1 == week) {
			strWeek = "周日";
		}
		return strWeek;
	}

	public static String getZCQYString(String bufangqi, String bufaxin, String shengbu, String chudai) {
		StringBuffer buffer = new StringBuffer();
		// Fields that are empty, "null" or "不限" are skipped. Each kept field is prefixed with "-",
		// and the first dash is removed at the end. For example "a", "不限", "b", null gives "a-b".
		if (!IsNullOrEmpty.isEmptyNoLimited(bufangqi)) {
			buffer.append("-" + bufangqi);
		}
		if (!IsNullOrEmpty.isEmptyNoLimited(bufaxin)) {
			buffer.append("-" + bufaxin);
		}
		if (!IsNullOrEmpty.isEmptyNoLimited(shengbu)) {
			buffer.append("-" + shengbu);
		}
		if (!IsNullOrEmpty.isEmptyNoLimited(chudai)) {
			// Commas in the last field get a following space.
			buffer.append("-" + chudai.replaceAll(",", ", "));
		}
		if (buffer.toString().startsWith("-")) {
			return buffer.toString().substring(1);
		} else
			return buffer.toString();
	}

	/**
	 * 根据时间戳 和设置的 打扰和不打扰的范围来判断是否是需要通知
	 *
	 * @param timeRangeStr
	 * @return true在范围内 ,不需要接守通知 <br/>false 不在范围内,需要接受通知
	 */
	public static boolean isInDisturbTimeRange(String timeRangeStr) {
		if (timeRangeStr == null || "".equals(timeRangeStr)) {
			return false;
		}
		// Expects "H:mm-H:mm"; only the hours are read below, so the minutes have no effect. A
		// non-numeric hour throws from parseInt.
		String[] timeRanges = timeRangeStr.split("-");
		if (timeRanges.length != 2) {
			return false;
		}
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;// 月份从0-11 所以需要+1
		int day = calendar.get(Calendar.DATE);
		String startTime = year + "-" + month + "-" + day;
		// Today's local midnight in milliseconds, found by formatting and re-parsing the current
		// date.
		long todayBengin = convertStringToLong(startTime, "yyyy-MM-dd");
		long todayEnd = todayBengin + 24 * 60 * 60 * 1000;
		long currentTimeStamp = System.currentTimeMillis();

		String beginTimeOfSetting = timeRanges[0];
		String endTimeOfSetting = timeRanges[1];
		String[] beginTimeStrings = beginTimeOfSetting.split(":");
		String[] endTimeStrings = endTimeOfSetting.split(":");

		int begineHour = Integer.parseInt(beginTimeStrings[0]);
		int endHour = Integer.parseInt(endTimeStrings[0]);
		// 如果 开始时间和结束时间相等 说明用户没有设置打扰时间 永远都不是打扰时间范围 则返回false
		if (begineHour == endHour) {
			return false;
		}
		long begineHourStamp = todayBengin + begineHour * 60 * 60 * 1000;
		// 开始时间小于结束时间 说明打扰时间在同一天内
		if (begineHour < endHour) {
			if (currentTimeStamp >= begineHourStamp && currentTimeStamp <= todayBengin + endHour * 60 * 60 * 1000) {
				// 在范围内 则是打扰时间
				return true;
			} else {
				return false;
			}
		} else {
			// Overnight range such as 22 to 7. The upper bound is tomorrow at 07:00, so any time
			// from 22:00 today passes, and 23:30 returns true.
			if (currentTimeStamp >= begineHourStamp && currentTimeStamp <= todayEnd + endHour * 60 * 60 * 1000) {
				// 在开始时间 到 第二天结束时间
				return true;
			} else {
				// Covers the early part of the overnight range: 06:00 returns true here, while
				// 12:00 fails both checks and returns false.
				if (currentTimeStamp > todayBengin
						&& currentTimeStamp < (todayBengin + endHour * 60 * 60 * 1000)) {
					// 在第一天 00:00 到 结束时间
					return true;
				} else {
					return false;
				}
			}

		}
	}

	public static String makePhoneNumberSafe(String phone) {
		int length = phone.length();
		// Keeps the first 3 and last 4 characters and puts four asterisks in place of the middle,
		// whatever its length: "12345678901" becomes "123****8901". Strings of 7 or fewer
		// characters are returned unchanged, and null throws.
		if (length > 7) {
			phone = phone.substring(0, 3) + "****" + phone.substring(length - 4);
		}
		return phone;
	}

	public static boolean isToday(long time) {
		Calendar calendar = Calendar.getInstance();
		// Today's year and day-of-year must be read before setTime overwrites the same calendar.
		int year = calendar.get(Calendar.YEAR);
		int day = calendar.get(Calendar.DAY_OF_YEAR);
		calendar.setTime(new Date(time));
		int year2 = calendar.get(Calendar.YEAR);
		int day2 = calendar.get(Calendar.DAY_OF_YEAR);
		return year == year2 && day == day2;
	}

	/**
	 * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance, created on
	 * its first get().
	 */
	private static final ThreadLocal<SimpleDateFormat> dateTimeFormatHolder = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat createDateTimeFormat() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}

		@Override
		protected SimpleDateFormat initialValue() {
			return createDateTimeFormat();
		}
	};

	private static final ThreadLocal<SimpleDateFormat> monthDayFormatHolder = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat createMonthDayFormat() {
			return new SimpleDateFormat("MM-dd");
		}

		@Override
		protected SimpleDateFormat initialValue() {
			return createMonthDayFormat();
		}
	};

	/**
	 * Returns null on a parse failure, which friendly_time checks for.
	 */
	public static Date toDate(String dateText) {
		Date date = null;
		try {
			date = dateTimeFormatHolder.get().parse(dateText);
		} catch (ParseException e) {
		}
		return date;
	}
}
