/*
 * Parcelable doctor profile that is also an IRegionModel, so one object feeds both region handling
 * and the doctor views. The province and city accessors re-declare that interface's members. Every
 * other field is a String RxProperty paired with a setter: name, title, department, hospital,
 * speciality, intro, photo, price, score, count, status, id, pay type and work time.
 */
package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IDoctorDetailModel extends Parcelable, IRegionModel {

    RxProperty<String> getDoctorNameProperty();

    void setDoctorName(String doctorName);

    /**
     * Re-declared from IRegionModel, so a single implementation satisfies both interfaces.
     */
    @Override
    RxProperty<String> getProvinceProperty();

    @Override
    void setProvince(String province);

    RxProperty<String> getTitleProperty();

    void setTitle(String title);

    RxProperty<String> getDeptProperty();

    void setDept(String dept);

    RxProperty<String> getHospitalProperty();

    void setHospital(String hospital);

    RxProperty<String> getSpecialtyProperty();

    void setSpecialty(String specialty);

    @Override
    RxProperty<String> getCityProperty();

    @Override
    void setCity(String city);

    RxProperty<String> getIntroProperty();

    void setIntro(String intro);

    RxProperty<String> getPhotoProperty();

    void setPhoto(String photo);

    RxProperty<String> getPriceProperty();

    void setPrice(String price);

    RxProperty<String> getScoreProperty();

    void setScore(String score);

    RxProperty<String> getCountProperty();

    void setCount(String count);

    RxProperty<String> getStatusProperty();

    void setStatus(String status);

    RxProperty<String> getDoctorIdProperty();

    void setDoctorId(String doctorId);

    RxProperty<String> getPayTypeProperty();

    void setPayType(String payType);

    RxProperty<String> getWorkTimeProperty();

    void setWorkTime(String workTime);
}
