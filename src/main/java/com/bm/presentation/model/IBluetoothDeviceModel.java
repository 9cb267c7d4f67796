/*
 * A Bluetooth device for binding. The whole DeviceBean and its address, name, signal strength and
 * connection state each have a setter, and all but the state and signal have an RxProperty.
 */
package com.bm.presentation.model;

import com.bm.ui.bluetooth.bean.DeviceBean;
import com.ogaclejapan.rx.binding.RxProperty;

public interface IBluetoothDeviceModel {

    RxProperty<DeviceBean> getDeviceProperty();

    void setState(int state);

    void setDevice(DeviceBean deviceBean);

    void setAddress(String address);

    RxProperty<String> getAddressProperty();

    void setName(String name);

    void setRssi(int rssi);

    // 设备名称
    RxProperty<String> getNameProperty();

    // 设备信号
    RxProperty<Integer> getRssiProperty();

    // 设备连接状态
    RxProperty<Integer> getStateProperty();
}
