package com.bm.data.entity;

import com.a.a.d.e;
import com.a.a.i.a_2;
import com.google.gson.Gson;

import java.io.Serializable;

@a_2(a = "Table_Weight")
public class Weight implements Serializable {


    @e(a = "_id", f = true)
    public String id;

    @e(a = "_name")
    public String name;//姓名
    @e(a = "_weight")
    public String weight;//体重
    @e(a = "_week")
    public String week;//周数
    @e(a = "_growweigth")
    public String growweigth;//正常增长
    @e(a = "_date")
    public String date;//日期

    /**
     * The body measures default to 0, so a 0 cannot be told apart from a value never recorded.
     */
    @e(a = "_bmi", c = "0")
    public double bmi = 0;
    @e(a = "_bmr", c = "0")
    public double bmr = 0;
    @e(a = "_fat", c = "0")
    public double fat = 0;
    @e(a = "_visceralFat", c = "0")
    public double visceralFat = 0;
    @e(a = "_muscle", c = "0")
    public double muscle = 0;
    @e(a = "_water", c = "0")
    public double water = 0;
    @e(a = "_bone", c = "0")
    public double bone = 0;

    public Weight() {

    }

    /**
     * Sets only the six string fields; bmi and the other measures keep their 0 defaults.
     */
    public Weight(String id, String name, String weight, String week, String growweigth, String date) {
        this.id = id;
        this.name = name;
        this.weight = weight;
        this.week = week;
        this.growweigth = growweigth;
        this.date = date;

    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getGrowweigth() {
        return growweigth;
    }

    public void setGrowweigth(String growweigth) {
        this.growweigth = growweigth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Serialises the fields to JSON with Gson, so the 0 measures are always included but null
     * strings are left out. A new Gson instance is made on each call.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
