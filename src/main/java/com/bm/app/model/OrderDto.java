/*
 * Public string fields only. Price, status, type and times are text, so sorting by startTime or
 * summing price needs parsing first, because string order puts "10" before "9".
 */
package com.bm.app.model;

/**
 * Booking order as the screens read it.
 */
public class OrderDto {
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
}
