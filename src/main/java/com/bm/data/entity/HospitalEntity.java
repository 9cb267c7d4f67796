/*
 * Bare data holder for one hospital; every field is a public String, ranknum included, with no
 * accessors.
 */
package com.bm.data.entity;

/**
 * Hospital.
 */
public class HospitalEntity {
    public String id;
    public String ranknum;
    public String hospitalname;
    public String hospitalType;
    public String city;
    public String property;
    public String province;
    public String e_name;
    public String tel;
    public String address;
    public String introduce;
}
