package com.bm.app.api;

import com.bm.app.model.DiagnosisDto;
import com.bm.app.model.OrderDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.ui.Page;

import java.util.Map;

import rx.Observable;

public interface ReportApi {
    Observable<UniResult<OrderDto>> getOrderById(String familyId);

    Observable<UniResult<OrderDto>> getOrders(String path, int isRead, Page pageInfo);

    /**
     * start, end and result are ints passed alongside a Page; all six arguments are required.
     */
    Observable<UniResult<DiagnosisDto>> getDiagnosis(String gid, int isBuy, int start, int end, int result, Page pageInfo);

    /**
     * Seven Strings in fixed order; a swapped pair still compiles.
     */
    Observable<UniResultSingleData<OrderDto>> getOrderDetail(String taskId, String datasetId, String taskType, String linkId, String tickId, String preSaleOrderId, String unifiedOrderId);

    Observable<UniResult<Map<String, Object>>> getReportMap(String fileId);
}
