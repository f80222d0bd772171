/*
 * A single shared instance, from getInstance, wraps a caller's WebView. init installs a
 * WebViewClient that forwards loaded resources, finished pages and errors to the listener, but
 * only while parsing is set. startParse sets that flag and loads the stored url; each page finish
 * restarts a main-thread timer that clears the flag after timeout ms. init must run before
 * startParse, and the listener and url may change between parses.
 */
package com.dorrobex.zhikeia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches what a WebView loads: every address the page loads goes to the listener as state 0, the
 * finished page as state 1, and a load error to onError. Reporting stops timeout ms after the page
 * finished, until the next startParse.
 */
public class zhkeiaParseWebUrlHelper {

    /** The default time, in ms, that addresses are still reported after the page finished. */
    public static int mTimeOutAfterfinish = 5000;

    private static zhkeiaParseWebUrlHelper instance;

    /**
     * Posts to the main looper, so the flag is cleared on the same thread that delivers the
     * WebView callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private String url;
    private int timeout;
    private boolean parsing;
    private OnParseWebUrlListener listener;

    public interface OnParseWebUrlListener {
        void onFindUrl(int state, String loadingUrl, String videoUrl);

        void onError(String errorMsg);
    }

    public static zhkeiaParseWebUrlHelper getInstance() {
        if (instance == null) {
            instance = new zhkeiaParseWebUrlHelper();
        }
        return instance;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public zhkeiaParseWebUrlHelper init(Activity activity, String url, WebView webView, int timeout) {
        // Drops a timer left from an earlier page, so it cannot clear the flag after this setup.
        handler.removeCallbacksAndMessages(null);
        this.url = url;
        this.webView = webView;
        this.timeout = timeout;
        // Reporting stays off until startParse.
        this.parsing = false;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String resource) {
                if (parsing && listener != null) {
                    // In state 0, loadingUrl is the WebView's current page address and videoUrl
                    // the resource being loaded.
                    listener.onFindUrl(0, view.getUrl(), resource);
                }
            }

            @Override
            public void onPageFinished(WebView view, String page) {
                if (parsing && listener != null) {
                    listener.onFindUrl(1, page, null);
                }
                // Each finish restarts the timer: with timeout 5000 and pages finishing at 0 and
                // 3000 ms, reporting stops at 8000 ms.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parsing = false;
                    }
                }, zhkeiaParseWebUrlHelper.this.timeout);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (parsing && listener != null) {
                    listener.onError(description);
                }
            }
        });
        return this;
    }

    public void setOnParseListener(OnParseWebUrlListener listener) {
        this.listener = listener;
    }

    public void setLoadUrl(String url) {
        this.url = url;
    }

    public void startParse() {
        // Cancels a pending stop, so a timer from the last page cannot end this new parse early.
        handler.removeCallbacksAndMessages(null);
        parsing = true;
        // Loads the url from init or the last setLoadUrl; webView is set only by init.
        webView.loadUrl(url);
    }
}
