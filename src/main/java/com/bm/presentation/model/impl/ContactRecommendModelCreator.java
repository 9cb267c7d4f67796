/*
 * Rebuilds a ContactRecommendModel from a Parcel by reading five strings straight into its
 * constructor, left to right, so the write order must match the parameter order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactRecommendModelCreator implements Parcelable.Creator<ContactRecommendModel> {
    @Override
    public ContactRecommendModel createFromParcel(Parcel parcel) {
        return new ContactRecommendModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public ContactRecommendModel[] newArray(int size) {
        return new ContactRecommendModel[size];
    }
}
