/*
 * Exposes the Context that an object works in.
 */
package com.dalmevio.chow.proxy.handler;

import android.content.Context;

public interface IContext {
	public Context getContext();
}
