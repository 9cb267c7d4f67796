/*
 * Flat record of one booking, with every field a public String, price and times included, so no
 * numeric or date checks happen here. Only doctorName and startTime have getters; the rest are
 * read as fields.
 */
package com.bm.data.entity;

/**
 * Booking order of a doctor's time part.
 */
public class OrderEntity {
    public String id;
    public String timepartId;
    public String doctorId;
    public String orderName;
    public String doctorName;
    public String startTime;
    public String endTime;
    public String orderDesc;
    public String orderType;
    public String orderStatus;
    public String price;
    public String payTime;
    public String reserveUid;
    public String reserveUserName;
    public String reservePhone;
    public String createDate;
    public String hospitalName;
    public String doctorPhone;

    public String getDoctorName() {
        return doctorName;
    }

    public String getStartTime() {
        return startTime;
    }
}
