/*
 * Adds forwarding of the fragment view lifecycle on top of the async helper, using a handler
 * supplied by the caller.
 */
package com.dalmevio.chow.proxyhelper;

import com.dalmevio.chow.proxy.handler.BaseHandler;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.fragment.BaseAsynFragment;

public class FragmentHelper<T extends BaseControl, R extends BaseAsynFragment>
		extends BaseAsyncHelper<T, R> {

	public FragmentHelper(R f, BaseHandler handler) {
		super(f, handler);
	}

	public void onAttachView() {
	}

	/**
	 * The control is told only once it is bound; onAttachView does nothing.
	 */
	public void onDestoryView() {
		if (control != null) {
			control.onDestroyView();
		}
	}
}
