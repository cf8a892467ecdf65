/*
 * Concrete WebViewControl that stores a Context and inherits every hook as a no-op.
 */
package com.dalmevio.chow.webview;

import android.content.Context;

public class WebViewControl extends WebViewAbstractControl {
    private Context context;

    public WebViewControl(Context context) {
        this.context = context;
    }


}
