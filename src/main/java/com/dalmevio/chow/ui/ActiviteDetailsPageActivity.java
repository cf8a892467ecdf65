/*
 * Shows a web page in a CustomWebView, starting from the "url" intent extra, with a progress bar,
 * a page title and a load-failure layout. Both web clients send their callbacks to webViewControl,
 * which updates the progress bar, action bar title, failure layout and share menu item, and
 * records each started page in pageUrl. The share item is hidden on the ADVERT_URL page. A bottom
 * action view shows the share grid or refresh, copy and open-in-browser actions, and all of these
 * use the current pageUrl. The back key and the home button step back through web history before
 * closing the activity.
 */
package com.dalmevio.chow.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ActivitesDetailEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.listener.ShareItemClickListener;
import com.dalmevio.chow.ui.share.ShareManager;
import com.dalmevio.chow.ui.share.detail.AdvertShareImpl;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;
import com.dalmevio.chow.ui.share.view.ShareAdapter;
import com.dalmevio.chow.util.NetWorkUtil;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.views.AdvertOperationView;
import com.dalmevio.chow.webview.CustomWebChromeClient;
import com.dalmevio.chow.webview.CustomWebView;
import com.dalmevio.chow.webview.CustomWebViewClient;
import com.dalmevio.chow.webview.WebViewControl;

import java.util.List;

public class ActiviteDetailsPageActivity extends BaseActivity<SingleControl>
        implements DownloadListener {
    /**
     * Matched by exact string equality, so the same page with extra query text is treated as an
     * ordinary page that can be shared.
     */
    public static final String ADVERT_URL = "http://s.t.estate.example/index/activityForCustomer";
    ProgressBar progressBar;
    CustomWebView webView;
    RelativeLayout loadingFailLayout;
    private ActivitesDetailEntity detailEntity;
    private ShareAdapter shareAdapter;


    /**
     * Stays null until onCreateOptionsMenu runs, which is why the page callbacks check it before
     * use.
     */
    private MenuItem shareMenuItem;

    private String pageTitle;
    /**
     * Starts as the intent extra and then takes every started URL except ADVERT_URL. After
     * navigating to ADVERT_URL it therefore still holds the previous page.
     */
    private String pageUrl;
    private CustomWebViewClient webViewClient;
    private CustomWebChromeClient webChromeClient;
    private NetWorkUtil netWorkUtil;
    private BottomGirdActionView bottomActionView;
    private AdvertOperationView advertOperationView;

    /**
     * Shared by the home button and the back key: it goes back one page in web history and closes
     * the activity only when there is no history left.
     */
    private void initBlackListManager() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        pageUrl = getIntent().getStringExtra("url");
        // Both clients wrap the same webViewControl, so progress, title, page and error events all
        // reach the overrides in that field.
        webChromeClient = new CustomWebChromeClient(webViewControl);
        webViewClient = new CustomWebViewClient(webViewControl);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(this);
        webView.loadUrl(pageUrl);
        initAdvertView();
    }

    /**
     * Every browser action hides the bottom view after it runs, so a single tap both acts and
     * closes the panel.
     */
    private void initAdvertView() {
        advertOperationView = new AdvertOperationView(this, new AdvertOperationView.OnClickBrowserListener() {
            @Override
            public void onClickBrowserAction(View v) {
                switch (v.getId()) {
                    case R.id.btn_refresh:
                        webViewRefresh();
                        hideBottomView();
                        break;
                    case R.id.btn_copy:
                        webViewCopy();
                        hideBottomView();
                        break;
                    case R.id.btn_trurn_on:
                        webViewTurnOn();
                        hideBottomView();
                        break;
                }
            }
        });
        bottomActionView = new BottomGirdActionView(this, false, getString(R.string.share),
                true, advertOperationView.getDefaultView());
        // The view is attached once here; showShareDialog later reuses the same instance.
        bottomActionView.attachView();
    }

    private void hideBottomView() {
        if (bottomActionView != null) {
            bottomActionView.hide();
        }
    }

    /**
     * Field initializer, so it is built before onCreate; it only holds the activity reference
     * until callbacks arrive.
     */
    private WebViewControl webViewControl = new WebViewControl(this) {

        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);
            // UI changes are posted with runOnUiThread so they run on the main thread whatever
            // thread the callback arrives on.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    progressBar.setProgress(newProgress);
                }
            });

        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    progressBar.setVisibility(View.VISIBLE);
                    // Resets progress at each page start so a new load does not begin from the
                    // last value.
                    progressBar.setProgress(0);
                    // 活动列表页面不显示分享按钮
                    if (url.equals(ADVERT_URL)) {
                        if (shareMenuItem != null) {
                            shareMenuItem.setVisible(false);
                        }
                    } else {
                        pageUrl = url;
                        if (shareMenuItem != null) {
                            shareMenuItem.setVisible(true);
                        }
                    }

                }
            });

        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            });

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Kept so showShareDialog can use the latest title. Until a title arrives it is null.
            pageTitle = title;
            getSupportActionBar().setTitle(pageTitle);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The web view is replaced by the failure layout; tapping that layout calls
                    // onFailingRefresh, which reverses this when the network is up.
                    webView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    loadingFailLayout.setVisibility(View.VISIBLE);
                    // 设置分享按钮不可见
                    if (shareMenuItem != null) {
                        shareMenuItem.setVisible(false);
                    }

                }
            });

        }

        @Override
        public void shouldOverrideUrlLoading(WebView view, String url) {
            // Only forwards to the base class and adds no handling of its own.
            super.shouldOverrideUrlLoading(view, url);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(true, "");
        setContentView(R.layout.activity_activites_list_page_detail);
        ButterKnife.inject(this);
        initWebView();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_activites_page_detail, menu);
        // Takes the first menu item as the share item, so the share entry must stay first in the
        // menu resource.
        shareMenuItem = menu.getItem(0);
        // 活动列表页面不显示分享按钮
        if (pageUrl.equals(ADVERT_URL)) {
            shareMenuItem.setVisible(false);
        } else {
            shareMenuItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and share are handled here and report true; any other item is passed to the base
        // class.
        boolean isSuccess = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                initBlackListManager();
                break;
            case R.id.menu_acitivites_page_share:
                showShareDialog();
                break;

            default:
                isSuccess = super.onOptionsItemSelected(item);
                break;
        }
        return isSuccess;
    }

    /**
     * A new entity is built on every share from the current pageUrl and pageTitle, so the share
     * always reflects the latest page. Nothing is shown if initAdvertView has not run.
     */
    private void showShareDialog() {
        if (bottomActionView != null) {
            List entities = new ShareManager(this).fillData();
            detailEntity = new ActivitesDetailEntity();
            detailEntity.setUrl(pageUrl);
            detailEntity.setTitle(pageTitle);
            AdvertShareImpl shareDetail = new AdvertShareImpl(detailEntity, this);
            shareAdapter = new ShareAdapter(ActiviteDetailsPageActivity.this, entities, shareDetail);
            bottomActionView.show(shareAdapter, new ShareItemClickListener());
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        // Downloads are passed to an ACTION_VIEW intent for the URL; user agent, mimetype and
        // length are ignored.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link, so the download is skipped.
        }
    }

    public void onFailingRefresh() {
        // Checks connectivity before reloading; when offline it leaves the failure layout in place
        // and shows a toast.
        netWorkUtil = new NetWorkUtil(ActiviteDetailsPageActivity.this);
        if (netWorkUtil.isNetConnected()) {
            loadingFailLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();

        } else {
            TipTool.onCreateToastDialog(ActiviteDetailsPageActivity.this, getString(R.string.activites_list_page_detail_network_fail_tips));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isSuccess = true;
        // The back key never reaches super.onKeyDown; initBlackListManager decides between going
        // back in history and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initBlackListManager();
            isSuccess = false;
        } else {
            isSuccess = super.onKeyDown(keyCode, event);
        }
        return isSuccess;
    }

    @SuppressLint("NewApi")
    public void webViewCopy() {
        // From API 11 the URL goes on the clipboard as a URI clip labelled "URL"; older versions
        // use the legacy text clipboard. The success toast is shown on both paths.
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            Uri uri = Uri.parse(pageUrl);
            ClipData clip = ClipData.newUri(getContentResolver(), "URL", uri);
            cm.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(pageUrl);
        }
        TipTool.onCreateToastDialog(this, getString(R.string.activites_list_page_detail_copy_success));

    }

    public void webViewRefresh() {
        // Same steps as onFailingRefresh, but reached from the bottom panel's refresh button.
        netWorkUtil = new NetWorkUtil(ActiviteDetailsPageActivity.this);
        if (netWorkUtil.isNetConnected()) {
            loadingFailLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.reload();

        } else {
            TipTool.onCreateToastDialog(this, getString(R.string.activites_list_page_detail_network_fail_tips));
        }
    }

    public void webViewTurnOn() {
        // Opens the current pageUrl, not the original extra, in the system browser.
        NavigateManager.gotoSystemBrowserActivity(ActiviteDetailsPageActivity.this, pageUrl);
    }

}
