// Stand-in for the Baidu map SDK (location part), used under Robolectric: receives LocationClient fixes on the main looper.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
