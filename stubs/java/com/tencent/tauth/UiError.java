// Stand-in for the QQ SDK's UiError (SDK not served): a = error code, b = message, c = detail, as the obfuscated SDK names them.
package com.tencent.tauth;

public class UiError {

    public int a;
    public String b;
    public String c;

    public UiError(int code, String message, String detail) {
        this.a = code;
        this.b = message;
        this.c = detail;
    }
}
