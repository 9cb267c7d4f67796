/*
 * Public string fields only, mixing lowercase, camel case, capitalised and m_-prefixed names.
 * Numeric-looking values such as score, VirtualMoney and m_ranknum are text and must be parsed.
 * Province and city each come as a name paired with an id field: m_hprovince with m_hprovinceid,
 * m_hcity with m_hcityid.
 */
package com.bm.app.model;

/**
 * Doctor as the screens read it.
 */
public class DoctorDetailEntity {
    public String doctorid;
    public String hid;
    public String did;
    public String doctormail;
    public String doctorname;
    public String technical;
    public String sex;
    public String visitingTime;
    public String goodAt;
    public String descr;
    public String type;
    public String telphone;
    public String mobilephone;
    public String imageUrl;
    public String imageName;
    public String doctortechnicalimg;
    public String score;
    public String remarks;
    public String VirtualMoney;
    public String unit;
    public String createtime;
    public String deptname;
    public String hospitalname;
    public String voipAccount;
    public String m_hprovince;
    public String m_hprovinceid;
    public String m_hcity;
    public String m_hcityid;
    public String m_technicalnameid;
    public String m_ranknum;
    public String relationState;
    public String groupName;
    public String states;
    public String sub_uid;
}
