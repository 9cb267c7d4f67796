package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class BabyPlanModelCreator implements Parcelable.Creator<BabyPlanModel> {
    @Override
    public BabyPlanModel createFromParcel(Parcel parcel) {
        // Reads must match the write order and types exactly, including the int for plan type
        // between the strings.
        BabyPlanModel babyPlanModel = new BabyPlanModel();
        babyPlanModel.setName(parcel.readString());
        babyPlanModel.setBirthday(parcel.readString());
        babyPlanModel.setDueDate(parcel.readString());
        babyPlanModel.setHospital(parcel.readString());
        babyPlanModel.setPlanType(parcel.readInt());
        babyPlanModel.setRemark(parcel.readString());
        // Flags travel as strings. Boolean.valueOf gives true only for "true" ignoring case, so
        // null or any other text becomes false.
        babyPlanModel.setNotified(Boolean.valueOf(parcel.readString()));
        babyPlanModel.setEnabled(Boolean.valueOf(parcel.readString()));
        return babyPlanModel;
    }

    @Override
    public BabyPlanModel[] newArray(int size) {
        return new BabyPlanModel[size];
    }
}
