/*
 * Holds one week's check: time and week are ints, while checkTime, date and record stay strings,
 * so ordering by date is up to the caller.
 */
package com.bm.data.entity;

/**
 * Pregnancy check of one week: the record and the date it is due.
 */
public class CheckItem {
    /**
     * time is an int and checkTime is text, and nothing here keeps the two in step.
     */
    public int time;
    public String checkTime;
    public String date;
    public String record;
    public String uid;
    public int week;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
