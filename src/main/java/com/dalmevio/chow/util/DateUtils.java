/*
 * Turns Unix timestamps counted in seconds into display strings through SimpleDateFormat, using
 * the device's default locale and time zone. Every method multiplies its input by 1000, because
 * Date and format() take milliseconds. String inputs go through IsNullOrEmpty first, so a missing
 * value gives an empty string or a fixed placeholder rather than an exception. Any string that is
 * present but not numeric still throws NumberFormatException from Long.parseLong.
 */
package com.dalmevio.chow.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	/**
	 * 时间戳 转换 string
	 */
	public static String getDateFromString(long postTime) {
		// Seconds to milliseconds; for example 1 becomes 1000 ms.
		Date date = new Date(postTime * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	public static String getDateFromString(String string) {
		String time = "未知";
		// isEmptyZero also treats "0" as missing, so a zero timestamp returns the placeholder
		// instead of the epoch date.
		if (IsNullOrEmpty.isEmptyZero(string)) {
			return time;
		} else {
			long l = Long.parseLong(string);
			Date date = new Date(l * 1000);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			time = sdf.format(date);
			return time;
		}
	}

	public static String getDateHourMinuteFromString(long startTime) {
		// Zero or negative timestamps give an empty string instead of a date near the epoch.
		if (startTime <= 0) return "";
		Date date = new Date(startTime * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		return sdf.format(date);
	}

	public static String getMonthDayWeekHourMimute(String string) {
		if (!IsNullOrEmpty.isEmpty(string)) {
			long l = Long.parseLong(string);
			// format(Object) accepts the boxed long directly as milliseconds, so no Date is built
			// here.
			return new SimpleDateFormat("MM月dd日 E HH时mm分").format(l * 1000);
		} else return "";
	}

	public static String getStartTimeAndEndTime(String startTime, String endTime) {
		String time = "";
		// Both ends must be present, otherwise the result stays empty and neither value is parsed.
		if (!IsNullOrEmpty.isEmpty(startTime) && !IsNullOrEmpty.isEmpty(endTime)) {
			long start = Long.parseLong(startTime);
			long end = Long.parseLong(endTime);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			time = sdf.format(start * 1000) + "至" + sdf.format(end * 1000);
		}
		return time;
	}

	public static String getStringDate() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(currentTime);
	}

	public static String getYearMonthDayHourMimuteSecondWeek(String string) {
		if (!IsNullOrEmpty.isEmpty(string)) {
			long time = Long.parseLong(string);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 E");
			return sdf.format(time * 1000);
		} else return "";
	}

	public static String getYearMonthDayHourMinute(String string) {
		if (!IsNullOrEmpty.isEmpty(string)) {
			long time = Long.parseLong(string);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			return sdf.format(time * 1000);
		} else return "";
	}

	/**
	 * This method has no empty check, so null or blank input throws from parseLong.
	 */
	public static String getYearMonthFromString(String time) {
		long l = Long.parseLong(time);
		Date date = new Date(l * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		return sdf.format(date);
	}
}
