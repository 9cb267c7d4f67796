package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class BabyShareModelCreator implements Parcelable.Creator<BabyShareModel> {
    @Override
    public BabyShareModel createFromParcel(Parcel parcel) {
        // Nine strings read in a fixed order. Parcel carries no field names, so reordering either
        // side silently routes values to the wrong setters.
        BabyShareModel model = new BabyShareModel();
        model.setName(parcel.readString());
        model.setRelation(parcel.readString());
        model.setPhone(parcel.readString());
        model.setEmail(parcel.readString());
        model.setAvatar(parcel.readString());
        model.setNickname(parcel.readString());
        model.setAddress(parcel.readString());
        model.setRemark(parcel.readString());
        model.setBirthday(parcel.readString());

        return model;
    }

    @Override
    public BabyShareModel[] newArray(int size) {
        return new BabyShareModel[size];
    }
}
