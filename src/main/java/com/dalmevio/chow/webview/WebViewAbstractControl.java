/*
 * Base set of WebView callback hooks mirroring WebViewClient and WebChromeClient events, all with
 * empty bodies, so a subclass overrides only those it uses. CustomWebChromeClient calls
 * onProgressChanged and onReceivedTitle.
 */
package com.dalmevio.chow.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public abstract class WebViewAbstractControl {
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    public void onPageFinished(WebView view, String url) {

    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

    }

    public void onProgressChanged(WebView view, int newProgress) {

    }

    public void onReceivedTitle(WebView view, String title) {

    }

}
