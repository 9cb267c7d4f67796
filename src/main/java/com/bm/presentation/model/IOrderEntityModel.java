package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * A phone consult order: its id and number, the consult's time, payment, status, product and
 * price, the patient, the doctor with department and hospital, the remark (the description), the
 * address (the number the doctor is called on) and when it was made.
 */
public interface IOrderEntityModel extends Parcelable {

    RxProperty<String> getOrderId();

    void setOrderId(String orderId);

    RxProperty<String> getOrderNo();

    void setOrderNo(String orderNo);

    RxProperty<String> getOrderTime();

    void setOrderTime(String orderTime);

    RxProperty<String> getPayTime();

    void setPayTime(String payTime);

    RxProperty<String> getStatus();

    void setStatus(String status);

    RxProperty<String> getProductName();

    void setProductName(String productName);

    RxProperty<String> getProductPrice();

    void setProductPrice(String productPrice);

    RxProperty<String> getQuantity();

    void setQuantity(String quantity);

    RxProperty<String> getTotalPrice();

    void setTotalPrice(String totalPrice);

    RxProperty<String> getPayMethod();

    void setPayMethod(String payMethod);

    RxProperty<String> getPatientName();

    void setPatientName(String patientName);

    RxProperty<String> getPatientPhone();

    void setPatientPhone(String patientPhone);

    RxProperty<String> getDoctorName();

    void setDoctorName(String doctorName);

    RxProperty<String> getDepartName();

    void setDepartName(String departName);

    RxProperty<String> getHospitalName();

    void setHospitalName(String hospitalName);

    RxProperty<String> getRemark();

    void setRemark(String remark);

    RxProperty<String> getAddress();

    void setAddress(String address);

    RxProperty<String> getCreateTime();

    void setCreateTime(String createTime);
}
