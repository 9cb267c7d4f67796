// Stand-in for the Alipay SDK (payment is not rebuilt): a payment fails unpaid unless a test says the next one is paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean nextPaymentPaid;

    /**
     * The activity is ignored here; Alipay's PayTask shows its payment screen from it.
     */
    public PayTask(Activity activity) {
    }

    /** For tests: the next payment is paid. */
    public static void setNextPaymentPaid() {
        nextPaymentPaid = true;
    }

    /** Answers in Alipay's result form: 9000 paid, 4000 failed. */
    public String pay(String orderInfo) {
        boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={4000};memo={未付款};result={}";
    }
}
