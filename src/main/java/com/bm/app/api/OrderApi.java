package com.bm.app.api;

import com.bm.app.model.AreaInfo;
import com.bm.app.model.DiagnosisRecordEntity;
import com.bm.app.model.HospitalDto;
import com.bm.app.model.ReportInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface OrderApi {
    Observable<UniResult<ReportInfo>> getReports(String id, String type);

    Observable<UniResult<AreaInfo>> getAreaTree();

    Observable<UniResult<AreaInfo>> getArea(String code);

    Observable<UniResult<HospitalDto>> getHospitals(int type);

    /**
     * All patient fields, age included, are Strings; the reply is single data with an untyped
     * payload.
     */
    Observable<UniResultSingleData<Object>> createOrder(String hospitalId, String patientName, String patientPhone, String patientAge, String type, String areaCode);

    /**
     * Ten positional Strings; swapping two still compiles, so match the declared order.
     */
    Observable<UniResult<Object>> submitOrder(String orderId, String content, String idCardFront, String idCardBack, String authFile, String bank, String openBank, String time1, String time2, String time3);

    Observable<UniResult<Object>> cancelOrder(String orderId, String reason);

    /**
     * Paged by int page and count, not by a Page object.
     */
    Observable<UniResult<DiagnosisRecordEntity>> getDiagnosisRecords(int page, int count);

    Observable<UniResult<HospitalDto>> searchHospitals(String areaCode, String keyword);
}
