/*
 * Confirms a pending JavaScript alert result when its dialog button is clicked, so the page script
 * waiting on the alert can continue.
 */
package com.bm.ui.mall;

import android.content.DialogInterface;
import android.webkit.JsResult;

/*
* 实现提示框的点击确认
* */
class JsConfirmListener implements DialogInterface.OnClickListener {
    final MallWebChromeClient client;
    final JsResult result;

    JsConfirmListener(MallWebChromeClient mallWebChromeClient, JsResult result) {
        this.client = mallWebChromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        // The clicked button index is ignored, so any button confirms.
        result.confirm();
    }
}
