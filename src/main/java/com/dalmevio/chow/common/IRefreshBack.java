/*
 * Callback that receives an int code and a Bundle, implemented by BaseAsynObject.
 */
package com.dalmevio.chow.common;

import android.os.Bundle;

public interface IRefreshBack {

	public abstract void onRefresh(int what, Bundle data);

}
