package com.app.net;

import android.app.Activity;

import com.bm.callback.ApiCallback;
import com.bm.weight.pay.AlipayPayment;
import com.bm.e.wxpay.WxPay;

/**
 * 支付模块工程（根据不同付费方式，调用不同付费过程）管理类
 */
public class PaymentManager {
    private static final PaymentManager INSTANCE = new PaymentManager();
    
    private static Activity activity;

    private PaymentManager() {
    }

    /**
     * The latest non-null activity is kept. A null argument leaves the stored one in place, and the
     * static field holds it until another activity replaces it.
     */
    public static PaymentManager getInstance(Activity activity) {
        if (activity != null) {
            PaymentManager.activity = activity;
        }

        return INSTANCE;
    }
    
    /**
     * 支付宝与微信支付
     */
    public enum PayType {
        ALIPAY, WXPAY
    }

    /**
     * Returns null for any type without a case. Each payer comes from its own getInstance using
     * the stored activity.
     */
    public ApiCallback createPayer (PayType payType) {
        ApiCallback payer = null;

        switch (payType) {
            case ALIPAY :
                payer = AlipayPayment.getInstance(activity);
                break;

            case WXPAY :
                payer = WxPay.getInstance(activity);
                break;

            default:
                break;
        }

        return payer;
    }
}
