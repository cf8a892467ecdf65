// Stand-in for the Baidu map SDK (location part), used under Robolectric: reports the location set by the chow.location.* system properties.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * start() and requestLocation() post one fix to every registered listener on the main looper (a
 * request made while a fix is pending joins it; after stop() a pending fix is dropped). The fix is
 * read when delivered from the system properties chow.location.lat, .lng, .province, .city,
 * .citycode, .district, .street, .streetnumber, .addr (defaults: a point in Chaoyang, Beijing).
 * chow.location.lat set to "" (or any unreadable coordinate) gives a TypeServerError fix with no
 * address.
 */
public class LocationClient {

    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private volatile boolean pending;

    private final Runnable delivery = new Runnable() {
        @Override
        public void run() {
            pending = false;
            if (!started) {
                return;
            }
            BDLocation location = readLocation(option);
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        if (!started) {
            started = true;
            schedule();
        }
    }

    public void stop() {
        started = false;
    }

    /** 0 when a fix is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        schedule();
        return 0;
    }

    private void schedule() {
        if (!pending) {
            pending = true;
            mainHandler.post(delivery);
        }
    }

    private static BDLocation readLocation(LocationClientOption option) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(System.getProperty("chow.location.lat", "39.9152").trim());
            longitude = Double.parseDouble(System.getProperty("chow.location.lng", "116.4668").trim());
        } catch (NumberFormatException e) {
            return new BDLocation(BDLocation.TypeServerError, Double.MIN_VALUE, Double.MIN_VALUE, 0f,
                    null, null, null, null, null, null, null);
        }
        int type = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        float radius = option.openGps ? 10f : 40f;
        if (!option.isNeedAddress) {
            return new BDLocation(type, latitude, longitude, radius, null, null, null, null, null, null, null);
        }
        String city = System.getProperty("chow.location.city", "北京市");
        String cityCode = System.getProperty("chow.location.citycode");
        if (cityCode == null) {
            cityCode = city.startsWith("北京") ? "131" : city.startsWith("上海") ? "289" : null;
        }
        return new BDLocation(type, latitude, longitude, radius,
                System.getProperty("chow.location.province", "北京市"),
                city,
                cityCode,
                System.getProperty("chow.location.district", "朝阳区"),
                System.getProperty("chow.location.street", "建国路"),
                System.getProperty("chow.location.streetnumber", ""),
                System.getProperty("chow.location.addr", "北京市朝阳区建国路"));
    }
}
