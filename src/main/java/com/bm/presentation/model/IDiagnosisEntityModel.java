package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * A booked visit or consult (a diagnosis order): the order, the visit time and doctor, the user
 * who booked, the three checks with their times ("0", "10" or "20" each), the class, the
 * description, remark, price and the visit's start, end and time range.
 */
public interface IDiagnosisEntityModel extends Parcelable {

    /**
     * The order's id, shown as its number.
     */
    RxProperty<String> getOrderNumber();

    void setOrderNumber(String value);

    /**
     * The visit time (or consult) booked.
     */
    RxProperty<String> getDtpId();

    void setDtpId(String value);

    /**
     * The doctor.
     */
    RxProperty<String> getUid();

    void setUid(String value);

    RxProperty<String> getDoctorName();

    void setDoctorName(String value);

    RxProperty<String> getHospitalName();

    void setHospitalName(String value);

    /**
     * The user who booked.
     */
    RxProperty<String> getAccountId();

    void setAccountId(String value);

    RxProperty<String> getAccountName();

    void setAccountName(String value);

    RxProperty<String> getTel();

    void setTel(String value);

    RxProperty<String> getCreateTime();

    void setCreateTime(String value);

    /**
     * The doctor's check (d_check).
     */
    RxProperty<String> getStatusPayable();

    void setStatusPayable(String value);

    /**
     * The user's check that the visit took place (u_check).
     */
    RxProperty<String> getStatusMian();

    void setStatusMian(String value);

    RxProperty<String> getPayableTime();

    void setPayableTime(String value);

    RxProperty<String> getMianTime();

    void setMianTime(String value);

    /**
     * The service's check (a_check).
     */
    RxProperty<String> getStatusAfter();

    void setStatusAfter(String value);

    RxProperty<String> getAfterTime();

    void setAfterTime(String value);

    RxProperty<String> getDtpClass();

    void setDtpClass(String value);

    /**
     * The user's description of her condition.
     */
    RxProperty<String> getDescription();

    void setDescription(String value);

    RxProperty<String> getRemark();

    void setRemark(String value);

    RxProperty<String> getPrice();

    void setPrice(String value);

    RxProperty<String> getStartTime();

    void setStartTime(String value);

    RxProperty<String> getEndTime();

    void setEndTime(String value);

    /**
     * The visit's date and time range.
     */
    RxProperty<String> getOrderTime();

    void setOrderTime(String value);
}
