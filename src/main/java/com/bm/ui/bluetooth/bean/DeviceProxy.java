/*
 * Snapshots a BluetoothDevice's address, name, bond state and type next to a DeviceBean, so the
 * list can hold plain values. Proxies are compared by address alone, and the live device is
 * rebuilt from that address on demand.
 */
package com.bm.ui.bluetooth.bean;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.bm.ui.bluetooth.weight.BluetoothFormatter;

/**
 * 蓝牙设备代理类
 */
public class DeviceProxy {
    public DeviceBean bean;
    /**
     * 设备地址
     */
    public String addr;
    /**
     * 设备名称
     */
    public String name;
    /**
     * 设备类型
     */
    public int type = BluetoothDevice.DEVICE_TYPE_CLASSIC;
    /**
     * 设备绑定状态
     */
    public int bondState;

    public DeviceProxy() {

    }

    @TargetApi(18)
    public DeviceProxy(DeviceBean bean, BluetoothDevice device) {
        this.bean = bean;
        this.addr = device.getAddress();
        this.name = device.getName();
        this.bondState = device.getBondState();
        // getType is only called on API 18 and above; on older platforms type keeps its classic
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.type = device.getType();
        }
    }

    public BluetoothDevice getDevice() {
        // Looks the device up from the stored address on every call instead of keeping the
        // original object.
        return BluetoothFormatter.getAdapter().getRemoteDevice(addr);
    }

    public boolean same(DeviceProxy proxy) {
        // Compares addresses only, so name, type and bond state are ignored; this.addr must be
        // non-null.
        return this.addr.equals(proxy.addr);
    }
}
