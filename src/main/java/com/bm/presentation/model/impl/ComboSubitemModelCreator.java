package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class ComboSubitemModelCreator implements Parcelable.Creator<ComboSubitemModel> {
    @Override
    public ComboSubitemModel createFromParcel(Parcel parcel) {
        // The four reads run left to right into the constructor, matching the order they were
        // written.
        return new ComboSubitemModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public ComboSubitemModel[] newArray(int size) {
        return new ComboSubitemModel[size];
    }
}
