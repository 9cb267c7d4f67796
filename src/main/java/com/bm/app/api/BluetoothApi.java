/*
 * Declares rx Observable calls that list DeviceProxy devices and connect one given proxy, each
 * result wrapped in a UniResult.
 */
package com.bm.app.api;

import com.bm.data.entity.UniResult;
import com.bm.ui.bluetooth.bean.DeviceProxy;

import rx.Observable;

public interface BluetoothApi {
    Observable<UniResult<DeviceProxy>> listDevices();

    Observable<UniResult<Object>> connectDevice(DeviceProxy proxy);
}
