/*
 * Plain getter and setter pairs for ten properties. Every value, price, places and time included,
 * is a String, so implementations store what they are given and readers parse numbers themselves.
 */
package com.bm.callback;

/**
 * 问诊列表中的医生资料。
 */
public interface DoctorProfile {
    String getHeadImg();

    String getName();

    String getTechnical();

    String getHospital();

    String getGoodAt();

    String getPlaces();

    String getPrice();

    String getTime();

    String getType();

    String getDepartment();

    void setHeadImg(String headImg);

    void setName(String name);

    void setTechnical(String technical);

    void setHospital(String hospital);

    void setGoodAt(String goodAt);

    void setPlaces(String places);

    void setPrice(String price);

    void setTime(String time);

    void setType(String type);

    void setDepartment(String department);
}
