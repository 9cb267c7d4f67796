package com.bm.presentation.model.mapper;

import com.bm.app.model.DoctorDetailEntity;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.impl.DoctorDetailModel;

import org.androidannotations.annotations.EBean;

@EBean
public class DoctorDetailConverter extends BaseListMapper<DoctorDetailEntity, IDoctorDetailModel> {

    /**
     * Null input gives null. Hospital, department, specialty, intro and the remaining detail
     * fields go to doctor-prefixed setters, while province and city keep their own names.
     */
    @Override
    public IDoctorDetailModel map2(DoctorDetailEntity src) {

        if (src == null) {
            return null;
        }

        IDoctorDetailModel dest = new DoctorDetailModel();

        dest.setDoctorName(src.doctorName);

        dest.setProvince(src.province);

        dest.setDoctorHospital(src.hospital);

        dest.setDoctorDepartment(src.department);

        dest.setDoctorSpecialty(src.specialty);

        dest.setDoctorIntro(src.intro);

        dest.setCity(src.city);

        dest.setDoctorPrice(src.price);

        dest.setDoctorRating(src.rating);

        dest.setDoctorCount(src.count);

        dest.setDoctorAddress(src.address);

        dest.setDoctorOpenTime(src.openTime);
        dest.setDoctorNote(src.note);

        return dest;
    }

}
