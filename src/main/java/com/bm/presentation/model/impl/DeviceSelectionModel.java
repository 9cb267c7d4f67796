/*
 * Holds one Bluetooth device entry for binding, keeping the device bean, two strings and two
 * integers in RxProperty objects that the setters write and the getters expose.
 */
package com.bm.presentation.model.impl;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IBluetoothDeviceModel;
import com.bm.ui.bluetooth.bean.DeviceBean;
import com.ogaclejapan.rx.binding.RxProperty;

public class DeviceSelectionModel implements IBluetoothDeviceModel {
    private RxProperty<DeviceBean> device;
    private RxProperty<String> deviceName;
    private RxProperty<String> deviceAddress;
    private RxProperty<Integer> state;
    private RxProperty<Integer> rssi;

    public DeviceSelectionModel() {
        // Starts as NullHelper.nullValue(), and setDevice replaces it on the same property, so
        // existing subscribers stay attached.
        device = RxProperty.of(NullHelper.nullValue());

        // Strings start empty and integers at 0, so a view bound before any setter shows blank
        // text and zero.
        deviceName = RxProperty.of("");
        deviceAddress = RxProperty.of("");

        state = RxProperty.of(0);
        rssi = RxProperty.of(0);
    }

    @Override
    public RxProperty<DeviceBean> getDeviceProperty() {
        return device;
    }

    /**
     * setAddress and getAddressProperty share deviceName, while setName and getNameProperty share
     * deviceAddress.
     */
    @Override
    public RxProperty<String> getAddressProperty() {
        return deviceName;
    }

    @Override
    public RxProperty<String> getNameProperty() {
        return deviceAddress;
    }

    @Override
    public RxProperty<Integer> getRssiProperty() {
        return state;
    }

    @Override
    public RxProperty<Integer> getStateProperty() {
        return rssi;
    }

    @Override
    public void setDevice(DeviceBean value) {
        device.set(value);
    }

    @Override
    public void setAddress(String value) {
        deviceName.set(value);
    }

    @Override
    public void setName(String value) {
        deviceAddress.set(value);
    }

    @Override
    public void setState(int value) {
        state.set(value);
    }

    @Override
    public void setRssi(int value) {
        rssi.set(value);
    }
}
