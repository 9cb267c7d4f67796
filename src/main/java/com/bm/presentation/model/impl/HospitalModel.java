package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IHospitalModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Hospital model. All six fields are observable and start from the NullHelper default.
 */
public class HospitalModel implements IHospitalModel {

    public static final Parcelable.Creator<HospitalModel> CREATOR = new HospitalModelCreator();

    private RxProperty<String> hospitalName = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalLevel = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalAddress = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalPhone = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalCity = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalIntro = RxProperty.of(NullHelper.nullValue());

    public HospitalModel(String hospitalName, String hospitalLevel, String hospitalAddress, String hospitalPhone, String hospitalCity, String hospitalIntro) {
        this.hospitalName.set(hospitalName);
        this.hospitalLevel.set(hospitalLevel);
        this.hospitalAddress.set(hospitalAddress);
        this.hospitalPhone.set(hospitalPhone);
        this.hospitalCity.set(hospitalCity);
        this.hospitalIntro.set(hospitalIntro);
    }

    public HospitalModel() {

    }


    @Override
    public RxProperty<String> getHospitalName() {
        return this.hospitalName;
    }

    /**
     * Despite its name, this returns the hospitalLevel property. setText writes the same property.
     */
    @Override
    public RxProperty<String> getTextProperty() {
        return this.hospitalLevel;
    }

    @Override
    public RxProperty<String> getHospitalAddress() {
        return this.hospitalAddress;
    }

    @Override
    public RxProperty<String> getHospitalPhone() {
        return this.hospitalPhone;
    }

    @Override
    public RxProperty<String> getHospitalCity() {
        return this.hospitalCity;
    }

    @Override
    public RxProperty<String> getHospitalIntro() {
        return this.hospitalIntro;
    }

    @Override
    public void setHospitalName(String hospitalName) {
        this.hospitalName.set(hospitalName);
    }

    /**
     * Writes hospitalLevel, the property that getTextProperty returns.
     */
    @Override
    public void setText(String text) {
        this.hospitalLevel.set(text);
    }

    @Override
    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress.set(hospitalAddress);
    }

    @Override
    public void setHospitalPhone(String hospitalPhone) {
        this.hospitalPhone.set(hospitalPhone);
    }

    @Override
    public void setHospitalCity(String hospitalCity) {
        this.hospitalCity.set(hospitalCity);
    }

    @Override
    public void setHospitalIntro(String hospitalIntro) {
        this.hospitalIntro.set(hospitalIntro);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Six strings in constructor order, with hospitalLevel second. Parcel values carry no names,
     * so the creator must read them back in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hospitalName.get());
        dest.writeString(this.hospitalLevel.get());
        dest.writeString(this.hospitalAddress.get());
        dest.writeString(this.hospitalPhone.get());
        dest.writeString(this.hospitalCity.get());
        dest.writeString(this.hospitalIntro.get());
    }
}
