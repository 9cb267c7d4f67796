package com.bm.presentation.model.mapper;

import com.bm.app.model.Contact2;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.presentation.model.impl.ContactDoctorModel;

import org.androidannotations.annotations.EBean;

@EBean
public class ContactDoctorConverter extends BaseListMapper<Contact2, IContactDoctorModel> {

    /**
     * Null input gives null. The contact's user name is the doctor's id (also the chat account),
     * its real name the doctor's name, and its phone the owner's uid.
     */
    @Override
    public IContactDoctorModel map(Contact2 src) {

        if (src == null) {
            return null;
        }

        IContactDoctorModel dest = new ContactDoctorModel();

        dest.setName(src.realname);

        dest.setPhone(src.phone);

        dest.setGroup(src.group);

        dest.setDoctorId(src.username);

        dest.setDoctorName(src.realname);

        dest.setPhoto(src.headUrl);

        dest.setStatus(src.status);

        dest.setHospital(src.hospitalName);

        dest.setDept(src.deptName);

        dest.setTitle(src.technical);

        dest.setSpecialty(src.goodAt);

        dest.setIntro(src.descr);

        dest.setWorkTime(src.visitingTime);

        dest.setPrice(src.virtualMoney);

        dest.setPayType(src.unit);

        return dest;
    }

}
