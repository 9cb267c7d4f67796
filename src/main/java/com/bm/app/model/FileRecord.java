/*
 * Public-field record of one check item. Timing comes as checkTime and date strings plus an int
 * time, alongside an int week.
 */
package com.bm.app.model;

/**
 * Returned by listCheckItems and fetchCheckItem.
 */
public class FileRecord {
    public String id;
    public String name;
    public String url;
    public String path;
    public int type;
    public int status;
    public String checkTime;
    public String date;
    public String record;
    public int time;
    public String uid;
    public int week;
}
