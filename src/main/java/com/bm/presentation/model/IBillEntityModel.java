package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Bill model. Amount, status and both timestamps are held as String, so any parsing or arithmetic
 * is up to callers.
 */
public interface IBillEntityModel extends Parcelable {
    RxProperty<String> getIdProperty();

    void setId(String id);

    RxProperty<String> getBillNoProperty();

    void setBillNo(String billNo);

    RxProperty<String> getAmountProperty();

    void setAmount(String amount);

    RxProperty<String> getStatusProperty();

    void setStatus(String status);

    RxProperty<String> getCreateTimeProperty();

    void setCreateTime(String createTime);

    RxProperty<String> getPayTimeProperty();

    void setPayTime(String payTime);

    RxProperty<String> getTypeProperty();

    void setType(String type);

    RxProperty<String> getTitleProperty();

    void setTitle(String title);

    RxProperty<String> getRemarkProperty();

    void setRemark(String remark);

    RxProperty<String> getOperatorProperty();

    void setOperator(String operator);
}
