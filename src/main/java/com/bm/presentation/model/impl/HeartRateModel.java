/*
 * Holds one heart-rate record for the presentation layer as an id plus twelve observable
 * RxProperty values that views can bind to or set. Callers fill it through the long constructor or
 * the setters, and read the live properties through the getters. writeToParcel flattens it into a
 * Parcel, and toEntity copies its current values into a HeartRate entity. The id is a plain field,
 * so changing it notifies no subscriber.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.data.entity.HeartRate;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.ui.bluetooth.bean.DataProcessType;
import com.ogaclejapan.rx.binding.RxProperty;

public class HeartRateModel implements IHeartRateModel {

    /**
     * The Parcelable contract requires this creator to read the thirteen values back in exactly
     * the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<HeartRateModel> CREATOR = new HeartRateModelCreator();

    /**
     * A plain String rather than an RxProperty, so setId replaces it silently, and toEntity and
     * writeToParcel read it directly.
     */
    private String id;
    private RxProperty<String> hrName = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hrStart = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hrHowLong = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hrRate = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> owner = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hrWeek = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hrDate = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hrWave = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> hrEnd = RxProperty.of(NullHelper.nullValue());
    /**
     * Integer-typed, unlike the String properties; writeToParcel unboxes it with writeInt, so it
     * must hold a number by then.
     */
    private RxProperty<Integer> flag = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> soundUrl = RxProperty.of(NullHelper.nullValue());
    /**
     * Starts at DataProcessType.REALTIME instead of the NullHelper default, so a no-arg instance
     * already carries a data type.
     */
    private RxProperty<DataProcessType> dataType = RxProperty.of(DataProcessType.REALTIME);

    /**
     * Sets each value into the property objects created at field initialisation rather than
     * replacing them, and boxes flag from int. Arguments are positional and mostly Strings, so two
     * swapped arguments still compile.
     */
    public HeartRateModel(String id, String hrName, String hrStart, String hrHowLong, String hrRate, String owner, String hrWeek, String hrDate, String hrWave, String hrEnd, int flag, String soundUrl, DataProcessType dataType) {
        this.id = id;
        this.hrName.set(hrName);
        this.hrStart.set(hrStart);
        this.hrHowLong.set(hrHowLong);
        this.hrRate.set(hrRate);
        this.owner.set(owner);
        this.hrWeek.set(hrWeek);
        this.hrDate.set(hrDate);
        this.hrWave.set(hrWave);
        this.hrEnd.set(hrEnd);
        this.flag.set(flag);
        this.soundUrl.set(soundUrl);
        this.dataType.set(dataType);
    }

    /**
     * Leaves id null, dataType at REALTIME and every other property at its NullHelper default;
     * callers fill it through the setters.
     */
    public HeartRateModel() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public RxProperty<String> getHrName() {
        return hrName;
    }

    @Override
    public RxProperty<String> getHrStart() {
        return hrStart;
    }

    @Override
    public RxProperty<String> getHrHowLong() {
        return hrHowLong;
    }

    @Override
    public RxProperty<String> getHrRate() {
        return hrRate;
    }

    @Override
    public RxProperty<String> getOwner() {
        return owner;
    }

    @Override
    public RxProperty<String> getHrWeek() {
        return hrWeek;
    }

    @Override
    public RxProperty<String> getHrDate() {
        return hrDate;
    }

    @Override
    public RxProperty<String> getHrWave() {
        return hrWave;
    }

    @Override
    public RxProperty<String> getHrEnd() {
        return hrEnd;
    }

    @Override
    public RxProperty<Integer> getFlag() {
        return flag;
    }

    @Override
    public RxProperty<String> getSoundUrl() {
        return soundUrl;
    }

    @Override
    public RxProperty<DataProcessType> getDataType() {
        return dataType;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes into the existing property, so anything already bound to hrName sees the change; the
     * setters below follow the same pattern.
     */
    @Override
    public void setHrName(String hrName) {
        this.hrName.set(hrName);
    }

    @Override
    public void setHrStart(String hrStart) {
        this.hrStart.set(hrStart);
    }

    @Override
    public void setHrHowLong(String hrHowLong) {
        this.hrHowLong.set(hrHowLong);
    }

    @Override
    public void setHrRate(String hrRate) {
        this.hrRate.set(hrRate);
    }

    @Override
    public void setOwner(String owner) {
        this.owner.set(owner);
    }

    @Override
    public void setHrWeek(String hrWeek) {
        this.hrWeek.set(hrWeek);
    }

    @Override
    public void setHrDate(String hrDate) {
        this.hrDate.set(hrDate);
    }

    @Override
    public void setHrWave(String hrWave) {
        this.hrWave.set(hrWave);
    }

    @Override
    public void setHrEnd(String hrEnd) {
        this.hrEnd.set(hrEnd);
    }

    @Override
    public void setFlag(int flag) {
        this.flag.set(flag);
    }

    @Override
    public void setSoundUrl(String soundUrl) {
        this.soundUrl.set(soundUrl);
    }

    @Override
    public void setDataType(DataProcessType dataType) {
        this.dataType.set(dataType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: id, the nine strings hrName through hrEnd, flag as an
        // int, soundUrl, then dataType. Inserting or reordering a write shifts every later value
        // for the reader.
        dest.writeString(this.id);
        dest.writeString(this.hrName.get());
        dest.writeString(this.hrStart.get());
        dest.writeString(this.hrHowLong.get());
        dest.writeString(this.hrRate.get());
        dest.writeString(this.owner.get());
        dest.writeString(this.hrWeek.get());
        dest.writeString(this.hrDate.get());
        dest.writeString(this.hrWave.get());
        dest.writeString(this.hrEnd.get());
        dest.writeInt(this.flag.get());
        dest.writeString(this.soundUrl.get());
        // The enum goes through writeSerializable, which works because every Java enum is
        // Serializable.
        dest.writeSerializable(dataType.get());
    }

    /**
     * Accepts the interface, so it works for any IHeartRateModel. It snapshots each property's
     * current value with get() into a new HeartRate, so later writes to the model do not reach the
     * returned entity.
     */
    public static HeartRate toEntity(IHeartRateModel model) {
        HeartRate instance = new HeartRate();
        instance.id = model.getId();
        instance.hrName = model.getHrName().get();
        instance.hrStart = model.getHrStart().get();
        instance.hrHowLong = model.getHrHowLong().get();
        instance.hrRate = model.getHrRate().get();
        instance.owner = model.getOwner().get();
        instance.hrWeek = model.getHrWeek().get();
        instance.hrDate = model.getHrDate().get();
        instance.hrWave = model.getHrWave().get();
        instance.hrEnd = model.getHrEnd().get();
        instance.flag = model.getFlag().get();
        instance.soundUrl = model.getSoundUrl().get();
        instance.dataType = model.getDataType().get();
        return instance;
    }

    @Override
    public String toString() {
        // Reads values through get() at call time, so the text shows the properties' current
        // state, not what the constructor set.
        return "HeartRateModel{" +
                "id='" + id + '\'' +
                ", hrName=" + hrName.get() +
                ", hrStart=" + hrStart.get() +
                ", hrHowLong=" + hrHowLong.get() +
                ", hrRate=" + hrRate.get() +
                ", owner=" + owner.get() +
                ", hrWeek=" + hrWeek.get() +
                ", hrDate=" + hrDate.get() +
                ", hrWave=" + hrWave.get() +
                ", hrEnd=" + hrEnd.get() +
                ", flag=" + flag.get() +
                ", soundUrl=" + soundUrl.get() +
                ", dataType=" + dataType.get() +
                '}';
    }
}
