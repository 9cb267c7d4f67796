/*
 * Turns a DiagnosisEntity into a fresh DiagnosisDto by copying every field one to one under the
 * same name, with no conversion; a null entity returns null through an early return.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.DiagnosisEntity;
import com.bm.app.model.DiagnosisDto;

import org.androidannotations.annotations.EBean;

@EBean
public class DiagnosisMapper extends BaseListMapper<DiagnosisEntity, DiagnosisDto> {

    @Override
    public DiagnosisDto map(DiagnosisEntity entity) {
        DiagnosisDto dto = null;
        if (entity == null) {
            // Early exit for a null entity, so no dto is ever built in that case.
            return dto;
        } else {
            // Object fields are copied by reference, so changing a mutable value through the dto
            // also changes it in the entity.
            dto = new DiagnosisDto();
            dto.orderId = entity.orderId;
            dto.dtpId = entity.dtpId;
            dto.uid = entity.uid;
            dto.droctorName = entity.droctorName;
            dto.doctorHospital = entity.doctorHospital;
            dto.accoutId = entity.accoutId;
            dto.accountName = entity.accountName;
            dto.accountMoblie = entity.accountMoblie;
            dto.createDateTime = entity.createDateTime;
            dto.dCheck = entity.dCheck;
            dto.uCheck = entity.uCheck;
            dto.dCheckDateTime = entity.dCheckDateTime;
            dto.uCheckDateTime = entity.uCheckDateTime;
            dto.aCheck = entity.aCheck;
            dto.aCheckDateTime = entity.aCheckDateTime;
            dto.dtpClass = entity.dtpClass;
            dto.cBewrite = entity.cBewrite;
            dto.remark = entity.remark;
            dto.payPoint = entity.payPoint;
            dto.startDateTime = entity.startDateTime;
            dto.endDateTime = entity.endDateTime;
            // A field added to both classes has to be copied here by hand, as nothing copies
            // fields automatically.
            dto.time  = entity.time;
            return dto;
        }
    }

}
