/*
 * Turns a DiagnosisRecordEntity into a new DiagnosisModel, copying each field into a slot and
 * returning null for null input.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.DiagnosisRecordEntity;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.model.impl.DiagnosisModel;

import org.androidannotations.annotations.EBean;

@EBean
public class DiagnosisConverter extends BaseListMapper<DiagnosisRecordEntity, IDiagnosisModel> {

    @Override
    public IDiagnosisModel map(DiagnosisRecordEntity src) {

        if (src == null) {
            return null;
        }

        IDiagnosisModel dest = new DiagnosisModel();

        // dtpId becomes the model id, while the user id goes into the code slot.
        dest.setId(src.dtpId);

        dest.setCode(src.userId);

        // The doctor's name fills both name and doctorName.
        dest.setName(src.doctorName);

        dest.setType(src.dtpClass);

        dest.setTime(src.visitTime);

        dest.setDoctorName(src.doctorName);

        dest.setDepartment(src.department);

        dest.setHospital(src.doctorHospital);

        dest.setPrice(src.payPoint);

        // Places holds the entity's userNum, and price holds payPoint.
        dest.setPlaces(src.userNum);

        dest.setTechnical(src.technicalName);

        dest.setGoodAt(src.doctorAbility);

        dest.setHeadImg(src.doctorImg);

        return dest;
    }

}
