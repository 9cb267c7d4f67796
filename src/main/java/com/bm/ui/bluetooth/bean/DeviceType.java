/*
 * The kind a DeviceBean describes, held in its deviceType field.
 */
package com.bm.ui.bluetooth.bean;

/**
 * Kinds of device the app measures with: fetal-heart Doppler, scale and thermometer.
 */
public enum DeviceType {
    FHR, WT, TEMP
}
