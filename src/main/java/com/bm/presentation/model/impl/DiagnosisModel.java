package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IDiagnosisModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class DiagnosisModel implements IDiagnosisModel {

    public static final Parcelable.Creator<DiagnosisModel> CREATOR = new DiagnosisModelCreator();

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

    public DiagnosisModel(String value1, String value2, String value3, String value4,
                          String value5, String value6, String value7, String value8,
                          String value9, String value10, String value11, String value12,
                          String value13) {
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

    @Override
    public RxProperty<String> getValue1() {
        return value1;
    }

    @Override
    public RxProperty<String> getValue2() {
        return value2;
    }

    @Override
    public RxProperty<String> getValue3() {
        return value3;
    }

    @Override
    public RxProperty<String> getValue4() {
        return value4;
    }

    @Override
    public RxProperty<String> getValue5() {
        return value5;
    }

    @Override
    public RxProperty<String> getValue6() {
        return value6;
    }

    @Override
    public RxProperty<String> getValue7() {
        return value7;
    }

    @Override
    public RxProperty<String> getValue8() {
        return value8;
    }

    @Override
    public RxProperty<String> getValue9() {
        return value9;
    }

    @Override
    public RxProperty<String> getValue10() {
        return value10;
    }

    @Override
    public RxProperty<String> getValue11() {
        return value11;
    }

    @Override
    public RxProperty<String> getValue12() {
        return value12;
    }

    @Override
    public RxProperty<String> getValue13() {
        return value13;
    }

    @Override
    public void setValue1(String value) {
        value1.set(value);

    }

    @Override
    public void setValue2(String value) {
        value2.set(value);
    }

    @Override
    public void setValue3(String value) {
        value3.set(value);
    }

    @Override
    public void setValue4(String value) {
        value4.set(value);
    }

    @Override
    public void setValue5(String value) {
        value5.set(value);
    }

    @Override
    public void setValue6(String value) {
        value6.set(value);
    }

    @Override
    public void setValue7(String value) {
        value7.set(value);
    }

    @Override
    public void setValue8(String value) {
        value8.set(value);
    }

    @Override
    public void setValue9(String value) {
        value9.set(value);
    }

    @Override
    public void setValue10(String value) {
        value10.set(value);
    }

    @Override
    public void setValue11(String value) {
        value11.set(value);
    }

    @Override
    public void setValue12(String value) {
        value12.set(value);
    }

    @Override
    public void setValue13(String value) {
        value13.set(value);
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
    }


}
