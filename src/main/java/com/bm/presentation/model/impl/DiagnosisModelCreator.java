/*
 * Recreates a DiagnosisModel from a Parcel by passing thirteen string reads to its constructor in
 * argument order. All thirteen share one type, so the compiler cannot catch two reads landing on
 * swapped parameters.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class DiagnosisModelCreator implements Parcelable.Creator<DiagnosisModel> {
    @Override
    public DiagnosisModel createFromParcel(Parcel parcel) {
        // The thirteen strings in writeToParcel's order.
        return new DiagnosisModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public DiagnosisModel[] newArray(int size) {
        return new DiagnosisModel[size];
    }
}
