/*
 * Rebuilds a HospitalDepartModel from a Parcel. Two strings go to the constructor in read order
 * and a third becomes the count, so the writer must emit them in that order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalDepartModelCreator implements Parcelable.Creator<HospitalDepartModel> {
    @Override
    public HospitalDepartModel createFromParcel(Parcel parcel) {
        HospitalDepartModel model = new HospitalDepartModel(parcel.readString(), parcel.readString());
        model.setCount(parcel.readString());
        return model;
    }

    @Override
    public HospitalDepartModel[] newArray(int size) {
        return new HospitalDepartModel[size];
    }
}
