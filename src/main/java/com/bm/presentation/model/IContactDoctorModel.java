package com.bm.presentation.model;

public interface IContactDoctorModel extends IDoctorDetailModel {
    /**
     * Plain String name and phone alongside the inherited doctor detail properties.
     */
    String getName();

    void setName(String name);

    String getPhone();

    void setPhone(String phone);

    /**
     * The contact group, e.g. "doctor" or "firstdoctor".
     */
    String getGroup();

    void setGroup(String group);
}
