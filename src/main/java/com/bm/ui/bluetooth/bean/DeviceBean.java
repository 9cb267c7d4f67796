package com.bm.ui.bluetooth.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device model that the Bluetooth plug-in handles: how its name is recognised, how it is
 * reached (support 1 = classic only, 2 or more = also LE), which of the plug-in's strategies read
 * it and how it hands over its readings.
 */
public class DeviceBean implements Parcelable {
    public DeviceType deviceType;
    /** Regular expression the advertised device name must match. */
    public String namePattern;
    public int support = 1;
    public String strategy;
    public String bleStrategy;
    public String pin = "1234";
    public DataProcessType dataType = DataProcessType.ONCE;
    public String serviceUUID;
    public String charUUID;

    public DeviceBean() {
    }

    public boolean match(String deviceName) {
        return deviceName != null && namePattern != null && deviceName.matches(namePattern);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(deviceType);
        dest.writeString(namePattern);
        dest.writeInt(support);
        dest.writeString(strategy);
        dest.writeString(bleStrategy);
        dest.writeString(pin);
        dest.writeSerializable(dataType);
        dest.writeString(serviceUUID);
        dest.writeString(charUUID);
    }

    public static final Parcelable.Creator<DeviceBean> CREATOR = new Parcelable.Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            DeviceBean bean = new DeviceBean();
            bean.deviceType = (DeviceType) source.readSerializable();
            bean.namePattern = source.readString();
            bean.support = source.readInt();
            bean.strategy = source.readString();
            bean.bleStrategy = source.readString();
            bean.pin = source.readString();
            bean.dataType = (DataProcessType) source.readSerializable();
            bean.serviceUUID = source.readString();
            bean.charUUID = source.readString();
            return bean;
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
}
