// Stand-in for the WeChat app and SDK (sign-in and payment are not rebuilt): answers a request by starting the app's wxapi entry screen, as WeChat does; sign-in yields a code and a payment is paid only when a test says so.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAppStandIn implements IWXAPI {
    private static final String KEY_TYPE = "_wxapi_command_type";
    private static final String KEY_ERROR = "_wxapi_baseresp_errcode";
    private static final String KEY_CODE = "_wxapi_sendauth_resp_code";
    private static final String KEY_STATE = "_wxapi_sendauth_resp_state";
    private static final int TYPE_AUTH = 1;
    private static final int TYPE_PAY = 5;

    private static String nextAuthCode;
    private static boolean nextPaymentPaid;

    private final Context context;

    WXAppStandIn(Context context) {
        this.context = context;
    }

    /** For tests: the next sign-in is granted with this code (otherwise the user cancels). */
    public static void setNextAuthCode(String code) {
        nextAuthCode = code;
    }

    /** For tests: the next payment is paid (otherwise it fails unpaid). */
    public static void setNextPaymentPaid() {
        nextPaymentPaid = true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return true;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq request) {
        Intent answer = new Intent();
        String screen;
        if (request instanceof SendAuth.Req) {
            String code = nextAuthCode;
            nextAuthCode = null;
            answer.putExtra(KEY_TYPE, TYPE_AUTH);
            answer.putExtra(KEY_STATE, ((SendAuth.Req) request).state);
            answer.putExtra(KEY_CODE, code);
            answer.putExtra(KEY_ERROR, code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
            screen = ".wxapi.WXEntryActivity";
        } else if (request instanceof PayReq) {
            boolean paid = nextPaymentPaid;
            nextPaymentPaid = false;
            answer.putExtra(KEY_TYPE, TYPE_PAY);
            answer.putExtra(KEY_ERROR, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM);
            screen = ".wxapi.WXPayEntryActivity";
        } else {
            return false;
        }
        answer.setClassName(context.getPackageName(), context.getPackageName() + screen);
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(answer);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(KEY_TYPE)) {
            return false;
        }
        BaseResp response;
        if (extras.getInt(KEY_TYPE) == TYPE_AUTH) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = extras.getString(KEY_CODE);
            auth.state = extras.getString(KEY_STATE);
            response = auth;
        } else {
            response = new PayResp();
        }
        response.errCode = extras.getInt(KEY_ERROR);
        handler.onResp(response);
        return true;
    }
}
