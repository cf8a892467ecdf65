package com.dalmevio.chow;

import de.devland.esperandro.Esperandro;

import java.lang.reflect.Field;

/**
 * The app as the tests start it (robolectric.properties). Each test starts the app afresh with
 * empty preferences, but the preference library keeps the instances it made for an earlier
 * test's app: they are dropped first.
 */
public class TestApplication extends MyReleaseEallApplication {
    @Override
    public void onCreate() {
        try {
            Field instance = Esperandro.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
