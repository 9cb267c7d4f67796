package com.bm.app.api;

import com.bm.data.entity.UniResult;
import com.bm.ui.bluetooth.bean.DeviceProxy;

import rx.Observable;

public interface BluetoothApi {
    Observable<UniResult<DeviceProxy>> listDevices();

    /**
     * Takes the same DeviceProxy type that listDevices returns; the payload is untyped.
     */
    Observable<UniResult<Object>> connectDevice(DeviceProxy tools);
}
