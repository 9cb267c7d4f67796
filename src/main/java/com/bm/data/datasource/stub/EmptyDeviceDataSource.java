/*
 * Implements DeviceDataSource with no devices. listDevices and bindDevice each emit one null and
 * complete, and bindDevice ignores the proxy it is given.
 */
package com.bm.data.datasource.stub;

import com.bm.data.datasource.DeviceDataSource;
import com.bm.data.entity.UniResult;
import com.bm.ui.bluetooth.bean.DeviceProxy;

import rx.Observable;

public class EmptyDeviceDataSource implements DeviceDataSource {
    @Override
    public Observable<UniResult<DeviceProxy>> listDevices() {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> bindDevice(DeviceProxy proxy) {
        return Observable.just(null);
    }
}
