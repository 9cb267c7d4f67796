/*
 * Plain holder whose public fields are filled in directly, with match as its one behaviour.
 */
package com.bm.ui.bluetooth.bean;

/**
 * A device model that the Bluetooth plug-in handles: how its name is recognised, how it is
 * reached (support 1 = classic only, 2 or more = also LE), which of the plug-in's strategies read
 * it and how it hands over its readings.
 */
public class DeviceBean {
    public DeviceType deviceType;
    /** Regular expression the advertised device name must match. */
    public String namePattern;
    /**
     * 1 by default, so a bean reaches devices over classic only unless raised.
     */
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
        // String.matches needs the whole name to fit the pattern; a missing name or pattern never
        // matches.
        return deviceName != null && namePattern != null && deviceName.matches(namePattern);
    }
}
