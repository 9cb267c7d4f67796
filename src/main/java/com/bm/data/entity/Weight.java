/*
 * ORMLite entity for one weight record in Table_Weight, keyed by a caller-supplied string id, with
 * name, weight, week, normal gain and date stored as text and seven body measures as doubles. It
 * is also Serializable and prints itself as JSON through Gson.
 */
package com.bm.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.google.gson.Gson;

import java.io.Serializable;

@DatabaseTable(tableName = "Table_Weight")
public class Weight implements Serializable {


    /**
     * id = true makes this the primary key without generation, so each record needs a distinct id
     * set before it is stored; ORMLite finds rows by it for update and delete.
     */
    @DatabaseField(columnName = "_id", id = true)
    public String id;

    @DatabaseField(columnName = "_name")
    public String name;//姓名
    @DatabaseField(columnName = "_weight")
    public String weight;//体重
    @DatabaseField(columnName = "_week")
    public String week;//周数
    @DatabaseField(columnName = "_growweigth")
    public String growweigth;//正常增长
    @DatabaseField(columnName = "_date")
    public String date;//日期

    /**
     * defaultValue sets the column default in the created table, and the initializer gives new
     * objects the same 0, so the six-argument constructor leaves 0 here and in the six measures
     * below.
     */
    @DatabaseField(columnName = "_bmi", defaultValue = "0")
    public double bmi = 0;
    @DatabaseField(columnName = "_bmr", defaultValue = "0")
    public double bmr = 0;
    @DatabaseField(columnName = "_fat", defaultValue = "0")
    public double fat = 0;
    @DatabaseField(columnName = "_visceralFat", defaultValue = "0")
    public double visceralFat = 0;
    @DatabaseField(columnName = "_muscle", defaultValue = "0")
    public double muscle = 0;
    @DatabaseField(columnName = "_water", defaultValue = "0")
    public double water = 0;
    @DatabaseField(columnName = "_bone", defaultValue = "0")
    public double bone = 0;

    /**
     * ORMLite needs this no-argument constructor to create objects when it loads rows.
     */
    public Weight() {

    }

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

    @Override
    public String toString() {
        // Builds a new Gson each call; its default skips null fields, so unset text fields are
        // left out while the doubles always appear.
        return new Gson().toJson(this);
    }

}
