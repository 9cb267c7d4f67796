/*
 * Holds one time-slot entry for a doctor as observable properties: ids, the slot text, week and
 * date, create time, a bought flag, an integer unit price and a duration in minutes.
 * fromDoctorTimepart builds it from a data-layer entity, the getters hand out live properties, and
 * writeToParcel flattens the nine values.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.data.entity.DoctorTimepart;
import com.bm.presentation.model.IDoctorTimePartModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class DoctorTimePartModel implements IDoctorTimePartModel {
    public static final Parcelable.Creator<DoctorTimePartModel> CREATOR = new DoctorTimePartModelCreator();

    /**
     * String properties start at NullHelper.nullValue(); only unitPrice and durationMinutes have
     * concrete defaults.
     */
    private RxProperty<String>  id            = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String>  docId         = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String>  docTimePart   = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String>  week          = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String>  date          = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String>  createTime    = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String>  isBuy         = RxProperty.of(NullHelper.nullValue());
    /**
     * Holds an Integer, unlike every other field, so it is written with writeInt. 0 remains until
     * setUnitPrice is called.
     */
    private RxProperty<Integer> unitPrice     = RxProperty.of(0);//default 0;
    /**
     * Stored as text even though it counts minutes. fromDoctorTimepart replaces the default with
     * entity.unit.
     */
    private RxProperty<String>  durationMinutes = RxProperty.of("15");//default 15;

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, docId, slot, week, date, createTime and isBuy, then the int price and
        // finally the duration. A reader must mix readString and readInt in exactly this sequence,
        // or every later value shifts.
        dest.writeString(id.get());
        dest.writeString(docId.get());
        dest.writeString(docTimePart.get());
        dest.writeString(week.get());
        dest.writeString(date.get());
        dest.writeString(createTime.get());
        dest.writeString(isBuy.get());
        dest.writeInt(unitPrice.get());
        dest.writeString(durationMinutes.get());
    }


    /**
     * Returns null for a null entity instead of throwing, so callers must check the result.
     * Otherwise every field is overwritten from the entity, including both defaults: an entity
     * whose unit is "30" gives durationMinutes "30", not "15".
     */
    public static IDoctorTimePartModel fromDoctorTimepart(DoctorTimepart entity) {
        IDoctorTimePartModel element = null;
        if (entity != null) {
            element = new DoctorTimePartModel();
            element.setId(entity.id);
            element.setDocId(entity.docid);
            element.setDocTimePart(entity.doctortimepart);
            element.setWeek(entity.week);
            element.setDate(entity.date);
            element.setCreateTime(entity.createtime);
            element.setIsBuy(entity.isbuy);
            element.setUnitPrice(entity.price);
            element.setDurationMinutes(entity.unit);
        }
        return element;
    }

    @Override
    public RxProperty<String> getId() {
        return id;
    }

    @Override
    public RxProperty<String> getDocId() {
        return docId;
    }

    @Override
    public RxProperty<String> getDocTimePart() {
        return docTimePart;
    }

    @Override
    public RxProperty<String> getWeek() {
        return week;
    }

    @Override
    public RxProperty<String> getDate() {
        return date;
    }

    @Override
    public RxProperty<String> getCreateTime() {
        return createTime;
    }

    @Override
    public RxProperty<String> getIsBuy() {
        return isBuy;
    }

    @Override
    public RxProperty<Integer> getUnitPrice() {
        return unitPrice;
    }

    @Override
    public RxProperty<String> getDurationMinutes() {
        return durationMinutes;
    }

    /**
     * Setters replace the value inside the existing property, so observers of a getter's result
     * stay attached.
     */
    @Override
    public void setId(String id) {
        this.id.set(id);
    }

    @Override
    public void setDocId(String docId) {
        this.docId.set(docId);
    }

    @Override
    public void setDocTimePart(String docTimePart) {
        this.docTimePart.set(docTimePart);
    }

    @Override
    public void setWeek(String week) {
        this.week.set(week);
    }

    @Override
    public void setDate(String date) {
        this.date.set(date);
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime.set(createTime);
    }

    @Override
    public void setIsBuy(String isBuy) {
        this.isBuy.set(isBuy);
    }

    /**
     * Takes a primitive int, so a caller passing a boxed Integer must not pass null, or unboxing
     * throws before the set.
     */
    @Override
    public void setUnitPrice(int unitPrice) {
        this.unitPrice.set(unitPrice);
    }

    @Override
    public void setDurationMinutes(String durationMinutes) {
        this.durationMinutes.set(durationMinutes);
    }
}
