package com.bm.app.api;

import com.bm.app.model.BillEntityDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface RecordApi {
    /**
     * Paged by the given Page; results come as BillEntityDto.
     */
    Observable<UniResult<BillEntityDto>> getRecords(String medicalRecordId, Page pageInfo);
}
