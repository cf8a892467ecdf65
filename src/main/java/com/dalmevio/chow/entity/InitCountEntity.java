/*
 * Holds four counters that are filled together: blacklist, unread notifications, sale houses and a
 * notification indicator.
 */
package com.dalmevio.chow.entity;

public class InitCountEntity implements ParserEntity {
	/**
	 * Read and written through getBlacklist and setBlacklist, whose names differ from the field's.
	 */
	private int black_list;
	private int notification_unread;
	private int sale_house_count;
	private int have_notification;

	public int getBlacklist() {
		return black_list;
	}

	public int getHave_notification() {
		return have_notification;
	}

	public int getNotification_unread() {
		return notification_unread;
	}

	public int getSale_house_count() {
		return sale_house_count;
	}

	public void setBlacklist(int blacklist) {
		this.black_list = blacklist;
	}

	public void setHave_notification(int have_notification) {
		this.have_notification = have_notification;
	}

	public void setNotification_unread(int notification_unread) {
		this.notification_unread = notification_unread;
	}

	public void setSale_house_count(int sale_house_count) {
		this.sale_house_count = sale_house_count;
	}
}
