package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Order model. Amount, count, status, refund status and both timestamps are held as String, so any
 * numeric or date handling is left to callers.
 */
public interface IOrderEntityModel extends Parcelable {

    RxProperty<String> getIdProperty();

    void setId(String id);

    RxProperty<String> getOrderNoProperty();

    void setOrderNo(String orderNo);

    RxProperty<String> getTitleProperty();

    void setTitle(String title);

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

    RxProperty<String> getDoctorNameProperty();

    void setDoctorName(String doctorName);

    RxProperty<String> getDeptNameProperty();

    void setDeptName(String deptName);

    RxProperty<String> getHospitalNameProperty();

    void setHospitalName(String hospitalName);

    RxProperty<String> getPatientNameProperty();

    void setPatientName(String patientName);

    RxProperty<String> getPhoneProperty();

    void setPhone(String phone);

    RxProperty<String> getAddressProperty();

    void setAddress(String address);

    RxProperty<String> getRemarkProperty();

    void setRemark(String remark);

    RxProperty<String> getRefundStatusProperty();

    void setRefundStatus(String refundStatus);

    RxProperty<String> getCountProperty();

    void setCount(String count);

    RxProperty<String> getExtraProperty();

    void setExtra(String extra);
}
