/*
 * Declares one call that fetches a user's bills page by page as BillEntityDto.
 */
package com.bm.app.api;

import com.bm.app.model.BillEntityDto;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public interface RecordApi {
    Observable<UniResult<BillEntityDto>> fetchBills(String u_id, Page page);
}
