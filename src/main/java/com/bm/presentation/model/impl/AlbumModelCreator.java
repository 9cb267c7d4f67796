/*
 * Rebuilds an AlbumModel from a Parcel for Android's Parcelable machinery by filling an empty
 * model through its setters, and newArray supplies the typed array. A Parcel holds no field names,
 * so the reads must keep writeToParcel's order: one shifted read moves every later value into the
 * wrong setter.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumModelCreator implements Parcelable.Creator<AlbumModel> {
    @Override
    public AlbumModel createFromParcel(Parcel parcel) {
        // Reads the eight strings in the order writeToParcel wrote them.
        AlbumModel model = new AlbumModel();
        model.setUserId(parcel.readString());
        model.setContent(parcel.readString());
        model.setDirectory(parcel.readString());
        model.setImageNames(parcel.readString());
        model.setDate(parcel.readString());
        model.setCreateTime(parcel.readString());
        model.setPregnancyWeek(parcel.readString());
        model.setDefault(parcel.readString());
        return model;
    }

    @Override
    public AlbumModel[] newArray(int size) {
        // Only allocates; every slot starts null until the framework fills it with
        // createFromParcel results.
        return new AlbumModel[size];
    }
}
