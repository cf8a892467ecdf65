/*
 * Binds a control to an async object through a handler supplied by the caller, which decides how
 * the target and the context are resolved.
 */
package com.dalmevio.chow.proxyhelper;

import com.dalmevio.chow.common.BaseAsynObject;
import com.dalmevio.chow.proxy.handler.BaseHandler;
import com.dalmevio.chow.ui.control.BaseControl;

public class AsynObjectHelper<T extends BaseControl, R extends BaseAsynObject>
		extends BaseAsyncHelper<T, R> {

	public AsynObjectHelper(R object, BaseHandler handler) {
		super(object, handler);
	}

}
