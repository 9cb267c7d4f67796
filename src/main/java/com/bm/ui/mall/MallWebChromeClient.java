/*
 * Connects WebView page events to the activity. JavaScript alerts become native dialogs, page
 * titles go to the header, and load progress shows or hides the loading indicator.
 */
package com.bm.ui.mall;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bm.common.CommonUtils;
import com.example.beautifulmumu.R;

class MallWebChromeClient extends WebChromeClient {
    final MallWebActivity activity;

    MallWebChromeClient(MallWebActivity activity) {
        this.activity = activity;
    }

    /*
    * 在JS中使用alert，由onJsAlert响应弹出
    * */
    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {
        // Not cancelable, so the only way out is the OK button, whose JsConfirmListener confirms
        // result. Returning true stops the WebView from showing its own dialog.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(activity
                                .getString(R.string.ok),
                        new JsConfirmListener(this, result)
                )
                .setCancelable(false)
                .show();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        System.out.println("onReceivedTitle:" + title);
        // Blank titles are skipped, so the header keeps its previous title.
        if (!CommonUtils.isBlank(title)) {
            activity.header.setHeaderTitle(title);
        }
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        System.out.println("onProgressChanged:" + newProgress);
        // Progress below 100, such as 40, shows the loader; 100 hides it.
        if (newProgress >= 100) {
            ((MallWebActivity) activity).loadingHelper.hide();
        } else {
            ((MallWebActivity) activity).loadingHelper.show();
        }
        super.onProgressChanged(view, newProgress);
    }
}
