/*
 * Rebuilds a DoctorTimePartModel from a Parcel by reading nine values in write order and passing
 * each to its setter.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorTimePartModelCreator implements Parcelable.Creator<DoctorTimePartModel> {
    @Override
    public DoctorTimePartModel createFromParcel(Parcel parcel) {
        DoctorTimePartModel model = new DoctorTimePartModel();
        model.setId(parcel.readString());
        model.setDocId(parcel.readString());
        model.setDocTimePart(parcel.readString());
        model.setWeek(parcel.readString());
        model.setDate(parcel.readString());
        model.setCreateTime(parcel.readString());
        model.setIsBuy(parcel.readString());
        // The unit price is the only int among eight strings. If it is written as a string or
        // moved to another position, it and every value after it are read wrongly.
        model.setUnitPrice(parcel.readInt());
        model.setDurationMinutes(parcel.readString());
        return model;
    }

    @Override
    public DoctorTimePartModel[] newArray(int size) {
        return new DoctorTimePartModel[size];
    }
}
