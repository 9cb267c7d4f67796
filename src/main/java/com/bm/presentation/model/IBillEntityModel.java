package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * One bill of the user's coins: the user, the product paid or topped up, its type ("1" coins in,
 * "0" coins out), the amount, when, the balance after it, the funding source, the order number,
 * the payment class as a label and the month it falls in.
 */
public interface IBillEntityModel extends Parcelable {

    RxProperty<String> getUserId();

    void setUserId(String value);

    RxProperty<String> getProductName();

    void setProductName(String value);

    RxProperty<String> getType();

    void setType(String value);

    RxProperty<String> getCurrency();

    void setCurrency(String value);

    RxProperty<String> getCreateDate();

    void setCreateDate(String value);

    RxProperty<String> getBalance();

    void setBalance(String value);

    RxProperty<String> getFundingSources();

    void setFundingSources(String value);

    RxProperty<String> getOrderNumber();

    void setOrderNumber(String value);

    RxProperty<String> getPayClass();

    void setPayClass(String value);

    RxProperty<String> getMonth();

    void setMonth(String value);
}
