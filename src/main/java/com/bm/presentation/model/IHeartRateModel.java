package com.bm.presentation.model;

import android.os.Parcelable;

import com.bm.ui.bluetooth.bean.DataProcessType;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * One fetal-heart record. Every field but the id is an RxProperty, so bound views follow it:
 * name, start, duration, average rate, owner, week, date, the "-"-joined rate series (wave), end,
 * flag, the recorded sound's path and how the device handed over its data.
 */
public interface IHeartRateModel extends Parcelable {

    String getId();

    void setId(String id);

    RxProperty<String> getHrName();

    void setHrName(String hrName);

    RxProperty<String> getHrStart();

    void setHrStart(String hrStart);

    RxProperty<String> getHrHowLong();

    void setHrHowLong(String hrHowLong);

    RxProperty<String> getHrRate();

    void setHrRate(String hrRate);

    RxProperty<String> getOwner();

    void setOwner(String owner);

    RxProperty<String> getHrWeek();

    void setHrWeek(String hrWeek);

    RxProperty<String> getHrDate();

    void setHrDate(String hrDate);

    RxProperty<String> getHrWave();

    void setHrWave(String hrWave);

    RxProperty<String> getHrEnd();

    void setHrEnd(String hrEnd);

    RxProperty<Integer> getFlag();

    void setFlag(int flag);

    RxProperty<String> getSoundUrl();

    void setSoundUrl(String soundUrl);

    RxProperty<DataProcessType> getDataType();

    void setDataType(DataProcessType dataType);
}
