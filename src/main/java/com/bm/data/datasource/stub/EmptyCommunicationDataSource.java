/*
 * Implements ICommunicationDataSource with methods that do nothing. Diagnosis purchase and
 * listing, subscribing to and unsubscribing from a doctor, and the hospital, department, area and
 * city listings each return Observable.just(null). The resulting stream emits one null item and
 * completes, so a subscriber sees neither an error nor an empty result and has to handle the null
 * itself.
 */
package com.bm.data.datasource.stub;

import com.bm.data.datasource.ICommunicationDataSource;
import com.bm.data.entity.AreaEntity;
import com.bm.data.entity.DiagnosisInfo;
import com.bm.data.entity.HospitalDepart;
import com.bm.data.entity.HospitalEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public class EmptyCommunicationDataSource implements ICommunicationDataSource {
    @Override
    public Observable<UniResult<Object>> buyDiagnosis(String userId,
                                                      String fromUserId, String toUserId, String fromImId,
                                                      String toImId, String content, String fee, String status,
                                                      String orderNumber, String doctorId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<DiagnosisInfo>> listDiagnosis(int start, int limit) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> unsubscribed(String userId, String doctorId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<Object>> subscribeDoctor(String fromUserId, String toUserId,
                                                                   String fromImId, String keyword, String orderNumber,
                                                                   String doctorId) {
        return Observable.just(null);
    }

    /**
     * count is not used, so the result is the same whether it is zero, negative or large.
     */
    @Override
    public Observable<UniResult<HospitalEntity>> listHotHospital(int count) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<HospitalEntity>> listHospitals(String hotCode, String parentId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<HospitalDepart>> listHospitalDeparts(String hotCode,
                                                                     String parentId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<AreaEntity>> listAreas() {
        return Observable.just(null);
    }

    /**
     * province is ignored, so a null or unknown province gives the same single null as any other.
     */
    @Override
    public Observable<UniResult<AreaEntity>> listCities(String province) {
        return Observable.just(null);
    }
}
