/*
 * Holds eighteen observable strings describing a doctor. They run from name, location, hospital
 * and department through price, rating, service count and open time to title, photo, relation
 * status, doctor id and price unit. The main constructor sets thirteen of them and readExtra sets
 * the remaining five, and the copy constructor chains both so a copy carries all eighteen.
 * writeToParcel writes the thirteen and then the five, and a subclass appends its own data after
 * them.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IDoctorDetailModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class DoctorDetailModel implements IDoctorDetailModel {

    public static final Parcelable.Creator<DoctorDetailModel> CREATOR = new DoctorDetailModelCreator();
    /**
     * Each instance creates its own RxProperty objects, starting at NullHelper.nullValue(), so no
     * two instances share a property object.
     */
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
    private RxProperty<String> title      = RxProperty.of(NullHelper.nullValue());//职称
    private RxProperty<String> photo      = RxProperty.of(NullHelper.nullValue());//头像
    private RxProperty<String> status     = RxProperty.of(NullHelper.nullValue());//关系状态
    private RxProperty<String> doctorId   = RxProperty.of(NullHelper.nullValue());//医生id, 也是聊天账号
    private RxProperty<String> payType    = RxProperty.of(NullHelper.nullValue());//价格单位

    /**
     * Leaves every property at its initial value.
     */
    public DoctorDetailModel() {
    }


    /**
     * Sets only the first thirteen properties. title, photo, status, doctorId and payType stay at
     * their initial value unless readExtra or their setters are called.
     */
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

    /**
     * Copies values, not property objects: each get() result is set into this instance's own
     * properties, so later changes to either model do not reach the other. A null argument throws
     * NullPointerException when its first property is read.
     */
    public DoctorDetailModel(DoctorDetailModel doctorDetailModel) {
        this(doctorDetailModel.getDoctorNameProperty().get(), doctorDetailModel.province.get(), doctorDetailModel.hospital.get(),
                doctorDetailModel.department.get(), doctorDetailModel.specialty.get(), doctorDetailModel.intro.get(),
                doctorDetailModel.city.get(), doctorDetailModel.price.get(), doctorDetailModel.rating.get(), doctorDetailModel.count.get(),
                doctorDetailModel.address.get(), doctorDetailModel.openTime.get(), doctorDetailModel.note.get());
        // The five extra fields are not constructor parameters, so they are copied here after the
        // chained call; without this the copy would lose title, photo, status, doctorId and
        // payType.
        readExtra(doctorDetailModel.title.get(), doctorDetailModel.photo.get(), doctorDetailModel.status.get(),
                doctorDetailModel.doctorId.get(), doctorDetailModel.payType.get());
    }

    /**
     * Final and called from a constructor, so a subclass cannot override it and run its own code
     * on a partly built object. Package-private, so only this package can fill the extras in one
     * call.
     */
    final void readExtra(String title, String photo, String status, String doctorId, String payType) {
        this.title.set(title);
        this.photo.set(photo);
        this.status.set(status);
        this.doctorId.set(doctorId);
        this.payType.set(payType);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first thirteen strings follow the main constructor's parameter order.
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
        // The five extras follow in readExtra's parameter order, so a reader can feed the first
        // thirteen to the constructor and the last five to readExtra.
        dest.writeString(title.get());
        dest.writeString(photo.get());
        dest.writeString(status.get());
        dest.writeString(doctorId.get());
        dest.writeString(payType.get());
    }

    @Override
    public RxProperty<String> getDoctorNameProperty() {
        return name;
    }

    @Override
    public RxProperty<String> getProvinceProperty() {
        return province;
    }

    @Override
    public RxProperty<String> getHospitalProperty() {
        return hospital;
    }

    /**
     * The interface names differ from the fields: Dept maps onto department, Score onto rating and
     * WorkTime onto openTime.
     */
    @Override
    public RxProperty<String> getDeptProperty() {
        return department;
    }

    @Override
    public RxProperty<String> getSpecialtyProperty() {
        return specialty;
    }

    @Override
    public RxProperty<String> getIntroProperty() {
        return intro;
    }

    @Override
    public RxProperty<String> getCityProperty() {
        return city;
    }

    @Override
    public RxProperty<String> getPriceProperty() {
        return price;
    }

    @Override
    public RxProperty<String> getScoreProperty() {
        return rating;
    }

    @Override
    public RxProperty<String> getCountProperty() {
        return count;
    }

    public RxProperty<String> getDoctorAddress() {
        return address;
    }

    @Override
    public RxProperty<String> getWorkTimeProperty() {
        return openTime;
    }

    public RxProperty<String> getDoctorNote() {
        return note;
    }

    /**
     * Setters write through the existing property objects, so a view bound earlier to a getter's
     * result sees the new value.
     */
    @Override
    public void setDoctorName(String name) {
        this.name.set(name);
    }

    @Override
    public void setProvince(String province) {
        this.province.set(province);
    }

    @Override
    public void setHospital(String hospital) {
        this.hospital.set(hospital);
    }

    @Override
    public void setDept(String department) {
        this.department.set(department);
    }

    @Override
    public void setSpecialty(String specialty) {
        this.specialty.set(specialty);
    }

    @Override
    public void setIntro(String intro) {
        this.intro.set(intro);
    }

    @Override
    public void setCity(String city) {
        this.city.set(city);
    }

    /**
     * Price, like rating and count, is kept as text, and payType holds its unit separately.
     */
    @Override
    public void setPrice(String price) {
        this.price.set(price);
    }

    @Override
    public void setScore(String rating) {
        this.rating.set(rating);
    }

    @Override
    public void setCount(String count) {
        this.count.set(count);
    }

    public void setDoctorAddress(String address) {
        this.address.set(address);
    }

    @Override
    public void setWorkTime(String openTime) {
        this.openTime.set(openTime);
    }

    public void setDoctorNote(String note) {
        this.note.set(note);
    }

    @Override
    public RxProperty<String> getTitleProperty() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title.set(title);
    }

    @Override
    public RxProperty<String> getPhotoProperty() {
        return photo;
    }

    @Override
    public void setPhoto(String photo) {
        this.photo.set(photo);
    }

    @Override
    public RxProperty<String> getStatusProperty() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status.set(status);
    }

    @Override
    public RxProperty<String> getDoctorIdProperty() {
        return doctorId;
    }

    @Override
    public void setDoctorId(String doctorId) {
        this.doctorId.set(doctorId);
    }

    @Override
    public RxProperty<String> getPayTypeProperty() {
        return payType;
    }

    @Override
    public void setPayType(String payType) {
        this.payType.set(payType);
    }
}
