/*
 * Converts a ContactInfo into a Contact2 with doctor details added. Contact fields are copied
 * directly and the head image URL is computed from the whole entity. The extra payload is then
 * parsed into a Doctor, and that doctor's professional fields are copied in whenever parsing
 * yields one.
 */
package com.bm.data.mapper;

import com.bm.app.model.Contact2;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.Doctor;
import com.bm.data.parser.DoctorParser;
import com.bm.util.Util2;

import org.androidannotations.annotations.EBean;

@EBean
public class ContactDoctorMapper extends BaseListMapper<ContactInfo, Contact2> {

    @Override
    public Contact2 map(final ContactInfo entity) {
        if (entity == null) {
            return null;
        }

        // A new parser is made on every call. If it returns null, each doctor field below is
        // skipped and stays at its default.
        Doctor doctor= new DoctorParser().parseEntity(entity.extra,true);

        final Contact2 dto = new Contact2();
        dto.id = entity.id;
        dto.username = entity.username;
        dto.realname = entity.realname;
        dto.mail = entity.mail;
        dto.gender = entity.gender;
        dto.voipAccount = entity.voipAccount;
        // This sets headUrl through Util2 instead of copying headPath, which this mapper leaves
        // unset.
        dto.headUrl = Util2.getContactHeadUrl(entity);
        dto.type = entity.type;
        dto.phone = entity.phone;
        dto.group = entity.group;
        dto.status = entity.status;
        dto.extra = entity.extra;

        if(doctor !=null) dto.technical=doctor.technical;
        if(doctor !=null) dto.deptName=doctor.deptname;
        if(doctor !=null) dto.hospitalName=doctor.hospitalname;
        if(doctor !=null) dto.goodAt=doctor.goodAt;
        if(doctor !=null) dto.descr=doctor.descr;
        if(doctor !=null) dto.visitingTime=doctor.visitingTime;
        if(doctor !=null) dto.virtualMoney=doctor.VirtualMoney;
        if(doctor !=null) dto.unit=doctor.unit;

        return dto;
    }
}
