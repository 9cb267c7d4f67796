package com.bm.app.model;

/**
 * Hospital department returned by OrderApi listHospitalDeparts2; url is a plain string that is not parsed here.
 */
public class ReportInfo {
    public String id;
    public String title;
    public String url;
    public String e_name;
    public String count;
}
