/*
 * Public string fields only. The flags dCheck, uCheck and aCheck each pair with their own
 * date-time field, and payPoint and the start and end times are text that needs parsing.
 */
package com.bm.app.model;

/**
 * Diagnosis order as the screens read it.
 */
public class DiagnosisDto {
    public String orderId;
    public String dtpId;
    public String uid;
    public String droctorName;
    public String doctorHospital;
    public String accoutId;
    public String accountName;
    public String accountMoblie;
    public String createDateTime;
    public String dCheck;
    public String uCheck;
    public String dCheckDateTime;
    public String uCheckDateTime;
    public String aCheck;
    public String aCheckDateTime;
    public String dtpClass;
    public String cBewrite;
    public String remark;
    public String payPoint;
    public String startDateTime;
    public String endDateTime;
    public String time;
}
