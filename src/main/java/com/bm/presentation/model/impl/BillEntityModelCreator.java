/*
 * Turns a Parcel back into a BillEntityModel by passing ten string reads straight to its
 * constructor, and makes typed arrays for the framework. Adding or dropping a field means changing
 * writeToParcel and this call at the same position.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class BillEntityModelCreator implements Parcelable.Creator<BillEntityModel> {
    @Override
    public BillEntityModel createFromParcel(Parcel parcel) {
        // The ten texts in the order writeToParcel writes them.
        return new BillEntityModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public BillEntityModel[] newArray(int size) {
        return new BillEntityModel[size];
    }
}
