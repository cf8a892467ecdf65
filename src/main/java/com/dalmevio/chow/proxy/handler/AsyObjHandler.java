/*
 * Wraps an arbitrary object as the callback target, with an optional context that defaults to the
 * application instance when the one-argument constructor is used.
 */
package com.dalmevio.chow.proxy.handler;

import android.app.Activity;
import android.content.Context;

import com.dalmevio.chow.EallApplication;

public class AsyObjHandler extends BaseHandler<Object> {
	
	private Context context;

	public AsyObjHandler(Object base) {
		super(base);
	}
	
	public AsyObjHandler(Object base, Context context) {
		super(base);
		this.context = context;
	}

	@Override
	protected Object getTarget() {
		Context context = getContext();
        // Only a context that is a finishing Activity withholds the target; for any other context,
        // whatever the inherited reference still holds is returned.
        return context != null && context instanceof Activity ? ((Activity) context).isFinishing() ? null : reference.get() : reference.get();
	}

	@Override
	public Context getContext() {
		return context == null ? EallApplication.getInstance() : context;
	}
}
