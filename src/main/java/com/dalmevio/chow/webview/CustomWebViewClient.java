package com.dalmevio.chow.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page events go to the WebViewControl first, then get the stock WebViewClient handling: links
 * load inside the same WebView, and an SSL error cancels the load.
 */
public class CustomWebViewClient extends WebViewClient {
    private WebViewControl control;

    public CustomWebViewClient(WebViewControl control) {
        this.control = control;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        control.shouldOverrideUrlLoading(view, url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        control.onPageStarted(view, url, favicon);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        control.onPageFinished(view, url);
        super.onPageFinished(view, url);
    }

    /**
     * The WebResourceError form of this callback calls this one for main-frame errors.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        control.onReceivedError(view, errorCode, description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        control.onReceivedSslError(view, handler, error);
        super.onReceivedSslError(view, handler, error);
    }
}
