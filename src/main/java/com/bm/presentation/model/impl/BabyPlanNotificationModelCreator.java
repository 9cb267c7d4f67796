package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class BabyPlanNotificationModelCreator implements Parcelable.Creator<BabyPlanNotificationModel> {
    @Override
    public BabyPlanNotificationModel createFromParcel(Parcel parcel) {
        // Order and types must mirror the write side: repeat type, flag and stage are ints, the
        // rest strings. One swap shifts every later read.
        BabyPlanNotificationModel model = new BabyPlanNotificationModel();
        model.setId(parcel.readString());
        model.setReminderText(parcel.readString());
        model.setRepeatType(parcel.readInt());
        model.setPhone(parcel.readString());
        model.setFlag(parcel.readInt());
        model.setStage(parcel.readInt());
        model.setTime(parcel.readString());

        return model;
    }

    @Override
    public BabyPlanNotificationModel[] newArray(int size) {
        return new BabyPlanNotificationModel[size];
    }
}
