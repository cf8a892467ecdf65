/*
 * Joins the string from b_2.a, a "|" and the reversed string from b_2.b, using "0" when the second
 * is null or empty.
 */
package com.baidu.location.a.a;

import android.content.Context;
import android.text.TextUtils;

public class a {

    private static final String a = a.class.getSimpleName();

    public static String a(Context context) {

        String deviceId = b(context);
        String serialNumber = b_2.b(context);
        if(TextUtils.isEmpty(serialNumber)) {
            serialNumber = "0";
        }
        // For example, "abc" and "123" give "abc|321", and an empty second value gives "abc|0".
        return deviceId + "|" + new StringBuffer(serialNumber).reverse().toString();
    }

    private static String b(Context context) {
       return b_2.a(context);
    }

}
