package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * A doctor's consult (free or special diagnosis) that can be booked: its id, the doctor's id
 * (code) and name, the consult kind (type), time, department, hospital, price, places left, the
 * doctor's title, speciality and head image.
 */
public interface IDiagnosisModel extends Parcelable {
    RxProperty<String> getIdProperty();

    void setId(String id);

    RxProperty<String> getCodeProperty();

    void setCode(String code);

    RxProperty<String> getNameProperty();

    void setName(String name);

    RxProperty<String> getTypeProperty();

    void setType(String type);

    RxProperty<String> getTimeProperty();

    void setTime(String time);

    RxProperty<String> getDoctorNameProperty();

    void setDoctorName(String doctorName);

    RxProperty<String> getDepartmentProperty();

    void setDepartment(String department);

    RxProperty<String> getHospitalProperty();

    void setHospital(String hospital);

    RxProperty<String> getPriceProperty();

    void setPrice(String price);

    RxProperty<String> getPlacesProperty();

    void setPlaces(String places);

    RxProperty<String> getTechnicalProperty();

    void setTechnical(String technical);

    RxProperty<String> getGoodAtProperty();

    void setGoodAt(String goodAt);

    RxProperty<String> getHeadImgProperty();

    void setHeadImg(String headImg);

}
