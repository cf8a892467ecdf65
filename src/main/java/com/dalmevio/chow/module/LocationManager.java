/*
 * Wraps the Baidu LocationClient. Construction configures high-accuracy mode, BD-09
 * latitude/longitude coordinates and address lookup, and registers an inner listener. That
 * listener reports network or GPS fixes as onSucceed and everything else as onFailed.
 * stopGetLocation discards the client, so an instance serves one start/stop cycle and a new
 * LocationManager is needed afterwards.
 */
package com.dalmevio.chow.module;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalmevio.chow.ui.listener.OnGetLocationListener;
import com.orhanobut.logger.Logger;

public class LocationManager {

    private OnGetLocationListener listener;
    private LocationClient client;

    public LocationManager(Context context, OnGetLocationListener listener) {
        this(context);
        setGetLocationListener(listener);
    }

    /**
     * With this constructor alone the listener stays null, so setGetLocationListener must be
     * called before startGetLocation.
     */
    public LocationManager(Context context) {
        client = new LocationClient(context);
        configureOptions();
        client.registerLocationListener(new WarpLocationListener());
    }

    private void configureOptions() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
    }

    public void setGetLocationListener(OnGetLocationListener listener) {
        if (listener == null)
            throw new RuntimeException("请在使用 LocationManager服务获取位置信息时，实现获取位置信息成功后的回调接口 OnGetLocationListener，否则请不要使用...");
        this.listener = listener;
        // onPrepare fires as soon as a listener is set, which with the two-argument constructor
        // happens during construction.
        this.listener.onPrepare();
    }

    public void startGetLocation() {
        client.start();
        client.requestLocation();
    }

    public void stopGetLocation() {
        client.stop();
        // After this, any further start or stop call on this instance throws NullPointerException.
        client = null;
    }

    public class WarpLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                Logger.i("定位失败");
                listener.onFailed();
            } else if(location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeGpsLocation) {
                Logger.i("定位失败");
                listener.onFailed();
            } else {
                Logger.i("位置获取成功");
                listener.onSucceed(location);
            }
        }
    }
}
