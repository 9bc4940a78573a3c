/*
 * Shows a single web page in a WebView. Callers open it through start or startInNewTask, passing
 * the address in the EXTRA_URL extra. BaseActivity drives setup: initComponent inflates the
 * layout, then initViewsAndListener reads the extra, binds the toolbar views, configures the
 * WebView and loads the page only when the address has an http or https scheme. The toolbar back
 * button and the hardware back key step through the WebView history before closing. The title view
 * follows each page's title, and onDestroy tears the WebView down.
 */
package com.welririo.cx.mvp.webdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.welririo.cx.R;
import com.welririo.cx.base.BaseActivity;
import com.yzp.common.client.utils.Tools;

public class CampaignActivity extends BaseActivity {
    private String url;
    public static final String EXTRA_URL = "extra_url";
    private WebView webView;
    private TextView titleView;
    private ImageButton backButton;
    private Button closeButton;

    /**
     * The WebView is detached from its parent before it is stopped and destroyed. JavaScript is
     * turned off and history and child views are cleared first. Any exception from destroy is
     * printed rather than thrown, so onDestroy still reaches super.
     */
    private void releaseWebView() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            try {
                webView.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    private void onCloseClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        // Goes back one page while history allows it; on the first page, the same press closes the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Both clients are attached before loadUrl, so the first page's title and navigation callbacks
     * already reach them. JavaScript is enabled only on this path.
     */
    private void loadWebPage(String url) {
        webView.setWebChromeClient(new CampaignWebChromeClient());
        webView.setWebViewClient(new CampaignWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_campaign);
    }

    public void showMessage3(String message) {

    }
    @Override
    public void initDagger() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {

    }


    /**
     * Needs an Activity context unless FLAG_ACTIVITY_NEW_TASK is set; startInNewTask adds that
     * flag for callers outside an activity.
     */
    public static void start(Context context, String url) {
        Log.i("yandex", "go to " + url);
        Intent intent = new Intent(context, CampaignActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    public static void startInNewTask(Context context, String url) {
        Intent intent = new Intent(context, CampaignActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initViewsAndListener() {
        // Null when the extra is missing; the load check below then skips loading and the WebView
        // stays blank.
        url = getIntent().getStringExtra(EXTRA_URL);
        webView = findViewById(R.id.simple_webview);
        titleView = findViewById(R.id.tv_toolbar_title);
        backButton = findViewById(R.id.imgbtn_toolbar_back);
        closeButton = findViewById(R.id.imgbtn_toolbar_more);
        // The view bound as imgbtn_toolbar_more works as the close control and finishes the
        // activity regardless of history.
        closeButton.setOnClickListener(v -> onCloseClick(v));

        webView.getSettings().setSupportZoom(true);

        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setAllowFileAccess(false);//不允许访问文件
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.getSettings().setDomStorageEnabled(true);//本地存储
        webView.getSettings().setDatabaseEnabled(true);
        // Mixed content mode exists only from Lollipop on. Blocking it stops an https page from
        // loading http resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Both checks guard loadUrl. When either fails, JavaScript stays disabled, because only
        // loadWebPage enables it.
        if (!TextUtils.isEmpty(url) && isWebUrl(url)) {
            loadWebPage(url);
        }

        backButton.setOnClickListener(v -> onBackClick(v));
        Tools.changeStatusBarTextColor(this, true);
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while the WebView has history. The null check covers key events
        // that arrive before initViewsAndListener assigns webView.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    private class CampaignWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles are ignored, so the toolbar keeps the previous title.
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }
    }

    private class CampaignWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links whose address starts with "http" get the default handling, which loads them in
            // this WebView. Any other link returns true, so the click is swallowed and nothing
            // opens.
            if (url.startsWith("http") || url.startsWith("https")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // These two interface names are removed at the start of every page load, so no page
            // sees an object registered under them.
            view.removeJavascriptInterface("access...");
            view.removeJavascriptInterface("acc...");
        }
    }
}
