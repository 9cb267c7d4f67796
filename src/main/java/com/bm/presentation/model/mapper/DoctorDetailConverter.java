/*
 * Turns a DoctorDetailEntity into a new DoctorDetailModel, copying fields one to one, with null in
 * giving null out.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.DoctorDetailEntity;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.impl.DoctorDetailModel;

import org.androidannotations.annotations.EBean;

@EBean
public class DoctorDetailConverter extends BaseListMapper<DoctorDetailEntity, IDoctorDetailModel> {

    /**
     * Null input gives null.
     */
    @Override
    public IDoctorDetailModel map(DoctorDetailEntity src) {

        if (src == null) {
            return null;
        }

        IDoctorDetailModel dest = new DoctorDetailModel();

        dest.setDoctorId(src.doctorid);

        dest.setDoctorName(src.doctorname);

        // Province and city come from m_hprovince and m_hcity.
        dest.setProvince(src.m_hprovince);

        dest.setHospital(src.hospitalname);

        dest.setDept(src.deptname);

        dest.setTitle(src.technical);

        dest.setSpecialty(src.goodAt);

        dest.setIntro(src.descr);

        dest.setCity(src.m_hcity);

        // The photo is imageUrl as given, and no host prefix is added here.
        dest.setPhoto(src.imageUrl);

        // Price comes from VirtualMoney and pay type from unit, the same pairing
        // ContactDoctorConverter uses with virtualMoney and unit.
        dest.setPrice(src.VirtualMoney);

        dest.setPayType(src.unit);

        dest.setScore(src.score);

        // Status is the entity's relationState.
        dest.setStatus(src.relationState);

        dest.setWorkTime(src.visitingTime);

        return dest;
    }

}
