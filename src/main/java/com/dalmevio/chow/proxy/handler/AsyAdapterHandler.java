/*
 * Supplies a list adapter, held through the inherited weak reference, as the callback target and
 * as its context. The target is withheld when the adapter is collected or has no context. The
 * context falls back to the application instance only when the adapter itself is gone; an adapter
 * whose context is null returns that null.
 */
package com.dalmevio.chow.proxy.handler;

import android.content.Context;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.ui.adapter.BaseAsyncListAdapter;

import java.lang.ref.WeakReference;

public class AsyAdapterHandler extends BaseHandler {

	public AsyAdapterHandler(BaseAsyncListAdapter base) {
		super(base);
	}

	protected BaseAsyncListAdapter getAdapter() {
		WeakReference<BaseAsyncListAdapter> WeA = reference;
		BaseAsyncListAdapter a = WeA.get();
		if(a == null || a.getContext() == null) {
			return null;
		}
		return a;
	}

	@Override
	protected Object getTarget() {
		return getAdapter();
	}

	@Override
	public Context getContext() {
		WeakReference<BaseAsyncListAdapter> WeA = reference;
		BaseAsyncListAdapter a = WeA.get();
		return a==null ? EallApplication.getInstance() : a.getContext();
	}

}
