// Stand-in for the WeChat SDK (com.tencent.mm.sdk is not served): makes the app's handle on the WeChat stand-in.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /**
     * Both factories ignore the app id and the checkSignature flag and always return a
     * WXAppStandIn. The WeChat SDK returns a handle that talks to the installed WeChat app, and
     * checks that app's signature when asked.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXAppStandIn(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXAppStandIn(context);
    }
}
