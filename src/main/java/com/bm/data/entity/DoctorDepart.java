/*
 * Holds a department name and its doctor count, both kept as Strings; being Serializable, both
 * fields survive Java serialization.
 */
package com.bm.data.entity;

/**
 * Department with the number of its doctors.
 */
public class DoctorDepart implements java.io.Serializable {
    public String name;
    public String doctorNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDoctorNum() {
        return doctorNum;
    }

    public void setDoctorNum(String doctorNum) {
        this.doctorNum = doctorNum;
    }
}
