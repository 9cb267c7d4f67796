/*
 * Holds five observable strings describing a recommended doctor and exposes them through a
 * contact-style interface of name, phone, relation, address and remark accessors. Each getter
 * hands out the live property object, so a view bound to it sees later setter calls. writeToParcel
 * flattens the five current values into a parcel.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IContactRecommendModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ContactRecommendModel implements IContactRecommendModel {

    public static final Parcelable.Creator<ContactRecommendModel> CREATOR = new ContactRecommendModelCreator();

    /**
     * Each property starts from NullHelper.nullValue(), and the no-argument constructor leaves all
     * five at that value.
     */
    private RxProperty<String> recommendTitle        = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> recommendDoctorSubtitle     = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> recommendDoctorName         = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> recommendDoctorHospital     = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> recommendDoctorDepartment   = RxProperty.of(NullHelper.nullValue());

    public ContactRecommendModel(){}

    /**
     * Arguments go into the existing property objects in field order, which is the same order
     * writeToParcel writes them.
     */
    public ContactRecommendModel(String recommendTitle, String recommendDoctorSubtitle, String recommendDoctorName, String recommendDoctorHospital, String recommendDoctorDepartment) {
        this.recommendTitle.set(recommendTitle);
        this.recommendDoctorSubtitle.set(recommendDoctorSubtitle);
        this.recommendDoctorName.set(recommendDoctorName);
        this.recommendDoctorHospital.set(recommendDoctorHospital);
        this.recommendDoctorDepartment.set(recommendDoctorDepartment);
    }

    /**
     * The interface names differ from the fields: name returns recommendTitle, phone the subtitle,
     * relation the doctor name, address the hospital and remark the department.
     */
    @Override
    public RxProperty<String> getNameProperty() {
        return recommendTitle;
    }

    @Override
    public RxProperty<String> getPhoneProperty() {
        return recommendDoctorSubtitle;
    }

    @Override
    public RxProperty<String> getRelationProperty() {
        return recommendDoctorName;
    }

    @Override
    public RxProperty<String> getAddressProperty() {
        return recommendDoctorHospital;
    }

    @Override
    public RxProperty<String> getRemarkProperty() {
        return recommendDoctorDepartment;
    }

    /**
     * Setters follow the same mapping as the getters, so setName changes recommendTitle.
     */
    @Override
    public void setName(String recommendTitle) {
        this.recommendTitle.set(recommendTitle);
    }

    @Override
    public void setPhone(String recommendDoctorSubtitle) {
        this.recommendDoctorSubtitle.set(recommendDoctorSubtitle);
    }

    @Override
    public void setRelation(String recommendDoctorName) {
        this.recommendDoctorName.set(recommendDoctorName);
    }

    @Override
    public void setAddress(String recommendDoctorHospital) {
        this.recommendDoctorHospital.set(recommendDoctorHospital);
    }

    @Override
    public void setRemark(String recommendDoctorDepartment) {
        this.recommendDoctorDepartment.set(recommendDoctorDepartment);
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes five strings in field order: title, subtitle, name, hospital, department. Any
        // reader must take them back in this order.
        dest.writeString(recommendTitle.get());
        dest.writeString(recommendDoctorSubtitle.get());
        dest.writeString(recommendDoctorName.get());
        dest.writeString(recommendDoctorHospital.get());
        dest.writeString(recommendDoctorDepartment.get());
    }
}
