/*
 * Serializable holder with a public field, so a reading can travel in an Intent or Bundle as one
 * object.
 */
package com.bm.ui.bluetooth.bean;

import java.io.Serializable;

/**
 * One thermometer reading in °C.
 */
public class TempData implements Serializable {
    public double temperature;

    public TempData() {
    }

    public TempData(double temperature) {
        this.temperature = temperature;
    }

    @Override
    public String toString() {
        return "TempData{temperature=" + temperature + '}';
    }
}
