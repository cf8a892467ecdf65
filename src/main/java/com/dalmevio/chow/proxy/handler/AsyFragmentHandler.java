/*
 * Supplies a support Fragment, held through the inherited weak reference, as the callback target
 * and its hosting activity as the context. When the fragment is unusable, getTarget gives null and
 * getContext falls back to the application instance.
 */
package com.dalmevio.chow.proxy.handler;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalmevio.chow.EallApplication;

import java.lang.ref.WeakReference;

public class AsyFragmentHandler extends BaseHandler {
	
	public AsyFragmentHandler(Fragment f) {
		super(f);
	}

	@Override
	protected Object getTarget() {
		return getFragment();
	}

	@Override
	public Context getContext() {
		Fragment f = getFragment();
		return f != null ? f.getActivity():EallApplication.getInstance();
	}
	
	protected Fragment getFragment() {
		WeakReference<Fragment> WeFragment = reference;
		Fragment fragment = WeFragment.get();
		// The fragment counts as unusable when it is collected, being removed, detached (no
		// activity) or hosted by a finishing activity.
		if(fragment == null || fragment.isRemoving() || (fragment.getActivity() == null || fragment.getActivity().isFinishing())) {
			return null;
		}
		return fragment;
	}

}
