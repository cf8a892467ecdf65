/*
 * Shows the signed-in user's notifications, or an empty list when no one is signed in. Sign-in is
 * judged in onCreate from UrlManager.checkToken(), and again from the stored account phone each
 * time the tab becomes visible. The noAccount flag set by these checks decides what refresh and
 * end-of-list paging request. A static instance lets other code reach the current fragment, for
 * example to pass adapter action callbacks. The notification with id 300 is cleared on every
 * resume.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.NotificationEntity;
import com.dalmevio.chow.im.ui.entity.IMTagClass;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.NotificationActivity;
import com.dalmevio.chow.ui.adapter.NotificationAdapter;
import com.dalmevio.chow.ui.control.PageControl;

import de.devland.esperandro.Esperandro;

public class NotificationFragment extends
		BaseAsynListPullFragment<PageControl, NotificationEntity, NotificationAdapter> {

	/**
	 * The fragment created last (also one restored after a recreate) is shared by all callers
	 * until it is destroyed.
	 */
	private static NotificationFragment instance;

	/**
	 * Starts true and is changed only by the two sign-in checks; every list request is gated on
	 * it.
	 */
	private boolean noAccount = true;

	/**
	 * Returns the stored fragment if there is one; otherwise it creates a new one and stores it.
	 */
	public static NotificationFragment getInstance() {
		if (instance == null) {
			instance = new NotificationFragment();
		}
		return instance;
	}

	/**
	 * Forwards straight to the adapter, so the adapter must already exist, which onCreate ensures.
	 */
	public void actionCallback(final String id, final String url,
			final int position, final Bundle call) {
		adapter.actionCallback(id, url, position, call);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			AccountSharePreference account = Esperandro.getPreferences(
					AccountSharePreference.class, getActivity());
			String phone = account.account();
			if (phone != null && !"".equals(phone)) {
				noAccount = false;
			} else {
				noAccount = true;
			}

			// 已登录且列表为空时加载通知，未登录时显示空列表
			if (!noAccount) {
				// Only an empty adapter triggers a reload, so returning to a tab that already has
				// items keeps them.
				if (adapter.getCount() == 0) {
					control.getNotificationList("0");
				}
			} else {
				control.getEmptyList();
			}
			IMTagClass.tagLabel = "noti";
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			if (resultCode == Activity.RESULT_OK && data != null) {
				// Builds the adapter here if a result arrives while none exists yet.
				if(adapter==null) {
					adapter=new NotificationAdapter(getActivity(), this);
					adapter.setActionListener((NotificationActivity) getActivity());
				}
				// A missing "position" extra defaults to 0, which updates the first item.
				adapter.updateArbitration(data.getIntExtra("position", 0));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		if (UrlManager.checkToken()) {
			noAccount = false;
		} else {
			noAccount = true;
		}
		adapter = new NotificationAdapter(getActivity(), this);
		// Requests the list when logged in, otherwise shows the empty list.
		if (!noAccount) {
			control.getNotificationList("0");
		} else {
			control.getEmptyList();
		}
		// The host activity must be a NotificationActivity, or this cast throws
		// ClassCastException.
		adapter.setActionListener((NotificationActivity) getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		view.findViewById(R.id.fl_rootview).setBackgroundColor(
				Color.parseColor("#ffffff"));
		view.findViewById(R.id.loading_rl).setBackgroundColor(
				Color.parseColor("#ffffff"));
	}

	@Override
	public void onRefreshStarted(View view) {
		if (!noAccount) {
			control.getNotificationList("0");
		} else {
			control.getEmptyList();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	protected void onScrollLast() {
		if (!noAccount) {
			// Paging continues from the id of the last shown item; signed-out users get no further
			// pages.
			NotificationEntity entity = getLastEntity();
			String lastId = entity.getId();
			control.getNotificationListMore(lastId);
		}
	}

	@Override
	protected int getNoDataTextRes() {
		return R.string.notification_empty_data;
	}

	public void clearNotification() {
		NotificationManager manager = (NotificationManager) getActivity()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(300);
	}

	@Override
	public void onResume() {
		super.onResume();
		clearNotification();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static reference is cleared only while it still points here, so destroying an older
		// fragment leaves a newer one registered.
		if (instance == this) {
			instance = null;
		}
	}

	public void childLaunchCallBack() {
	}
}
