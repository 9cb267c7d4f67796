/*
 * Rebuilds a DiagnosisEntityModel from a Parcel through one constructor call whose twenty-two
 * string reads run left to right. A field added to or removed from writeToParcel without the same
 * change here shifts every later value onto the wrong parameter.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class DiagnosisEntityModelCreator implements Parcelable.Creator<DiagnosisEntityModel> {
    @Override
    public DiagnosisEntityModel createFromParcel(Parcel parcel) {
        // The twenty-two texts in the order writeToParcel writes them.
        return new DiagnosisEntityModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public DiagnosisEntityModel[] newArray(int size) {
        // Only allocates; every slot starts null until the framework fills it.
        return new DiagnosisEntityModel[size];
    }
}
