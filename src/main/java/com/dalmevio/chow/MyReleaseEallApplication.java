/*
 * Release-build Application that, after the base setup, silences Logger output and drops method
 * lines from log entries.
 */
package com.dalmevio.chow;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class MyReleaseEallApplication extends EallApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.init().setMethodCount(0).setLogLevel(LogLevel.NONE);
    }
}
