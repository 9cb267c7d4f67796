/*
 * Recreates a WeightModel from a Parcel: five strings, then eight doubles, all passed to one
 * constructor.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reading a double where a string was written, or the reverse, misaligns everything after it, not
 * just that one field.
 */
final class WeightModelCreator implements Parcelable.Creator<WeightModel> {
    @Override
    public WeightModel createFromParcel(Parcel parcel) {
        // Read in the order writeToParcel writes: five strings, then the eight doubles.
        return new WeightModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(),
                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                parcel.readDouble(), parcel.readDouble());
    }

    @Override
    public WeightModel[] newArray(int size) {
        return new WeightModel[size];
    }
}
