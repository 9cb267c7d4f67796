package com.bm.presentation.model;

import android.os.Parcelable;

import com.bm.ui.bluetooth.bean.DataProcessType;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Session id and progress are plain values, not properties. The rates and average are String
 * properties. Count is Integer with a String setter. Process type is set directly as a
 * DataProcessType and exposed as a property. Note is read-only.
 */
public interface IHeartRateModel extends Parcelable {

    String getSessionId();

    void setProgress(int progress);

    void setProcessType(DataProcessType type);

    void setSessionId(String id);

    RxProperty<String> getHeartRateProperty();

    void setHeartRate(String heartRate);

    RxProperty<String> getMinRateProperty();

    void setMinRate(String minRate);

    RxProperty<String> getMaxRateProperty();

    void setMaxRate(String maxRate);

    RxProperty<String> getAverageProperty();

    void setAverage(String average);

    RxProperty<String> getTimeProperty();

    void setTime(String time);

    RxProperty<String> getDateProperty();

    void setDate(String date);

    RxProperty<String> getStatusProperty();

    void setStatus(String status);

    RxProperty<String> getUnitProperty();

    void setUnit(String unit);

    RxProperty<String> getDeviceNameProperty();

    void setDeviceName(String name);

    RxProperty<Integer> getCountProperty();

    void setCount(String count);

    RxProperty<String> getNoteProperty();

    RxProperty<DataProcessType> getProcessTypeProperty();
}
