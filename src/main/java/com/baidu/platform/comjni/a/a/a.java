/*
 * Holds an int field that starts at zero and a b_2 instance that the constructor creates.
 */
package com.baidu.platform.comjni.a.a;

public class a {

    private int a = 0;

    private b_2 b = null;

    public a() {
        b = new b_2();
    }
}
