/*
 * Resolves an Activity, held through the inherited weak reference, as the callback target, and
 * withholds it once the activity is collected or finishing.
 */
package com.dalmevio.chow.proxy.handler;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class ActivityHandler extends BaseHandler {
	
	
	public ActivityHandler(Activity act) {
		super(act);
	}

	@Override
	protected Object getTarget() {
		return getActivity();
	}
	
	protected Activity getActivity() {
		WeakReference<Activity> WeActivity = reference;
		Activity a = WeActivity.get();
		return a == null ? null : (a.isFinishing() ? null : a);
	}

	/**
	 * Unlike getActivity, this still returns a finishing activity; only a collected one gives
	 * null.
	 */
	@Override
	public Context getContext() {
		WeakReference<Activity> WeActivity = reference;
		return WeActivity.get();
	}

}
