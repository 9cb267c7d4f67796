/*
 * Builds, signs and submits an Alipay mobile payment order, and reports the outcome through a
 * StatusCallback. Callers get the shared instance with getInstance, which keeps the last non-null
 * Activity in a static field. They then register the listener with handleResponse, supply the
 * order fields with handleData and call refresh. refresh assembles the order string, signs it with
 * RsaSigner, runs PayTask.pay and maps the result status. All state lives on the one instance, so
 * later calls overwrite earlier order data and listeners.
 */
package com.bm.weight.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bm.callback.ApiCallback;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.net.callback.StatusCallback;
import com.bm.util.Util2;

import java.net.URLEncoder;
import java.util.Date;
import java.util.Map;

public class AlipayPayment implements ApiCallback {

    private static final AlipayPayment INSTANCE = new AlipayPayment();
    private String productPrice;
    private String productName;
    private String notifyUrl;
    private StatusCallback listener;
    private String extraString;

    private static Activity activity;

    private AlipayPayment() {
    }

    public static AlipayPayment getInstance(Activity paramActivity) {
        // A null Activity keeps the one stored earlier, so some call must pass a non-null Activity
        // before refresh uses it.
        if (paramActivity != null) {
            activity = paramActivity;
        }
        return INSTANCE;
    }

    @Override
    public void handleData(Map<String, Object> data) {
        // With no listener set, an empty map does not return early and the fields are still
        // reassigned from it.
        if(CommonUtils.isMapEmpty(data) && listener != null){
            listener.onMessage("");
            return;
        }

        // Each value is cast to String, so a non-String entry throws ClassCastException.
        this.productPrice = (String) Util2.getMapValue(data, "product_price");
        this.productName = (String) Util2.getMapValue(data, "product_name");
        this.notifyUrl = (String) Util2.getMapValue(data, "notify_url");
        this.extraString = (String) Util2.getMapValue(data, "extra_string");
        Debugger.print(String.format("", productPrice, productName, notifyUrl, extraString));
    }

    @Override
    public void refresh() {
        // 完整的符合支付宝参数规范的订单信息
        try {
            String payInfo = buildOrderInfo();
            // A null order string means a required field was empty; refresh then returns without
            // notifying the listener.
            if (payInfo == null) {
                return;
            }
            String sign = null;

            sign = RsaSigner.sign(payInfo, "");

            // The Base64 signature is URL-encoded and quoted, then the sign type is appended. If
            // signing returned null, URLEncoder.encode throws and the catch below reports failure.
            String info = payInfo + "&sign=\"" + URLEncoder.encode(sign, "utf-8") + "\"&"
                    + getSignType();
            Debugger.print("" + info);

            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            String result = alipay.pay(info);
            Debugger.printLevel(activity.getClass().getSimpleName(), "" + result, 4);

            PayResult payResult = new PayResult(result);
            Map<String, String> resultMap = payResult.getResultMap();

            // Success needs status 9000 and a success entry equal to true, and calls getText.
            // Status 4000 sends an empty message. Any other status notifies nothing.
            if (listener != null) {
                // 返回码：9000
                if ("9000".equals(payResult.getResultStatus()) && resultMap.containsKey("success") && "true".equals(resultMap.get("success"))) {
                    listener.getText();
                } else if ("4000".equals(payResult.getResultStatus())) {
                    // 返回码：4000
                    listener.onMessage("");
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null){
                listener.onMessage("Failure calling remote service");
            }
        }
    }

    @Override
    public void handleResponse(StatusCallback callback) {
        listener = callback;
    }

    /**
     * create the order info. 创建订单信息
     */
    private String buildOrderInfo() {
        // All four fields from handleData must be non-empty, or null is returned.
        if (TextUtils.isEmpty(extraString) || TextUtils.isEmpty(productName)
                || TextUtils.isEmpty(productPrice) || TextUtils.isEmpty(notifyUrl)) {
            return null;
        }
        // The exact string built here, in this key order, is what gets signed, so any change to
        // order or quoting changes the signature.
        String orderInfo = "partner=" + "\"" + getPartner() + "\"";

        orderInfo += "&";

        orderInfo += "out_trade_no=" + "\"" + getOutTradeNo() + "\"";

//商品名称
        orderInfo += "&subject=" + "\"" + productName + "\"";

//商品详情
        orderInfo += "&body=" + "\"" + extraString + "\"";

//商品金额
        orderInfo += "&total_fee=" + "\"" + productPrice + "\"";

//服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";

//服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

//支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

//参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

//设置未付款交易的超时时间，30分钟
        orderInfo += "&it_b_pay=\"30m\"";

//支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    private String getPartner() {
        return "YOUR_ALIPAY_PARTNER_ID";
    }

    /**
     * get the out_trade_no for an order. 获取本地商户订单号
     */
    private String getOutTradeNo() {
        // The order number is the compact 12-hour timestamp from DateUtils followed by
        // Util2.randomSixDigitCode().
        return com.bm.util.DateUtils.formatCompactDateTime12h(new Date()) + Util2.randomSixDigitCode();
    }
}
