/*
 * Recreates a ComboServiceModel from a Parcel by reading nine strings into its constructor, and
 * makes arrays of it for the framework. Parcel values carry no names, so the position of each read
 * is the only link to its field.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class ComboServiceModelCreator implements Parcelable.Creator<ComboServiceModel> {
    @Override
    public ComboServiceModel createFromParcel(Parcel parcel) {
        // Read in the order writeToParcel writes: id, code, then the seven texts.
        return new ComboServiceModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString());
    }

    @Override
    public ComboServiceModel[] newArray(int size) {
        return new ComboServiceModel[size];
    }
}
