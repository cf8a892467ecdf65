// Stand-in for the Baidu map SDK, used under Robolectric: gesture switches (recorded; the stand-in has no gestures).
package com.baidu.mapapi.map;

public final class UiSettings {

    boolean allGesturesEnabled = true;
    boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
