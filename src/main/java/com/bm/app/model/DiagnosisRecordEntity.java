/*
 * Public string fields only. isBuy, isStatus, isCheck and payPoint are text, and the visit start
 * and end and the create time are strings that must be parsed before comparing.
 */
package com.bm.app.model;

/**
 * Free diagnosis record as the screens read it.
 */
public class DiagnosisRecordEntity {
    public String dtpId;
    public String userId;
    public String visitStartDateTime;
    public String visitEndDateTime;
    public String isBuy;
    public String isStatus;
    public String payPoint;
    public String createDateTime;
    public String dtpClass;
    public String userNum;
    public String checkAdminName;
    public String isCheck;
    public String isCheckDateTime;
    public String technicalName;
    public String department;
    public String doctorName;
    public String doctorHospital;
    public String doctorImg;
    public String doctorAbility;
    public String type;
    public String visitTime;
}
