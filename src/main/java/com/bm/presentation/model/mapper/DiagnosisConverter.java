package com.bm.presentation.model.mapper;

import com.bm.app.model.DiagnosisRecordEntity;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.model.impl.DiagnosisModel;

import org.androidannotations.annotations.EBean;

@EBean
public class DiagnosisConverter extends BaseListMapper<DiagnosisRecordEntity, IDiagnosisModel> {

    /**
     * Null input gives null. Fields are copied one to one into a new DiagnosisModel, and no value
     * is derived or reformatted.
     */
    @Override
    public IDiagnosisModel map2(DiagnosisRecordEntity src) {

        if (src == null) {
            return null;
        }

        IDiagnosisModel dest = new DiagnosisModel();

        dest.setName(src.name);

        dest.setId(src.id);

        dest.setCreateTime(src.createTime);

        dest.setDoctorName(src.doctorName);

        dest.setHospitalName(src.hospitalName);

        dest.setDepartmentName(src.departmentName);

        dest.setDiagnosisDate(src.diagnosisDate);

        dest.setSymptom(src.symptom);
        dest.setResult(src.result);
        dest.setRemark(src.remark);

        dest.setSuggestion(src.suggestion);

        dest.setPatientName(src.patientName);

        dest.setPatientAge(src.patientAge);

        return dest;
    }

}
