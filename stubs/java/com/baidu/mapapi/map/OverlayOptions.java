// Stand-in for the Baidu map SDK, used under Robolectric: base type of the options passed to BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
