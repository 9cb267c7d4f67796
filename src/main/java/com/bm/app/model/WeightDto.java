/*
 * The body measures are doubles and stay 0.0 if never set. name, week, date and growWeight are
 * strings.
 */
package com.bm.app.model;

/**
 * Weight record as the screens read it.
 */
public class WeightDto {
    public String id;
    public String name;
    public String week;
    public String date;
    public String growWeight;
    public double weight;
    public double bmi;
    public double bmr;
    public double bone;
    public double fat;
    public double muscle;
    public double visceralFat;
    public double water;
}
