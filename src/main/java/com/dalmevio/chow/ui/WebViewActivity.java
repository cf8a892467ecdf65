/*
 * Shows a calculator page in a WebView whose address comes from the app configuration. onCreate
 * binds the views, sets the title and asks the control for the configuration. getAPPConfigCallBack
 * reads the config entity from modelMap under key 1 and loads its cal_url with JavaScript, file
 * access and zoom controls switched on.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.APPConfigEntity;
import com.dalmevio.chow.ui.control.SingleControl;

public class WebViewActivity extends BaseActivity<SingleControl>{
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    LinearLayout llTop;
    WebView calWebView;

    APPConfigEntity calculatorConfig;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        ButterKnife.inject(this);
        initTitleBar(getResources().getString(R.string.calculator_title));
        control.getAPPConfig();
    }

    /**
     * Valid only once the config request has stored an APPConfigEntity under key 1; any other
     * value there makes the cast fail.
     */
    public void getAPPConfigCallBack(){
        calculatorConfig= (APPConfigEntity) modelMap.get(1);
        loadCalculatorUrl(calculatorConfig.getCal_url());
    }
    private void loadCalculatorUrl(String url){
        WebSettings webSettings=calWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        calWebView.loadUrl(url);
        // Installs a client that keeps navigation inside this view instead of handing links to
        // another app.
        calWebView.setWebViewClient(new webViewClient());
    }
    private class webViewClient extends WebViewClient {


        /**
         * Loads every requested link in this same WebView and returns true to mark the navigation
         * as handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
            return true;
        }
    }

}
