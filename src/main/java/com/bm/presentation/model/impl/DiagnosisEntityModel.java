package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IDiagnosisEntityModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class DiagnosisEntityModel implements IDiagnosisEntityModel {

    public static final Parcelable.Creator<DiagnosisEntityModel> CREATOR = new DiagnosisEntityModelCreator();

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


    public DiagnosisEntityModel() {
    }

    public DiagnosisEntityModel(String value1, String value2, String value3, String value4,
                                String value5, String value6, String value7, String value8,
                                String value9, String value10, String value11, String value12,
                                String value13, String value14, String value15, String value16,
                                String value17, String value18, String value19, String value20,
                                String value21, String value22) {
        setValue1(value1);
        setValue2(value2);
        setValue3(value3);
        setValue4(value4);
        setValue5(value5);
        setValue6(value6);
        setValue7(value7);
        setValue8(value8);
        setValue9(value9);
        setValue10(value10);
        setValue11(value11);
        setValue12(value12);
        setValue13(value13);
        setValue14(value14);
        setValue15(value15);
        setValue16(value16);
        setValue17(value17);
        setValue18(value18);
        setValue19(value19);
        setValue20(value20);
        setValue21(value21);
        setValue22(value22);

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
    public RxProperty<String> getValue14() {
        return value14;
    }

    @Override
    public RxProperty<String> getValue15() {
        return value15;
    }

    @Override
    public RxProperty<String> getValue16() {
        return value16;
    }

    @Override
    public RxProperty<String> getValue17() {
        return value17;
    }

    @Override
    public RxProperty<String> getValue18() {
        return value18;
    }

    @Override
    public RxProperty<String> getValue19() {
        return value19;
    }

    @Override
    public RxProperty<String> getValue20() {
        return value20;
    }

    @Override
    public RxProperty<String> getValue21() {
        return value21;
    }

    @Override
    public RxProperty<String> getValue22() {
        return value22;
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
    public void setValue14(String value) {
        value14.set(value);
    }

    @Override
    public void setValue15(String value) {
        value15.set(value);
    }

    @Override
    public void setValue16(String value) {
        value16.set(value);
    }

    @Override
    public void setValue17(String value) {
        value17.set(value);
    }

    @Override
    public void setValue18(String value) {
        value18.set(value);
    }

    @Override
    public void setValue19(String value) {
        this.value19.set(value);
    }

    @Override
    public void setValue20(String value) {
        value20.set(value);
    }

    @Override
    public void setValue21(String value) {
        value21.set(value);
    }

    @Override
    public void setValue22(String value) {
        value22.set(value);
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
        dest.writeString(value14.get());
        dest.writeString(value15.get());
        dest.writeString(value16.get());
        dest.writeString(value17.get());
        dest.writeString(value18.get());
        dest.writeString(value19.get());
        dest.writeString(value20.get());
        dest.writeString(value21.get());
        dest.writeString(value22.get());
    }
}
