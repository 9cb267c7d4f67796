/*
 * Declares listing known devices and binding one given as a DeviceProxy, both as Observables.
 */
package com.bm.data.datasource;

import com.bm.data.entity.UniResult;
import com.bm.ui.bluetooth.bean.DeviceProxy;

import rx.Observable;

public interface DeviceDataSource {
    Observable<UniResult<DeviceProxy>> listDevices();

    Observable<UniResult<Object>> bindDevice(DeviceProxy proxy);
}
