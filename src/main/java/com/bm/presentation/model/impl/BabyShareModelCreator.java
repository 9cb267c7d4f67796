package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class BabyShareModelCreator implements Parcelable.Creator<BabyShareModel> {
    @Override
    public BabyShareModel createFromParcel(Parcel parcel) {
        // Eight strings read in a fixed order. Parcel carries no field names, so reordering either
        // side silently routes values to the wrong setters.
        BabyShareModel model = new BabyShareModel();
        model.setBabyId(parcel.readString());
        model.setUserId(parcel.readString());
        model.setAvatar(parcel.readString());
        model.setName(parcel.readString());
        model.setBirthday(parcel.readString());
        model.setGender(parcel.readString());
        model.setHeight(parcel.readString());
        model.setWeight(parcel.readString());

        return model;
    }

    @Override
    public BabyShareModel[] newArray(int size) {
        return new BabyShareModel[size];
    }
}
