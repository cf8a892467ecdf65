/*
 * Keeps a single lazily created instance whose first getInstance call makes a directory under the
 * app's files dir; later calls ignore their Context. count returns true, and getLastValues returns
 * a zero-filled array of the requested length.
 */
package com.dalmevio.chow.im.utils;

import android.content.Context;

import java.io.File;
import java.util.Calendar;

public class ChowCrashedStartCounter {
    private static ChowCrashedStartCounter instance;
    private static File dataDir;

    private ChowCrashedStartCounter(Context context) {
        dataDir = new File(context.getFilesDir(), "nullIntentStartCounterData");
        if (!dataDir.exists()) {
            dataDir.mkdir();
        }

        initDataDir();
    }

    private static void initDataDir() {
    }

    public static ChowCrashedStartCounter getInstance(Context context) {
        if ( instance == null ) {
            instance = new ChowCrashedStartCounter(context);
        }

        return instance;
    }

    public boolean count() {
        return true;
    }

    /**
     * A days value of zero gives an empty array, and a negative value throws
     * NegativeArraySizeException.
     */
    public long[] getLastValues(int days) {
        long[] res = new long[days];
        for ( int i = 0; i < days; i++ ) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, i * -1);
            c.getTime();
        }
        return res;
    }
}
