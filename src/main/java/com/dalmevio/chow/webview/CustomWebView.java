/*
 * WebView that applies one fixed settings profile at construction. JavaScript, DOM storage, app
 * cache, form data, multiple windows, file access and overview mode are turned on, and rendering
 * is forced to a software layer. The one- and two-argument constructors chain to the
 * three-argument one, the only one that calls initSettings; the four-argument and private-browsing
 * constructors skip it and keep stock settings.
 */
package com.dalmevio.chow.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends WebView{

    public CustomWebView(Context context) {
        this(context,null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    @TargetApi(21)
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(11)
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public void initSettings(Context context){
        WebSettings mWebSettings = getSettings();
        if (mWebSettings != null){
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setAppCacheEnabled(true);
            mWebSettings.setSaveFormData(true);
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // With this on, window requests from pages are routed to
            // WebChromeClient.onCreateWindow.
            mWebSettings.setSupportMultipleWindows(true);
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setNeedInitialFocus(true);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebSettings.setLoadWithOverviewMode(true);
            mWebSettings.setLoadsImagesAutomatically(true);
            mWebSettings.setLoadWithOverviewMode(true);

            // Lets the view take focus while in touch mode, so page inputs can receive keyboard
            // focus.
            requestFocusFromTouch();
            setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

            // A software layer on API 11 and above turns off hardware acceleration for this view
            // only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                setLayerType(View.LAYER_TYPE_SOFTWARE,null);
            }

        }
    }

}
