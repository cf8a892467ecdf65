// Stand-in for the Baidu map SDK, used under Robolectric: the native-bridge object created by com.baidu.platform.comjni.a.a.a (nothing to bridge here).
package com.baidu.platform.comjni.a.a;

class b_2 {
}
