/*
 * Adds and reads events in the device calendar through the CalendarContract content provider.
 * addEvent writes an event into the first calendar the provider returns, then writes a reminder
 * linked to the new event's row ID. isOwnThisCalendarEvent loads every event with queryAllCalendar
 * and looks for one with the same times, location and description. Every provider call needs the
 * calendar permissions to be granted.
 */
package com.dalmevio.chow.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.dalmevio.chow.entity.CalendarEventEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 本地日历操作
 * 
 */
public class CalendarUtil {

	private Context context;

	/**
	 * These fields are static but set in each constructor call, so all instances share them and
	 * they hold no URI until the first instance is built.
	 */
	private static String calendarsUri = "";
	private static String eventsUri = "";
	private static String remindersUri = "";

	public CalendarUtil(Context context) {
		this.context = context;
		calendarsUri = "content://com.android.calendar/calendars";
		eventsUri = "content://com.android.calendar/events";
		remindersUri = "content://com.android.calendar/reminders";

	}

	/**
	 * 添加一个事件
	 * 
	 * @return true 成功 ，false 失败
	 */
	public boolean addEvent(CalendarEventEntity calendarEventEntity) {
		boolean isAdd = false;

		ContentResolver cont = context.getContentResolver();

		// This queries every calendar row, but only the first row's _ID is used.
		Cursor calendarCursor = cont
				.query(Uri.parse(calendarsUri), null, null, null, null);
		String id = "";
		if (calendarCursor != null && calendarCursor.getCount() > 0) {
			calendarCursor.moveToFirst();
			id = calendarCursor.getString(calendarCursor
					.getColumnIndex(CalendarContract.Calendars._ID));
			ContentValues cv = new ContentValues();

			cv.put(CalendarContract.Events.CALENDAR_ID, id);
			cv.put(CalendarContract.Events.TITLE,
					calendarEventEntity.getTitle());
			cv.put(CalendarContract.Events.DESCRIPTION,
					calendarEventEntity.getDescripition());
			cv.put(CalendarContract.Events.EVENT_LOCATION,
					calendarEventEntity.getLocation());
			// DTSTART and DTEND are epoch milliseconds, as CalendarContract expects. The default
			// time zone ID is stored because the provider requires EVENT_TIMEZONE for events that
			// are not all-day.
			cv.put(CalendarContract.Events.DTSTART,
					calendarEventEntity.getStartTime());
			cv.put(CalendarContract.Events.DTEND,
					calendarEventEntity.getEndTime());
			cv.put(CalendarContract.Events.HAS_ALARM, 1);
			cv.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault()
					.getID());

			// The returned URI ends with the new event's row ID (.../events/42 gives 42), which
			// links the reminder to the event.
			Uri newEvent = cont.insert(Uri.parse(eventsUri), cv);
			// 获取事件ID
			long eventId = Long.parseLong(newEvent.getLastPathSegment());

			ContentValues values = new ContentValues();
			values.put(CalendarContract.Reminders.EVENT_ID, eventId);
			// Reminder MINUTES counts the minutes before the event start.
			values.put(CalendarContract.Reminders.MINUTES,
					calendarEventEntity.getRemindTime());
			cont.insert(Uri.parse(remindersUri), values);
			isAdd = true;
		} else {
			// With no calendar account on the device, a toast is shown and false is returned.
			TipTool.onCreateToastDialog(context, "没有绑定账号");
		}
		if (calendarCursor != null) {
			calendarCursor.close();
		}

		return isAdd;
	}

	/**
	 * 是否有这个日历事件
	 * 
	 * @param calendarEventEntity
	 * @return
	 */
	public boolean isOwnThisCalendarEvent(
			CalendarEventEntity calendarEventEntity) {
		boolean isHave = false;

		// A null argument or a null location returns false. The argument's description is
		// dereferenced in the comparison, so it must not be null either.
		if (calendarEventEntity == null
				|| calendarEventEntity.getLocation() == null)
			return isHave;

		List<CalendarEventEntity> calendarEventEntities = queryAllCalendar();
		if (calendarEventEntities == null
				|| calendarEventEntities.size() == 0) {
			return isHave;
		}

		for (int i = 0; i < calendarEventEntities.size(); i++) {
			// The times are compared as longs with ==, while location and description use equals,
			// so a stored row with a null field never matches. The loop does not stop at the first
			// match.
			if (calendarEventEntity.getStartTime() == calendarEventEntities
					.get(i).getStartTime()
					&& calendarEventEntity.getEndTime() == calendarEventEntities
							.get(i).getEndTime()
					&& calendarEventEntity.getLocation().equals(
							calendarEventEntities.get(i).getLocation())
					&& calendarEventEntity.getDescripition().equals(
							calendarEventEntities.get(i).getDescripition())) {
				isHave = true;
			}
		}

		return isHave;
	}

	/**
	 * 获取所有存储的日历事件
	 */
	public List<CalendarEventEntity> queryAllCalendar() {
		ContentResolver cont = context.getContentResolver();
		// A null projection returns every column, but only five are read per row.
		Cursor eventCursor = cont
				.query(Uri.parse(eventsUri), null, null, null, null);
		List<CalendarEventEntity> calendarEventEntities = new ArrayList<CalendarEventEntity>();
		// A null cursor leaves the list empty instead of failing.
		while (eventCursor != null && eventCursor.moveToNext()) {
			CalendarEventEntity eventEntity = new CalendarEventEntity();
			eventEntity.setTitle(eventCursor.getString(eventCursor
					.getColumnIndex(CalendarContract.Events.TITLE)));
			eventEntity.setDescripition(eventCursor.getString(eventCursor
					.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
			eventEntity.setLocation(eventCursor.getString(eventCursor
					.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)));
			eventEntity.setStartTime(eventCursor.getLong(eventCursor
					.getColumnIndex(CalendarContract.Events.DTSTART)));
			eventEntity.setEndTime(eventCursor.getLong(eventCursor
					.getColumnIndex(CalendarContract.Events.DTEND)));

			calendarEventEntities.add(eventEntity);
		}
		if (eventCursor != null) {
			eventCursor.close();
		}
		return calendarEventEntities;
	}

}
