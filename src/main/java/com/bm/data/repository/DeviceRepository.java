/*
 * Passes Bluetooth device calls straight to the device data source. There is no converter, so
 * DeviceProxy results and bind results reach callers exactly as the data source emits them.
 */
package com.bm.data.repository;

import com.bm.app.api.BluetoothApi;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.UniResult;
import com.bm.ui.bluetooth.bean.DeviceProxy;

import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class DeviceRepository implements BluetoothApi {


    @Override
    public Observable<UniResult<DeviceProxy>> listDevices() {
        return DataSourceFactory.deviceDataSource().listDevices();
    }

    @Override
    public Observable<UniResult<Object>> connectDevice(DeviceProxy proxy) {
        // connectDevice calls the data source's bindDevice, and the proxy is forwarded as given.
        return DataSourceFactory.deviceDataSource().bindDevice(proxy);
    }
}
