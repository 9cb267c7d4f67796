/*
 * Groups a day's DoctorTimepart slots under one date and week label; the list is stored and
 * returned as given, without copying, and is null until set.
 */
package com.bm.data.entity;

import java.util.List;

/**
 * Time parts of one week day.
 */
public class GroupedTimeparts {
    public String date;
    public String week;
    public List<DoctorTimepart> timeParts;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<DoctorTimepart> getTimeParts() {
        return timeParts;
    }

    public void setTimeParts(List<DoctorTimepart> timeParts) {
        this.timeParts = timeParts;
    }
}
