/*
 * Rebuilds a BabyPlanModel from a Parcel by reading eight values in the order they were written
 * and passing each to its setter before returning the model.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class BabyPlanModelCreator implements Parcelable.Creator<BabyPlanModel> {
    @Override
    public BabyPlanModel createFromParcel(Parcel parcel) {
        // Reads must match the write order and types exactly, including the int for the type
        // between the strings.
        BabyPlanModel babyPlanModel = new BabyPlanModel();
        babyPlanModel.setId(parcel.readString());
        babyPlanModel.setEid(parcel.readString());
        babyPlanModel.setTitle(parcel.readString());
        babyPlanModel.setContent(parcel.readString());
        babyPlanModel.setType(parcel.readInt());
        babyPlanModel.setPhone(parcel.readString());
        // Both flags travel as strings. Boolean.valueOf gives true only for "true" in any letter
        // case, so null or any other text reads as false.
        babyPlanModel.setChecked(Boolean.valueOf(parcel.readString()));
        babyPlanModel.setSelected(Boolean.valueOf(parcel.readString()));
        return babyPlanModel;
    }

    @Override
    public BabyPlanModel[] newArray(int size) {
        return new BabyPlanModel[size];
    }
}
