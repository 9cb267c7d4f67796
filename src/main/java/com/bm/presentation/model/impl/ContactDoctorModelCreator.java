/*
 * Rebuilds a ContactDoctorModel in three steps. DoctorDetailModel's creator first consumes its own
 * fields from the same Parcel, then two strings go to the constructor and one more becomes the
 * group, so the writer must follow that order.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactDoctorModelCreator implements Parcelable.Creator<ContactDoctorModel> {
    @Override
    public ContactDoctorModel createFromParcel(Parcel parcel) {
        DoctorDetailModel detailModel = DoctorDetailModel.CREATOR.createFromParcel(parcel);
        ContactDoctorModel model = new ContactDoctorModel(detailModel, parcel.readString(), parcel.readString());
        model.setGroup(parcel.readString());
        return model;
    }

    @Override
    public ContactDoctorModel[] newArray(int size) {
        return new ContactDoctorModel[size];
    }
}
