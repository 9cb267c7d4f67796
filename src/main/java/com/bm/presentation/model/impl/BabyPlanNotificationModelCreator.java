package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class BabyPlanNotificationModelCreator implements Parcelable.Creator<BabyPlanNotificationModel> {
    @Override
    public BabyPlanNotificationModel createFromParcel(Parcel parcel) {
        // Order and types must mirror the write side: type, send status and read status are ints,
        // the rest strings. One swap shifts every later read.
        BabyPlanNotificationModel model = new BabyPlanNotificationModel();
        model.setContent(parcel.readString());
        model.setSender(parcel.readString());
        model.setType(parcel.readInt());
        model.setAvatarUrl(parcel.readString());
        model.setSendStatus(parcel.readInt());
        model.setReadStatus(parcel.readInt());
        model.setTime(parcel.readString());

        return model;
    }

    @Override
    public BabyPlanNotificationModel[] newArray(int size) {
        return new BabyPlanNotificationModel[size];
    }
}
