/*
 * Declares rx Observable calls for booking. They list areas and hot or regional hospitals, list a
 * hospital's departments as ReportInfo, and list diagnoses. They also subscribe an account to a
 * doctor and book a diagnosis. Every argument is a plain String or int, matched by position.
 */
package com.bm.app.api;

import com.bm.app.model.AreaInfo;
import com.bm.app.model.DiagnosisRecordEntity;
import com.bm.app.model.HospitalDto;
import com.bm.app.model.ReportInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface OrderApi {
    Observable<UniResult<AreaInfo>> listAreas(String provinceId);

    Observable<UniResult<AreaInfo>> listAreas2();

    Observable<UniResult<HospitalDto>> listHotHospitals(int pageSize);

    Observable<UniResult<HospitalDto>> listHospitals2(String provinceId, String cityId);

    Observable<UniResult<ReportInfo>> listHospitalDeparts2(String hospitalId, String departName);

    Observable<UniResult<DiagnosisRecordEntity>> listDiagnoses(int hospitalDeptType, int freeType);

    Observable<UniResultSingleData<Object>> subscribeDoctor2(String accountId, String doctorAccountId, String doctorName, String doctorImage, String doctorHospital, String doctorDepartment);

    /**
     * Takes ten strings, hospitalDeptType among them, whereas listDiagnoses takes hospitalDeptType
     * as an int.
     */
    Observable<UniResult<Object>> bookDiagnosis(String registerId, String doctorId, String patientId, String patientName, String patientMobile, String hospitalDeptType, String mainContent, String doctorName, String hospitalName, String diagnosisPoint);
}
