/*
 * Rebuilds a ComboServiceCategoryModel from a Parcel by reading five strings. Java evaluates the
 * reads left to right, so they must be written in the constructor's parameter order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class ComboServiceCategoryModelCreator implements Parcelable.Creator<ComboServiceCategoryModel> {
    @Override
    public ComboServiceCategoryModel createFromParcel(Parcel parcel) {
        return new ComboServiceCategoryModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public ComboServiceCategoryModel[] newArray(int size) {
        return new ComboServiceCategoryModel[size];
    }
}
