package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IDoctorDetailModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class DoctorDetailModel implements IDoctorDetailModel {

    public static final Parcelable.Creator<DoctorDetailModel> CREATOR = new DoctorDetailModelCreator();
    private RxProperty<String> name       = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> province   = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hospital   = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> department = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> specialty  = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> intro      = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> city       = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> price      = RxProperty.of(NullHelper.nullValue());//医生价格
    private RxProperty<String> rating     = RxProperty.of(NullHelper.nullValue());//医生星级
    private RxProperty<String> count      = RxProperty.of(NullHelper.nullValue());//服务人数
    private RxProperty<String> address    = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> openTime   = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> note       = RxProperty.of(NullHelper.nullValue());//备注

    public DoctorDetailModel() {
    }


    public DoctorDetailModel(String name, String province, String hospital,
                             String department, String specialty, String intro,
                             String city, String price, String rating, String count,
                             String address, String openTime, String note) {
        this.name.set(name);
        this.province.set(province);
        this.hospital.set(hospital);
        this.department.set(department);
        this.specialty.set(specialty);
        this.intro.set(intro);
        this.city.set(city);
        this.price.set(price);
        this.rating.set(rating);
        this.count.set(count);
        this.address.set(address);
        this.openTime.set(openTime);
        this.note.set(note);

    }

    public DoctorDetailModel(DoctorDetailModel doctorDetailModel) {
        this(doctorDetailModel.getDoctorName().get(), doctorDetailModel.province.get(), doctorDetailModel.hospital.get(),
                doctorDetailModel.department.get(), doctorDetailModel.specialty.get(), doctorDetailModel.intro.get(),
                doctorDetailModel.city.get(), doctorDetailModel.price.get(), doctorDetailModel.rating.get(), doctorDetailModel.count.get(),
                doctorDetailModel.address.get(), doctorDetailModel.openTime.get(), doctorDetailModel.note.get());
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name.get());
        dest.writeString(province.get());
        dest.writeString(hospital.get());
        dest.writeString(department.get());
        dest.writeString(specialty.get());
        dest.writeString(intro.get());
        dest.writeString(city.get());
        dest.writeString(price.get());
        dest.writeString(rating.get());
        dest.writeString(count.get());
        dest.writeString(address.get());
        dest.writeString(openTime.get());
        dest.writeString(note.get());
    }

    @Override
    public RxProperty<String> getDoctorName() {
        return name;
    }

    @Override
    public RxProperty<String> getProvinceProperty() {
        return province;
    }

    @Override
    public RxProperty<String> getDoctorHospital() {
        return hospital;
    }

    @Override
    public RxProperty<String> getDoctorDepartment() {
        return department;
    }

    @Override
    public RxProperty<String> getDoctorSpecialty() {
        return specialty;
    }

    @Override
    public RxProperty<String> getDoctorIntro() {
        return intro;
    }

    @Override
    public RxProperty<String> getCityProperty() {
        return city;
    }

    @Override
    public RxProperty<String> getDoctorPrice() {
        return price;
    }

    @Override
    public RxProperty<String> getDoctorRating() {
        return rating;
    }

    @Override
    public RxProperty<String> getDoctorCount() {
        return count;
    }

    @Override
    public RxProperty<String> getDoctorAddress() {
        return address;
    }

    @Override
    public RxProperty<String> getDoctorOpenTime() {
        return openTime;
    }

    @Override
    public RxProperty<String> getDoctorNote() {
        return note;
    }

    @Override
    public void setDoctorName(String name) {
        this.name.set(name);
    }

    @Override
    public void setProvince(String province) {
        this.province.set(province);
    }

    @Override
    public void setDoctorHospital(String hospital) {
        this.hospital.set(hospital);
    }

    @Override
    public void setDoctorDepartment(String department) {
        this.department.set(department);
    }

    @Override
    public void setDoctorSpecialty(String specialty) {
        this.specialty.set(specialty);
    }

    @Override
    public void setDoctorIntro(String intro) {
        this.intro.set(intro);
    }

    @Override
    public void setCity(String city) {
        this.city.set(city);
    }

    @Override
    public void setDoctorPrice(String price) {
        this.price.set(price);
    }

    @Override
    public void setDoctorRating(String rating) {
        this.rating.set(rating);
    }

    @Override
    public void setDoctorCount(String count) {
        this.count.set(count);
    }

    @Override
    public void setDoctorAddress(String address) {
        this.address.set(address);
    }

    @Override
    public void setDoctorOpenTime(String openTime) {
        this.openTime.set(openTime);
    }

    @Override
    public void setDoctorNote(String note) {
        this.note.set(note);
    }
}
