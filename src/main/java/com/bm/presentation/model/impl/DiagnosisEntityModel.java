/*
 * Holds twenty-two observable string fields of an order record: order and dtp ids, uid, doctor and
 * hospital, account and phone, several status values with their times, class, description, remark,
 * price, and start, end and order times. The fields are named value1 to value22, and the named
 * getters and setters give each one its meaning. The constructor fills them through those setters,
 * and writeToParcel writes all twenty-two in numeric order. Getters return the property objects
 * themselves, so callers that bind to them see every later set call.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IDiagnosisEntityModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class DiagnosisEntityModel implements IDiagnosisEntityModel {

    public static final Parcelable.Creator<DiagnosisEntityModel> CREATOR = new DiagnosisEntityModelCreator();

    /**
     * Package-private rather than private, so other classes in this package can reach the
     * properties directly. Each starts at NullHelper.nullValue() until set.
     */
    RxProperty<String> value1 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value2 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value3 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value4 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value5 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value6 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value7 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value8 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value9 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value10 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value11 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value12 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value13 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value14 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value15 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value16 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value17 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value18 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value19 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value20 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value21 = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> value22 = RxProperty.of(NullHelper.nullValue());


    /**
     * Leaves all twenty-two properties at their initial value.
     */
    public DiagnosisEntityModel() {
    }

    /**
     * Parameters are positional: argument N reaches property valueN through its named setter. For
     * example, the fourth argument becomes getDoctorName() and the nineteenth becomes getPrice().
     */
    public DiagnosisEntityModel(String value1, String value2, String value3, String value4,
                                String value5, String value6, String value7, String value8,
                                String value9, String value10, String value11, String value12,
                                String value13, String value14, String value15, String value16,
                                String value17, String value18, String value19, String value20,
                                String value21, String value22) {
        // Routing through the setters instead of writing fields directly keeps the constructor and
        // the named accessors on one mapping, so changing a setter's target changes both.
        setOrderNumber(value1);
        setDtpId(value2);
        setUid(value3);
        setDoctorName(value4);
        setHospitalName(value5);
        setAccountId(value6);
        setAccountName(value7);
        setTel(value8);
        setCreateTime(value9);
        setStatusPayable(value10);
        // setStatusMian and setMianTime use the field's own spelling; they fill value11 and
        // value13.
        setStatusMian(value11);
        setPayableTime(value12);
        setMianTime(value13);
        setStatusAfter(value14);
        setAfterTime(value15);
        setDtpClass(value16);
        setDescription(value17);
        setRemark(value18);
        setPrice(value19);
        setStartTime(value20);
        setEndTime(value21);
        setOrderTime(value22);

    }

    /**
     * Getters return the live property, not a snapshot. value1 is the order number, value2 the dtp
     * id and value3 the uid.
     */
    @Override
    public RxProperty<String> getOrderNumber() {
        return value1;
    }

    @Override
    public RxProperty<String> getDtpId() {
        return value2;
    }

    @Override
    public RxProperty<String> getUid() {
        return value3;
    }

    @Override
    public RxProperty<String> getDoctorName() {
        return value4;
    }

    /**
     * value5 to value8 hold hospital name, account id, account name and tel.
     */
    @Override
    public RxProperty<String> getHospitalName() {
        return value5;
    }

    @Override
    public RxProperty<String> getAccountId() {
        return value6;
    }

    @Override
    public RxProperty<String> getAccountName() {
        return value7;
    }

    @Override
    public RxProperty<String> getTel() {
        return value8;
    }

    /**
     * value9 is the create time. value10 to value15 interleave statuses and times as status
     * payable, status Mian, payable time, Mian time, status after and after time.
     */
    @Override
    public RxProperty<String> getCreateTime() {
        return value9;
    }

    @Override
    public RxProperty<String> getStatusPayable() {
        return value10;
    }

    @Override
    public RxProperty<String> getStatusMian() {
        return value11;
    }

    @Override
    public RxProperty<String> getPayableTime() {
        return value12;
    }

    @Override
    public RxProperty<String> getMianTime() {
        return value13;
    }

    @Override
    public RxProperty<String> getStatusAfter() {
        return value14;
    }

    @Override
    public RxProperty<String> getAfterTime() {
        return value15;
    }

    /**
     * value16 to value22 hold dtp class, description, remark, price, start time, end time and
     * order time.
     */
    @Override
    public RxProperty<String> getDtpClass() {
        return value16;
    }

    @Override
    public RxProperty<String> getDescription() {
        return value17;
    }

    @Override
    public RxProperty<String> getRemark() {
        return value18;
    }

    @Override
    public RxProperty<String> getPrice() {
        return value19;
    }

    @Override
    public RxProperty<String> getStartTime() {
        return value20;
    }

    @Override
    public RxProperty<String> getEndTime() {
        return value21;
    }

    @Override
    public RxProperty<String> getOrderTime() {
        return value22;
    }

    /**
     * Setters write into the existing property object rather than replacing it, so a reference
     * obtained earlier from getOrderNumber() stays current.
     */
    @Override
    public void setOrderNumber(String value) {
        value1.set(value);

    }

    @Override
    public void setDtpId(String value) {
        value2.set(value);
    }

    @Override
    public void setUid(String value) {
        value3.set(value);
    }

    @Override
    public void setDoctorName(String value) {
        value4.set(value);
    }

    @Override
    public void setHospitalName(String value) {
        value5.set(value);
    }

    @Override
    public void setAccountId(String value) {
        value6.set(value);
    }

    @Override
    public void setAccountName(String value) {
        value7.set(value);
    }

    @Override
    public void setTel(String value) {
        value8.set(value);
    }

    @Override
    public void setCreateTime(String value) {
        value9.set(value);
    }

    @Override
    public void setStatusPayable(String value) {
        value10.set(value);
    }

    @Override
    public void setStatusMian(String value) {
        value11.set(value);
    }

    @Override
    public void setPayableTime(String value) {
        value12.set(value);
    }

    @Override
    public void setMianTime(String value) {
        value13.set(value);
    }

    @Override
    public void setStatusAfter(String value) {
        value14.set(value);
    }

    @Override
    public void setAfterTime(String value) {
        value15.set(value);
    }

    @Override
    public void setDtpClass(String value) {
        value16.set(value);
    }

    @Override
    public void setDescription(String value) {
        value17.set(value);
    }

    @Override
    public void setRemark(String value) {
        value18.set(value);
    }

    /**
     * Price is kept as a string like every other field, and nothing here parses it.
     */
    @Override
    public void setPrice(String value) {
        this.value19.set(value);
    }

    @Override
    public void setStartTime(String value) {
        value20.set(value);
    }

    @Override
    public void setEndTime(String value) {
        value21.set(value);
    }

    @Override
    public void setOrderTime(String value) {
        value22.set(value);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes value1 to value22 in the constructor's parameter order, so the twenty-two strings
        // read back in sequence can be passed straight to the 22-argument constructor.
        dest.writeString(value1.get());
        dest.writeString(value2.get());
        dest.writeString(value3.get());
        dest.writeString(value4.get());
        dest.writeString(value5.get());
        dest.writeString(value6.get());
        dest.writeString(value7.get());
        dest.writeString(value8.get());
        dest.writeString(value9.get());
        dest.writeString(value10.get());
        dest.writeString(value11.get());
        dest.writeString(value12.get());
        dest.writeString(value13.get());
        dest.writeString(value14.get());
        dest.writeString(value15.get());
        dest.writeString(value16.get());
        dest.writeString(value17.get());
        dest.writeString(value18.get());
        dest.writeString(value19.get());
        dest.writeString(value20.get());
        dest.writeString(value21.get());
        // Each get() reads the value at this moment, so the parcel is a snapshot and later sets
        // are not reflected in it.
        dest.writeString(value22.get());
    }
}
