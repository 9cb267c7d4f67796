/*
 * Restores a CheckItemModel from a Parcel: two ints, then three strings, handed to its
 * constructor. Swapping an int read with a string read would misread every value after it, so the
 * sequence must mirror writeToParcel exactly.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckItemModelCreator implements Parcelable.Creator<CheckItemModel> {
    @Override
    public CheckItemModel createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the values reach the constructor in the
        // order writeToParcel wrote them.
        return new CheckItemModel(parcel.readInt(), parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readString());
    }

    @Override
    public CheckItemModel[] newArray(int size) {
        return new CheckItemModel[size];
    }
}
