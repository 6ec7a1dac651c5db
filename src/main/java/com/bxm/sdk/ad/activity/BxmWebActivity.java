package com.bxm.sdk.ad.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ActivityCloseManager;
import unnamed.WebValueCallback;

/**
 * Shows the web page of the "url" extra. Back goes back in the page history first; closing tells
 * ActivityCloseManager.
 */
public class BxmWebActivity extends Activity {

    private WebView webView;
    private boolean rewardVideoLoaded;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Every way out (back, finish, the system) ends here.
        ActivityCloseManager.getInstance().dispatchClose();
        webView.destroy();
        super.onDestroy();
    }

    public static void setRewardVideoLoaded(BxmWebActivity activity, boolean loaded) {
        activity.rewardVideoLoaded = loaded;
    }

    public static boolean isRewardVideoLoaded(BxmWebActivity activity) {
        return activity.rewardVideoLoaded;
    }

    /**
     * Runs a script in the page; the result goes to a WebValueCallback.
     */
    public static void loadJavascript(BxmWebActivity activity, String js) {
        activity.webView.evaluateJavascript(js, new WebValueCallback(activity));
    }
}
