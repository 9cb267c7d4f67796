// Stand-in for the Umeng share SDK's WeChat callback screen (not served): hands WeChat's intent to handleIntent; no share handler is set up here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /** No share handler to hand the intent to: the screen closes. */
    protected void handleIntent(Intent intent) {
        finish();
    }

    public IWXAPI getWXApi() {
        return null;
    }
}
