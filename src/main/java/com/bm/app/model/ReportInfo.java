package com.bm.app.model;

/**
 * Returned by OrderApi getReports; url is a plain string that is not parsed here.
 */
public class ReportInfo {
    public String id;
    public String title;
    public String url;
}
