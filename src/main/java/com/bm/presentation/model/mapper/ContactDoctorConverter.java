package com.bm.presentation.model.mapper;

import com.bm.app.model.Contact2;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.presentation.model.impl.ContactDoctorModel;

import org.androidannotations.annotations.EBean;

@EBean
public class ContactDoctorConverter extends BaseListMapper<Contact2, IContactDoctorModel> {

    /**
     * Null input gives null. Name and phone go to the contact-prefixed setters; every other
     * Contact2 field is copied to the setter of the same name.
     */
    @Override
    public IContactDoctorModel map2(Contact2 src) {

        if (src == null) {
            return null;
        }

        IContactDoctorModel dest = new ContactDoctorModel();

        dest.setContactName(src.name);

        dest.setContactPhone(src.phone);

        dest.setIdCard(src.idCard);

        dest.setBirthday(src.birthday);

        dest.setAddress(src.address);

        dest.setRelation(src.relation);

        dest.setGender(src.gender);

        dest.setDoctorId(src.doctorId);

        dest.setAge(src.age);

        dest.setHospital(src.hospital);

        dest.setDepartment(src.department);

        dest.setTitle(src.title);

        dest.setSpecialty(src.specialty);

        dest.setIntro(src.intro);

        return dest;
    }

}
