/*
 * Plain holder for one bookable slot of a doctor, linked to the doctor by docid; GroupedTimeparts
 * keeps lists of these under one date and week.
 */
package com.bm.data.entity;

/**
 * Visit time part of a doctor.
 */
public class DoctorTimepart {
    /**
     * Each public field is also reached through a getter and setter that read and write the same
     * field, so both routes always agree.
     */
    public String id;
    public String docid;
    public String doctortimepart;
    public String week;
    public String date;
    public String createtime;
    /**
     * The only int field: it reads 0 when never set, while every String field here reads null.
     */
    public int price;
    public String unit;
    /**
     * isbuy is text, not a boolean, so callers compare its string value rather than test it;
     * unset, it is null.
     */
    public String isbuy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getDoctortimepart() {
        return doctortimepart;
    }

    public void setDoctortimepart(String doctortimepart) {
        this.doctortimepart = doctortimepart;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(String isbuy) {
        this.isbuy = isbuy;
    }
}
