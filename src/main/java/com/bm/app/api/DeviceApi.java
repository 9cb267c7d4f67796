package com.bm.app.api;

import com.bm.app.model.DeviceInfo;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface DeviceApi {
    Observable<UniResult<Object>> addDevice(DeviceInfo item);

    Observable<UniResult<Object>> removeDevice(String id);

    /**
     * refresh is an int here but a boolean in queryDevices.
     */
    Observable<UniResult<DeviceInfo>> getDevice(String id, int refresh);

    Observable<UniResult<DeviceInfo>> queryDevices(String key, int page, int count, boolean refresh);
}
