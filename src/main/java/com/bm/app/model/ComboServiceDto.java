/*
 * Public string fields in mixed snake and camel case. Prices, quotas, places and isSale are text
 * and must be parsed before subtracting or comparing them.
 */
package com.bm.app.model;

/**
 * Service package as the screens read it.
 */
public class ComboServiceDto {
    public String vipset_id;
    public String vipsetClass;
    public String serveName;
    public String places;
    public String quotaPurchased;
    public String quotaSurplus;
    public String price;
    public String memberPrice;
    public String hospital_name;
    public String department_name;
    public String mh_id;
    public String thumbnail_url;
    public String thumbnail_image;
    public String isSale;
    public String creatdatetime;
    public String phone;
}
