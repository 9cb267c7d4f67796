/*
 * Bare data holder with public fields only; the count is kept as a String.
 */
package com.bm.data.entity;

/**
 * Department of a hospital with its doctor count.
 */
public class HospitalDepart {
    public String id;
    public String e_name;
    public String count;
}
