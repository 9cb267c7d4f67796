/*
 * Extends the doctor detail model with a contact name, phone and group held as plain Strings
 * rather than observable properties, and appends them after the parent's values when writing to a
 * parcel.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IContactDoctorModel;

public class ContactDoctorModel extends DoctorDetailModel implements IContactDoctorModel {

    public static final Parcelable.Creator<ContactDoctorModel> CREATOR = new ContactDoctorModelCreator();

    /**
     * Start as empty strings, so the getters return "" until something is set.
     */
    private String contactName  = "";
    private String contactPhone = "";
    private String group = "";

    public ContactDoctorModel() {
        super();
    }

    /**
     * Copies the doctor's values through the parent copy constructor; group keeps its empty-string
     * default because it is not a parameter.
     */
    public ContactDoctorModel(DoctorDetailModel doctorDetailModel, String contactName, String contactPhone){
        super(doctorDetailModel);
        this.contactName = contactName;
        this.contactPhone = contactPhone;
    }

    @Override
    public String getName() {
        // Returns the contact name; the doctor's own name stays in the parent's property.
        return contactName;
    }

    @Override
    public String getPhone() {
        return contactPhone;
    }

    @Override
    public void setName(String s) {

        this.contactName = s;
    }

    @Override
    public void setPhone(String s) {

        this.contactPhone = s;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's eighteen strings come first, then contactName, contactPhone and group, so a
        // reader must consume them in that order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.group);
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public void setGroup(String group) {
        this.group = group;
    }
}
