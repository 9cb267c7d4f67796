/*
 * Restores a DoctorDetailModel from a Parcel in two steps: thirteen strings go to the constructor,
 * then five more go to readExtra.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorDetailModelCreator implements Parcelable.Creator<DoctorDetailModel> {
    @Override
    public DoctorDetailModel createFromParcel(Parcel parcel) {
        // Read in the order writeToParcel writes: the thirteen constructor fields, then the rest.
        DoctorDetailModel model = new DoctorDetailModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        // These five reads must come after the constructor's because the Parcel is consumed in
        // sequence; reordering them, or moving readExtra before the constructor reads, would give
        // the extras the wrong values.
        model.readExtra(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        return model;
    }

    @Override
    public DoctorDetailModel[] newArray(int size) {
        return new DoctorDetailModel[size];
    }
}
