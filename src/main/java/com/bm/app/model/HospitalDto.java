/*
 * Public string fields only. ranknum is text, so ordering hospitals by it needs parsing, because
 * string order puts "10" before "9".
 */
package com.bm.app.model;

/**
 * Hospital as the screens read it.
 */
public class HospitalDto {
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
