/*
 * Declares rx Observable calls to save, delete and fetch DeviceInfo records. The fetch comes in
 * two forms: by page and pageSize with a forceUpdate flag, or by page alone.
 */
package com.bm.app.api;

import com.bm.app.model.DeviceInfo;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface DeviceApi {
    Observable<UniResult<Object>> saveRecord(DeviceInfo deviceInfo);

    Observable<UniResult<Object>> deleteRecord(String id);

    Observable<UniResult<DeviceInfo>> fetchRecords(String u_id, int page, int pageSize, boolean forceUpdate);

    Observable<UniResult<DeviceInfo>> fetchRecordPage(String u_id, int page);
}
