/*
 * Rebuilds a HeartRateModel from a Parcel in one constructor call, mixing ten strings, an int,
 * another string and a serialized DataProcessType.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.ui.bluetooth.bean.DataProcessType;

/**
 * readSerializable gives back null when null was written, so dataType may be null; a value of
 * another serializable class fails the cast with a ClassCastException.
 */
final class HeartRateModelCreator implements Parcelable.Creator<HeartRateModel> {
    @Override
    public HeartRateModel createFromParcel(Parcel parcel) {
        // Read in the order writeToParcel writes: id, nine texts, flag, soundUrl, dataType.
        return new HeartRateModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                parcel.readString(), (DataProcessType) parcel.readSerializable());
    }

    @Override
    public HeartRateModel[] newArray(int size) {
        return new HeartRateModel[size];
    }
}
