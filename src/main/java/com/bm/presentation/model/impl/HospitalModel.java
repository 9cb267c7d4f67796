/*
 * Holds observable hospital details for the presentation layer in seven RxProperty fields. Callers
 * bind to them through the getters, change them through the setters, and writeToParcel flattens
 * them into a Parcel. The text accessors are aliases of the name accessors, because both getters
 * return the one hospitalName object.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IHospitalModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Hospital model. All seven fields are observable and start from the NullHelper default.
 */
public class HospitalModel implements IHospitalModel {

    public static final Parcelable.Creator<HospitalModel> CREATOR = new HospitalModelCreator();

    private RxProperty<String> hospitalName = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalLevel = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalAddress = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalPhone = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalCity = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalIntro = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospitalCode = RxProperty.of(NullHelper.nullValue());

    /**
     * Takes six values; hospitalCode is not among them and stays at its field default until
     * setCode runs.
     */
    public HospitalModel(String hospitalName, String hospitalLevel, String hospitalAddress, String hospitalPhone, String hospitalCity, String hospitalIntro) {
        this.hospitalName.set(hospitalName);
        this.hospitalLevel.set(hospitalLevel);
        this.hospitalAddress.set(hospitalAddress);
        this.hospitalPhone.set(hospitalPhone);
        this.hospitalCity.set(hospitalCity);
        this.hospitalIntro.set(hospitalIntro);
    }

    /**
     * Every property keeps its NullHelper default.
     */
    public HospitalModel() {

    }


    @Override
    public RxProperty<String> getNameProperty() {
        // getTextProperty returns this same object, so a subscriber on either one hears writes
        // made through setName or setText.
        return this.hospitalName;
    }

    /**
     * The list rows show this text: the hospital's name. setText writes the same property.
     */
    @Override
    public RxProperty<String> getTextProperty() {
        return this.hospitalName;
    }

    @Override
    public RxProperty<String> getLevelProperty() {
        return this.hospitalLevel;
    }

    @Override
    public void setLevel(String level) {
        this.hospitalLevel.set(level);
    }

    @Override
    public RxProperty<String> getCodeProperty() {
        return this.hospitalCode;
    }

    @Override
    public void setCode(String code) {
        // The only place hospitalCode is assigned, since neither constructor takes it.
        this.hospitalCode.set(code);
    }

    @Override
    public RxProperty<String> getAddressProperty() {
        return this.hospitalAddress;
    }

    @Override
    public RxProperty<String> getPhoneProperty() {
        return this.hospitalPhone;
    }

    public RxProperty<String> getHospitalCity() {
        return this.hospitalCity;
    }

    @Override
    public RxProperty<String> getIntroProperty() {
        return this.hospitalIntro;
    }

    @Override
    public void setName(String hospitalName) {
        // Writes the same property as setText, so whichever of the two runs last decides the name.
        this.hospitalName.set(hospitalName);
    }

    /**
     * Writes hospitalName, the property that getTextProperty returns.
     */
    @Override
    public void setText(String text) {
        this.hospitalName.set(text);
    }

    @Override
    public void setAddress(String hospitalAddress) {
        this.hospitalAddress.set(hospitalAddress);
    }

    @Override
    public void setPhone(String hospitalPhone) {
        this.hospitalPhone.set(hospitalPhone);
    }

    public void setHospitalCity(String hospitalCity) {
        this.hospitalCity.set(hospitalCity);
    }

    @Override
    public void setIntro(String hospitalIntro) {
        this.hospitalIntro.set(hospitalIntro);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Follows the constructor's order for the first six values and appends hospitalCode last;
        // the CREATOR must read in exactly this sequence.
        dest.writeString(this.hospitalName.get());
        dest.writeString(this.hospitalLevel.get());
        dest.writeString(this.hospitalAddress.get());
        dest.writeString(this.hospitalPhone.get());
        dest.writeString(this.hospitalCity.get());
        dest.writeString(this.hospitalIntro.get());
        dest.writeString(this.hospitalCode.get());
    }
}
