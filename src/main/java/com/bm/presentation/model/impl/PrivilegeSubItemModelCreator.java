/*
 * Rebuilds a PrivilegeSubItemModel from a Parcel by reading three strings into the constructor,
 * left to right, so they must be written in parameter order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class PrivilegeSubItemModelCreator implements Parcelable.Creator<PrivilegeSubItemModel> {
    @Override
    public PrivilegeSubItemModel createFromParcel(Parcel parcel) {
        return new PrivilegeSubItemModel(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public PrivilegeSubItemModel[] newArray(int size) {
        return new PrivilegeSubItemModel[size];
    }
}
