/*
 * Restores an OrderEntityModel from a Parcel by handing eighteen string reads to its constructor,
 * evaluated left to right, and allocates typed arrays for the framework.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * With eighteen arguments of one type the compiler cannot catch a swapped pair, so any change to
 * the constructor's parameter order must be matched in writeToParcel and here.
 */
final class OrderEntityModelCreator implements Parcelable.Creator<OrderEntityModel> {
    @Override
    public OrderEntityModel createFromParcel(Parcel parcel) {
        // The eighteen texts in the order writeToParcel writes them.
        return new OrderEntityModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public OrderEntityModel[] newArray(int size) {
        return new OrderEntityModel[size];
    }
}
