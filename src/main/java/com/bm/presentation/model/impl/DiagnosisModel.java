/*
 * Holds thirteen observable strings in fields value1 to value13: id, code, name, type, time,
 * doctor name, department, hospital, price, places, technical, good-at and head image. The
 * constructor sets them positionally, and the named getters and setters map each name onto one
 * field. writeToParcel writes them in the same numeric order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IDiagnosisModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class DiagnosisModel implements IDiagnosisModel {

    public static final Parcelable.Creator<DiagnosisModel> CREATOR = new DiagnosisModelCreator();

    /**
     * All start at NullHelper.nullValue(), and the no-argument constructor keeps that value.
     */
    private RxProperty<String> value1 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value2 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value3 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value4 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value5 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value6 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value7 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value8 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value9 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value10 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value11 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value12 = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> value13 = RxProperty.of(NullHelper.nullValue());


    public DiagnosisModel() {
    }

    /**
     * Argument N goes into property valueN, so the seventh argument becomes
     * getDepartmentProperty() and the thirteenth becomes getHeadImgProperty().
     */
    public DiagnosisModel(String value1, String value2, String value3, String value4,
                          String value5, String value6, String value7, String value8,
                          String value9, String value10, String value11, String value12,
                          String value13) {
        // Writes the fields directly instead of going through the setters. The result is the same,
        // because each setter only calls set on its own field.
        this.value1.set(value1);
        this.value2.set(value2);
        this.value3.set(value3);
        this.value4.set(value4);
        this.value5.set(value5);
        this.value6.set(value6);
        this.value7.set(value7);
        this.value8.set(value8);
        this.value9.set(value9);
        this.value10.set(value10);
        this.value11.set(value11);
        this.value12.set(value12);
        this.value13.set(value13);

    }

    /**
     * Getters return the property object itself, so a binding follows later setter calls. value1
     * is id, value2 code, value3 name, value4 type and value5 time.
     */
    @Override
    public RxProperty<String> getIdProperty() {
        return value1;
    }

    @Override
    public RxProperty<String> getCodeProperty() {
        return value2;
    }

    @Override
    public RxProperty<String> getNameProperty() {
        return value3;
    }

    @Override
    public RxProperty<String> getTypeProperty() {
        return value4;
    }

    @Override
    public RxProperty<String> getTimeProperty() {
        return value5;
    }

    /**
     * value6 to value9 hold doctor name, department, hospital and price.
     */
    @Override
    public RxProperty<String> getDoctorNameProperty() {
        return value6;
    }

    @Override
    public RxProperty<String> getDepartmentProperty() {
        return value7;
    }

    @Override
    public RxProperty<String> getHospitalProperty() {
        return value8;
    }

    @Override
    public RxProperty<String> getPriceProperty() {
        return value9;
    }

    /**
     * value10 to value13 hold places, technical, good-at and head image.
     */
    @Override
    public RxProperty<String> getPlacesProperty() {
        return value10;
    }

    @Override
    public RxProperty<String> getTechnicalProperty() {
        return value11;
    }

    @Override
    public RxProperty<String> getGoodAtProperty() {
        return value12;
    }

    @Override
    public RxProperty<String> getHeadImgProperty() {
        return value13;
    }

    /**
     * Setters mirror the getters and write into the same property object instead of replacing it,
     * so existing bindings stay valid.
     */
    @Override
    public void setId(String value) {
        value1.set(value);

    }

    @Override
    public void setCode(String value) {
        value2.set(value);
    }

    @Override
    public void setName(String value) {
        value3.set(value);
    }

    @Override
    public void setType(String value) {
        value4.set(value);
    }

    @Override
    public void setTime(String value) {
        value5.set(value);
    }

    @Override
    public void setDoctorName(String value) {
        value6.set(value);
    }

    @Override
    public void setDepartment(String value) {
        value7.set(value);
    }

    @Override
    public void setHospital(String value) {
        value8.set(value);
    }

    /**
     * Price is stored as text, and nothing here parses or validates it.
     */
    @Override
    public void setPrice(String value) {
        value9.set(value);
    }

    @Override
    public void setPlaces(String value) {
        value10.set(value);
    }

    @Override
    public void setTechnical(String value) {
        value11.set(value);
    }

    @Override
    public void setGoodAt(String value) {
        value12.set(value);
    }

    @Override
    public void setHeadImg(String value) {
        value13.set(value);
    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order value1 to value13 equals the constructor's parameter order, so the thirteen
        // strings read back in sequence can rebuild the model through that constructor.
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
        // get() reads the current values, so changes made after writing are not carried in this
        // parcel.
        dest.writeString(value13.get());
    }


}
