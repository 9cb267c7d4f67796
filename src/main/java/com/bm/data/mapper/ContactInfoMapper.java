/*
 * Copies a ContactInfo into a Contact2 field by field, with no parsing of the extra payload. A
 * null entity maps to null.
 */
package com.bm.data.mapper;

import com.bm.app.model.Contact2;
import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.ContactInfo;

import org.androidannotations.annotations.EBean;

@EBean
public class ContactInfoMapper extends BaseListMapper<ContactInfo, Contact2> {

    @Override
    public Contact2 map(final ContactInfo entity) {
        if (entity == null) {
            return null;
        }
        final Contact2 dto = new Contact2();

        dto.id = entity.id;
        dto.username = entity.username;
        dto.realname = entity.realname;
        dto.mail = entity.mail;
        dto.gender = entity.gender;
        dto.voipAccount = entity.voipAccount;
        // The stored head path passes through as is. headUrl and the doctor fields stay unset,
        // unlike in ContactDoctorMapper.
        dto.headPath = entity.headPath;
        dto.type = entity.type;
        dto.phone = entity.phone;
        dto.group = entity.group;
        dto.status = entity.status;
        dto.extra = entity.extra;
        return dto;
    }
}
