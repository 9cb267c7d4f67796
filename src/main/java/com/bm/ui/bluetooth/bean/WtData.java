/*
 * Serializable so a reading can travel in an Intent as one object; extra is typed Object, so a
 * reader has to cast it first.
 */
package com.bm.ui.bluetooth.bean;

import java.io.Serializable;

/**
 * One scale reading in kg. extra holds the body-composition values of scales that measure them, as
 * a Map of String to Integer (calorie, fat, visceralfat, muscle, water, bone).
 */
public class WtData implements Serializable {
    public double weight;
    public Object extra;

    public WtData() {
    }

    public WtData(double weight, Object extra) {
        this.weight = weight;
        this.extra = extra;
    }

    @Override
    public String toString() {
        // extra prints through its own toString, e.g. the map's key=value pairs.
        return "WtData{weight=" + weight + ", extra=" + extra + '}';
    }
}
