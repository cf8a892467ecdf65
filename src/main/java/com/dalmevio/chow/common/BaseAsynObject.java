/*
 * Gives a plain object lifecycle calls by wrapping an AsynObjectHelper that is built with an
 * AsyObjHandler around this object. Each onCreate variant, and initParamManually, creates the
 * helper, calls its onCreate and then runs initVar. initVar copies the helper's model map, message
 * proxy and control into the protected fields. All the other lifecycle methods only forward to the
 * helper, so one of those setup calls must come first.
 */
package com.dalmevio.chow.common;

import android.content.Context;
import android.os.Bundle;

import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.proxy.handler.AsyObjHandler;
import com.dalmevio.chow.proxyhelper.AsynObjectHelper;
import com.dalmevio.chow.ui.control.BaseControl;

import de.devland.esperandro.Esperandro;

public class BaseAsynObject<T extends BaseControl> implements IRefreshBack {
	protected MessageProxy messageProxy;
	protected T control;
	protected ModelMap modelMap;
	private AsynObjectHelper helper;

	
	public Context getContext() {
		return helper.getContext();
	}

	
	public <P> P getSharePreference(Class<P> pClass, Context context) {
		return Esperandro.getPreferences(pClass, context);
	}

	
	/**
	 * Performs the same setup as onCreate(), for callers that start the object by hand.
	 */
	public void initParamManually() {
		helper = new AsynObjectHelper<>(this, new AsyObjHandler(this));
		helper.onCreate();
		initVar();
	}

	public void initVar() {
		this.modelMap = helper.getModelMap();
		this.messageProxy = helper.getMessageProxy();
		// T is erased, so this cast is not checked here. If the helper's control is not a T, the
		// error shows up only where control is used.
		this.control = (T) helper.getControl();
	}

	public void onCreate() {
		helper = new AsynObjectHelper<>(this, new AsyObjHandler(this));
		helper.onCreate();
		initVar();

	}

	/**
	 * The only setup variant that passes a Context into AsyObjHandler.
	 */
	public void onCreate(Context context) {
		helper = new AsynObjectHelper<>(this,
				new AsyObjHandler(this, context));
		helper.onCreate();
		initVar();

	}

	public void onDestory() {
		helper.onDestroy();

	}

	public void onPause() {
		helper.onPause();

	}

	/**
	 * Does nothing by default. Subclasses override it to act on the code and the Bundle.
	 */
	@Override
	public void onRefresh(int requestCode, Bundle data) {

	}

	public void onResume() {
		helper.onResume();
	}

	public void onStart() {
		helper.onStart();
	}

	public void onStop() {
		helper.onStop();
	}

}
