/*
 * Callbacks only: the implementing screen holds the form values and the network state, and the
 * presenter reads them through these getters.
 */
package com.bm.presentation.view.order;

import com.bm.presentation.model.IOrderEntityModel;

/**
 * The phone consult order form: the presenter checks the network, the balance against the price,
 * the phone and the description, then sends the time slot, the doctor, the user and the form, and
 * reports back while it loads and when the order is made or refused.
 */
public interface OrderSubmitView {
    /**
     * Whether the network is there to send the order.
     */
    boolean getText();

    double getPayAmount();

    String getVirtualMoney2();

    /**
     * The balance is below the price: offer a recharge.
     */
    void onSubmit();

    String getPhone();

    void showToast2(String msg);

    /**
     * The phone check is asked of the view, so what counts as numeric is the screen's rule.
     */
    boolean isNumeric(String number);

    String getTimePartId();

    String getDoctorId();

    String getDoctorCode();

    String getPhoneNumber();

    String getUsername6();

    String getDescription();

    String getNetworkError();

    void showLoading();

    void hideLoading();

    void onOrderSuccess(IOrderEntityModel model);

    void onOrderFailed(String errorMsg);
}
