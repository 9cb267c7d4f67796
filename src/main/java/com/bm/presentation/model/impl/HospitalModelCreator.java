/*
 * Recreates a HospitalModel from a Parcel: six strings go through the constructor, then the code
 * through setCode.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalModelCreator implements Parcelable.Creator<HospitalModel> {
    @Override
    public HospitalModel createFromParcel(Parcel parcel) {
        // The six constructor strings in writeToParcel's order, then the code.
        HospitalModel model = new HospitalModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString());
        // This read has to follow the six constructor reads; moving it earlier would give the code
        // another field's value.
        model.setCode(parcel.readString());
        return model;
    }

    @Override
    public HospitalModel[] newArray(int size) {
        return new HospitalModel[size];
    }
}
