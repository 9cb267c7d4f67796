/*
 * Rebuilds an AreaModel from a Parcel by reading four strings in write order: the first three go
 * to the constructor, and the fourth becomes the parent code.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class AreaModelCreator implements Parcelable.Creator<AreaModel> {
    @Override
    public AreaModel createFromParcel(Parcel parcel) {
        AreaModel model = new AreaModel(parcel.readString(), parcel.readString(), parcel.readString());
        model.setParentCode(parcel.readString());
        return model;
    }

    @Override
    public AreaModel[] newArray(int size) {
        return new AreaModel[size];
    }
}
