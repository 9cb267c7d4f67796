/*
 * Provides an observable view of one order through eighteen String properties covering numbers and
 * times, status, product, price and quantity, payment, patient, doctor, department, hospital,
 * remark, address and creation time. Callers read or subscribe to each RxProperty through the
 * getters and change it through the setters. writeToParcel flattens the current values into a
 * Parcel in constructor order. Prices and quantity are kept as text, so nothing here does
 * arithmetic or checks formats.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IOrderEntityModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class OrderEntityModel implements IOrderEntityModel {

    public static final Parcelable.Creator<OrderEntityModel> CREATOR = new OrderEntityModelCreator();

    /**
     * These fields have package access, so classes in this package can reach the properties
     * directly instead of through the getters; all start at the NullHelper default.
     */
    RxProperty<String> orderId = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> orderNo = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> orderTime = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> payTime = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> status = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> productName = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> productPrice = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> quantity = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> totalPrice = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> payMethod = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> patientName = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> patientPhone = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> doctorName = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> departName = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> hospitalName = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> remark = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> address = RxProperty.of(NullHelper.nullValue());
    RxProperty<String> createTime = RxProperty.of(NullHelper.nullValue());

    /**
     * Takes eighteen positional String arguments. Because every one has the same type, two swapped
     * arguments compile and each value lands in the other's property. Values are set into the
     * existing properties rather than replacing them.
     */
    public OrderEntityModel(String orderId, String orderNo, String orderTime, String payTime, String status, String productName, String productPrice, String quantity, String totalPrice, String payMethod, String patientName, String patientPhone, String doctorName, String departName, String hospitalName, String remark, String address, String createTime) {
        this.orderId.set(orderId);
        this.orderNo.set(orderNo);
        this.orderTime.set(orderTime);
        this.payTime.set(payTime);
        this.status.set(status);
        this.productName.set(productName);
        this.productPrice.set(productPrice);
        this.quantity.set(quantity);
        this.totalPrice.set(totalPrice);
        this.payMethod.set(payMethod);
        this.patientName.set(patientName);
        this.patientPhone.set(patientPhone);
        this.doctorName.set(doctorName);
        this.departName.set(departName);
        this.hospitalName.set(hospitalName);
        this.remark.set(remark);
        this.address.set(address);
        this.createTime.set(createTime);
    }

    /**
     * All eighteen properties keep their NullHelper default until a setter runs.
     */
    public OrderEntityModel() {
    }

    @Override
    public RxProperty<String> getOrderId() {
        // Returns the property object itself, so a holder sees later setOrderId writes and can set
        // it directly; every getter in this class works this way.
        return orderId;
    }

    @Override
    public RxProperty<String> getOrderNo() {
        return orderNo;
    }

    @Override
    public RxProperty<String> getOrderTime() {
        return orderTime;
    }

    @Override
    public RxProperty<String> getPayTime() {
        return payTime;
    }

    @Override
    public RxProperty<String> getStatus() {
        return status;
    }

    @Override
    public RxProperty<String> getProductName() {
        return productName;
    }

    @Override
    public RxProperty<String> getProductPrice() {
        // The price comes back as a String property, so any numeric use must parse it first.
        return productPrice;
    }

    @Override
    public RxProperty<String> getQuantity() {
        return quantity;
    }

    @Override
    public RxProperty<String> getTotalPrice() {
        // totalPrice is stored as given; nothing here derives it from productPrice and quantity.
        return totalPrice;
    }

    @Override
    public RxProperty<String> getPayMethod() {
        return payMethod;
    }

    @Override
    public RxProperty<String> getPatientName() {
        return patientName;
    }

    @Override
    public RxProperty<String> getPatientPhone() {
        return patientPhone;
    }

    @Override
    public RxProperty<String> getDoctorName() {
        return doctorName;
    }

    @Override
    public RxProperty<String> getDepartName() {
        return departName;
    }

    @Override
    public RxProperty<String> getHospitalName() {
        return hospitalName;
    }

    @Override
    public RxProperty<String> getRemark() {
        return remark;
    }

    @Override
    public RxProperty<String> getAddress() {
        return address;
    }

    @Override
    public RxProperty<String> getCreateTime() {
        return createTime;
    }

    @Override
    public void setOrderId(String orderId) {
        // Setters update the value inside the existing property, so bindings made earlier through
        // the getters stay attached and are notified.
        this.orderId.set(orderId);
    }

    @Override
    public void setOrderNo(String orderNo) {
        this.orderNo.set(orderNo);
    }

    @Override
    public void setOrderTime(String orderTime) {
        this.orderTime.set(orderTime);
    }

    @Override
    public void setPayTime(String payTime) {
        this.payTime.set(payTime);
    }

    @Override
    public void setStatus(String status) {
        this.status.set(status);
    }

    @Override
    public void setProductName(String productName) {
        this.productName.set(productName);
    }

    @Override
    public void setProductPrice(String productPrice) {
        this.productPrice.set(productPrice);
    }

    @Override
    public void setQuantity(String quantity) {
        this.quantity.set(quantity);
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        this.totalPrice.set(totalPrice);
    }

    @Override
    public void setPayMethod(String payMethod) {
        this.payMethod.set(payMethod);
    }

    @Override
    public void setPatientName(String patientName) {
        this.patientName.set(patientName);
    }

    @Override
    public void setPatientPhone(String patientPhone) {
        this.patientPhone.set(patientPhone);
    }

    @Override
    public void setDoctorName(String doctorName) {
        this.doctorName.set(doctorName);
    }

    @Override
    public void setDepartName(String departName) {
        this.departName.set(departName);
    }

    @Override
    public void setHospitalName(String hospitalName) {
        this.hospitalName.set(hospitalName);
    }

    @Override
    public void setRemark(String remark) {
        this.remark.set(remark);
    }

    @Override
    public void setAddress(String address) {
        this.address.set(address);
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime.set(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the constructor's argument order, orderId first and createTime last. The
        // CREATOR has to read the same eighteen strings in the same sequence, or every value after
        // a mismatch lands in the wrong property.
        dest.writeString(this.orderId.get());
        dest.writeString(this.orderNo.get());
        dest.writeString(this.orderTime.get());
        dest.writeString(this.payTime.get());
        dest.writeString(this.status.get());
        dest.writeString(this.productName.get());
        dest.writeString(this.productPrice.get());
        dest.writeString(this.quantity.get());
        dest.writeString(this.totalPrice.get());
        dest.writeString(this.payMethod.get());
        dest.writeString(this.patientName.get());
        dest.writeString(this.patientPhone.get());
        dest.writeString(this.doctorName.get());
        dest.writeString(this.departName.get());
        dest.writeString(this.hospitalName.get());
        dest.writeString(this.remark.get());
        dest.writeString(this.address.get());
        dest.writeString(this.createTime.get());
    }
}
