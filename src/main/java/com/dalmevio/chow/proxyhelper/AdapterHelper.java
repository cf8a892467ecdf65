/*
 * Binds a control to an async list adapter, building an AsyAdapterHandler from the same adapter so
 * that target and context lookups go through it.
 */
package com.dalmevio.chow.proxyhelper;

import com.dalmevio.chow.proxy.handler.AsyAdapterHandler;
import com.dalmevio.chow.ui.adapter.BaseAsyncListAdapter;
import com.dalmevio.chow.ui.control.BaseControl;

public class AdapterHelper<T extends BaseControl, R extends BaseAsyncListAdapter>
		extends BaseAsyncHelper<T, R> {

	public AdapterHelper(R t) {
		super(t, new AsyAdapterHandler(t));
	}

}
