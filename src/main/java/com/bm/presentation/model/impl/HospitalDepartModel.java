/*
 * Holds observable department data (a name, a code and a doctor count), each an RxProperty that
 * views can bind to, and flattens the three current values into a Parcel in a fixed order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IHospitalDepartModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class HospitalDepartModel implements IHospitalDepartModel {

    public static final Parcelable.Creator<HospitalDepartModel> CREATOR = new HospitalDepartModelCreator();

    private RxProperty<String> departName = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> departCode = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> doctorCount = RxProperty.of(NullHelper.nullValue());

    /**
     * Fills only name and code; doctorCount keeps its NullHelper default until setCount is called.
     */
    public HospitalDepartModel(String departName, String departCode) {
        this.departName.set(departName);
        this.departCode.set(departCode);
    }

    public HospitalDepartModel() {
    }

    @Override
    public RxProperty<String> getNameProperty() {
        return departName;
    }

    @Override
    public RxProperty<String> getCodeProperty() {
        return departCode;
    }

    @Override
    public void setName(String departName) {
        this.departName.set(departName);
    }

    @Override
    public void setCode(String departCode) {
        this.departCode.set(departCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name, code, then count, and the CREATOR must read them back in this same order.
        dest.writeString(this.departName.get());
        dest.writeString(this.departCode.get());
        dest.writeString(this.doctorCount.get());
    }

    @Override
    public RxProperty<String> getCountProperty() {
        return doctorCount;
    }

    @Override
    public void setCount(String count) {
        this.doctorCount.set(count);
    }
}
