/*
 * Keeps link navigation inside the same WebView and records the URL of each page that starts
 * loading, for the activity's session-key check.
 */
package com.bm.ui.mall;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

    class MallWebViewClient extends WebViewClient {
        final MallWebActivity activity;

        MallWebViewClient(MallWebActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here means the WebView does not load it again
            // by default.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // getSessionKey2 reads this through isMallPage.
            activity.currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }
    }
