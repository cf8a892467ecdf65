/*
 * Answers whether an activity class belongs to a fixed set of registered activity classes, looked
 * up either by Class object or by class name. Both paths end in the same value search, and a name
 * that cannot be loaded counts as not in the set.
 */
package com.dalmevio.chow.module;

import android.util.SparseArray;

import com.dalmevio.chow.ui.ImagePickActivity;
import com.dalmevio.chow.ui.ImagePickedActivity;
import com.dalmevio.chow.ui.ImagePreviewActivity;
import com.dalmevio.chow.ui.MyActivity;
import com.dalmevio.chow.ui.NewProfileActivity;
import com.dalmevio.chow.ui.NewStyleLoginActivity;
import com.dalmevio.chow.ui.RegisteStep1Activity;
import com.dalmevio.chow.ui.RegisteStep2Activity;
import com.dalmevio.chow.ui.RegisteStep3Activity;
import com.dalmevio.chow.ui.UnLoginActivity;
import com.dalmevio.chow.ui.UpdateVisitTimeActivity;

public class AnimManager {
    private static SparseArray<Class> activityClasses;

    static {
        // The integer keys are only slots; lookups search the values, so listing
        // RegisteStep1Activity under both 4 and 5 does not change any result.
        activityClasses = new SparseArray<Class>();
        activityClasses.append(0, NewProfileActivity.class);
        activityClasses.append(1, UnLoginActivity.class);
        activityClasses.append(2, MyActivity.class);
        activityClasses.append(3, NewStyleLoginActivity.class);
        activityClasses.append(4, RegisteStep1Activity.class);
        activityClasses.append(5, RegisteStep1Activity.class);
        activityClasses.append(6, RegisteStep2Activity.class);
        activityClasses.append(7, RegisteStep3Activity.class);
        activityClasses.append(8,ImagePickedActivity.class);
        activityClasses.append(9,ImagePickActivity.class);
        activityClasses.append(10,ImagePreviewActivity.class);
        activityClasses.append(11,UpdateVisitTimeActivity.class);
    }

    public static boolean isClose(Class clazz) {
        // SparseArray.indexOfValue scans linearly and compares with ==, which works here because a
        // class loaded by one loader has a single Class object.
        int index = activityClasses.indexOfValue(clazz);
        return index != -1;
    }

    public static boolean isClose(String clazzName) {
        boolean needAnim = false;
        try {
            // Needs the fully qualified name, for example "com.dalmevio.chow.ui.MyActivity"; a
            // simple name such as "MyActivity" throws, is caught, and yields false.
            Class clazz = Class.forName(clazzName);
            needAnim = isClose(clazz);
        } catch (ClassNotFoundException e) {
        }
        return needAnim;
    }
}
