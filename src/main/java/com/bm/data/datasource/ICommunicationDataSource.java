/*
 * Declares the calls behind a multi-step selection, grouped in the order of the section comments:
 * hospital, department, diagnosis and time slot, and finally buying a diagnosis. Each returns an
 * RxJava Observable of either a UniResult list envelope or a single-data envelope.
 */
package com.bm.data.datasource;

import com.bm.common.DontProguard;
import com.bm.data.entity.AreaEntity;
import com.bm.data.entity.DiagnosisInfo;
import com.bm.data.entity.HospitalDepart;
import com.bm.data.entity.HospitalEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface ICommunicationDataSource extends DontProguard{
    /*选择医院*/
    Observable<UniResult<HospitalEntity>> listHotHospital(int pageSize);
    /**
     * listCities takes an area id and listHospitals takes a city id, so lookups narrow from area
     * to city to hospital, with an optional name filter at the end.
     */
    Observable<UniResult<AreaEntity>> listAreas();
    Observable<UniResult<AreaEntity>> listCities(String areaId);
    Observable<UniResult<HospitalEntity>> listHospitals(String cityId, String hostipalName);

    /*选择科室*/
    Observable<UniResult<HospitalDepart>> listHospitalDeparts(String hospitalId, String parentId);

    /*选择病例*/
    Observable<UniResult<DiagnosisInfo>> listDiagnosis(int userId, int diagnosisId);

    /*选择时间*/
    Observable<UniResultSingleData<Object>> subscribeDoctor(String userId, String doctorId,
                                                            String day, String timePart, String contact, String remark);
    /**
     * Cancels a booking by orderId and returns a list envelope, while subscribeDoctor returns
     * single data.
     */
    Observable<UniResult<Object>> unsubscribed(String userId,String orderId);

    /*我的诊断*/
    Observable<UniResult<Object>> buyDiagnosis(String userId, String doctorId, String hospitalId,
                                               String diagnosisId, String curDepartId,
                                               String depotId, String curDepartName,
                                               String diagnosisName, String hospitalName,
                                               String buyPrice);
}
