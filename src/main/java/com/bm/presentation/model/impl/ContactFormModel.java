/*
 * Backs an appointment entry for binding. Date, time, doctor name and hospital name are plain
 * strings, while note, status, fee and summary are RxProperty objects that views can observe.
 */
package com.bm.presentation.model.impl;

import com.bm.presentation.model.IAppointmentModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class ContactFormModel implements IAppointmentModel {
    private String codeValue;
    private String labelValue;
    private String typeValue;
    private String extraValue;

    private RxProperty<String> hintText;
    private RxProperty<String> titleText;
    /**
     * Starts at 0, so a bound view sees a number before setStatus runs. The other properties are
     * made with create() and hold no value at first.
     */
    private RxProperty<Integer> count;
    private RxProperty<String> subtitleText;

    public ContactFormModel() {
        hintText = RxProperty.create();
        titleText = RxProperty.create();
        count = RxProperty.of(0);
        subtitleText = RxProperty.create();
    }

    /**
     * The four plain values sit under unrelated field names: date in codeValue, time in
     * labelValue, doctor name in typeValue and hospital name in extraValue. Setting them notifies
     * no one.
     */
    @Override
    public String getDate() {
        return codeValue;
    }

    @Override
    public String getTime() {
        return labelValue;
    }

    @Override
    public String getDoctorName() {
        return typeValue;
    }

    @Override
    public String getHospitalName() {
        return extraValue;
    }

    /**
     * The note text lives in titleText and the status in count, and setStatus boxes its int into
     * that Integer property.
     */
    @Override
    public RxProperty<String> getNoteProperty() {
        return titleText;
    }

    @Override
    public RxProperty<Integer> getStatusProperty() {
        return count;
    }

    @Override
    public RxProperty<String> getFeeProperty() {
        return subtitleText;
    }

    @Override
    public RxProperty<String> getSummaryProperty() {
        return hintText;
    }

    @Override
    public void setDate(String value) {
        this.codeValue = value;
    }

    @Override
    public void setTime(String value) {
        this.labelValue = value;
    }

    @Override
    public void setDoctorName(String value) {
        typeValue = value;
    }

    @Override
    public void setHospitalName(String value) {
        extraValue = value;
    }

    @Override
    public void setNote(String value) {
        titleText.set(value);
    }

    @Override
    public void setStatus(int value) {
        count.set(value);
    }

    @Override
    public void setStatusValue(String value) {
        subtitleText.set(value);
    }

    @Override
    public void setFee(String value) {
        subtitleText.set(value);
    }
}
