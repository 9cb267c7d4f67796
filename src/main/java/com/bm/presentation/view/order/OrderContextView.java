package com.bm.presentation.view.order;

import android.content.Context;

public interface OrderContextView {
    void onPaySuccess();
    void onPayFailed();
    /**
     * The Activity the payment is made from.
     */
    Context getViewContext();
    String getAmount();
    String getDescription();
    String getNotifyUrl();
    String getToken();
}
