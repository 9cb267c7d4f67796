/*
 * An appointment for display. Date, time, doctor and hospital are plain strings, while note,
 * status, fee and summary are RxProperty values that a view can bind to.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IAppointmentModel {

    String getDate();

    /**
     * Status can be set as an int here or as text through setStatusValue, and it is read only
     * through the Integer property.
     */
    void setStatus(int status);

    void setDate(String date);

    String getTime();
    void setTime(String time);

    String getDoctorName();
    void setDoctorName(String doctorName);

    String getHospitalName();
    void setHospitalName(String hospitalName);

    RxProperty<String> getNoteProperty();
    void setNote(String note);

    /**
     * 数字类型
     */
    RxProperty<Integer> getStatusProperty();
    void setStatusValue(String status);

    RxProperty<String> getFeeProperty();
    void setFee(String price);

    /**
     * 串联摘要
     */
    RxProperty<String> getSummaryProperty();



}
