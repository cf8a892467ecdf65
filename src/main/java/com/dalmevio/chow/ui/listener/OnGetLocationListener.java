/*
 * Callbacks for a location request: preparing, success with a Baidu BDLocation, or failure.
 */
package com.dalmevio.chow.ui.listener;

import com.baidu.location.BDLocation;

public interface OnGetLocationListener {
    void onFailed();

    void onSucceed(BDLocation location);

    void onPrepare();
}
