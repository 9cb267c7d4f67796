/*
 * The value DeviceBean.dataType takes; a bean that sets none gets ONCE.
 */
package com.bm.ui.bluetooth.bean;

/**
 * How a device hands over its readings: in real time while measuring, or once when it ends.
 */
public enum DataProcessType {
	REALTIME, ONCE
}
