/*
 * Gson-mapped VIP service package: ids, hospital and department, name, class, contact phone, quota
 * counts, market and member prices, sale flag and thumbnail parts, all kept as strings. As an
 * IServeDetailModel it offers the name, remaining quota, market price, a combined hospital label
 * and a built image URL. getServeImage and append join the thumbnail parts under a fixed host
 * prefix the same way VipCategory does.
 */
package com.bm.data.entity;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IServeDetailModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipServe implements IServeDetailModel,Serializable {
    /**
     * 服务编号
     */
    @SerializedName("Id")
    public String vipset_id;
    /**
     * 所属主题
     */
    public String mh_id;
    /**
     * 所属医院名称
     */
    public String hospital_name;
    /**
     * 所属医院科室名称
     */
    public String department_name;
    /**
     * 商品名称
     */
    @SerializedName("vipset_name")
    public String serveName;
    /**
     * vip分类
     */
    @SerializedName("vipset_class")
    public String vipsetClass;
    /**
     * 管理员电话
     */
    @SerializedName("vipset_phone")
    public String phone;
    /**
     * 人数限制
     */
    @SerializedName("quota")
    public String places;
    /**
     * 已经购买的人数
     */
    @SerializedName("quota_purchased")
    public String quotaPurchased;
    /**
     * 剩余人数
     */
    @SerializedName("quota_surplus")
    public String quotaSurplus;

    /**
     * 市场价格
     */
    @SerializedName("market_price")
    public String price;
    /***
     * 会员价格
     */
    @SerializedName("member_price")
    public String memberPrice;

    /**
     * 是否在售
     */
    @SerializedName("is_sale")
    public String isSale;
    /**
     * 图像 URL
     */
    public String thumbnail_url;
    /**
     * 图像 名称
     */
    public String thumbnail_image;
    /**
     * 创建时间
     */
    public String creatdatetime;

    /**
     * vipset_id is read from the JSON key Id, not from vipset_id.
     */
    public String getVipset_id() {
        return vipset_id;
    }

    public void setVipset_id(String vipset_id) {
        this.vipset_id = vipset_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getMh_id() {
        return mh_id;
    }

    public void setMh_id(String mh_id) {
        this.mh_id = mh_id;
    }

    @Override
    public String getServeName() {
        return serveName;
    }

    @Override
    public String getQuotaSurplus() {
        return quotaSurplus;
    }

    /**
     * The interface's price is the market price from market_price; the member price is reachable
     * only through getMemberPrice.
     */
    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public void setHospital(String hospital) {

    }

    /**
     * Joins hospital and department as hospital(department), so A and B give A(B); a blank
     * department leaves just the hospital name.
     */
    @Override
    public String getHospital() {
        StringBuffer sb=new StringBuffer();
        sb.append(hospital_name);
        if(!CommonUtils.isBlank(department_name)){
            sb.append("(").append(department_name).append(")");
        }

        return sb.toString();
    }

    @Override
    public void setServeImage(String serveImage) {

    }

    /**
     * Example: thumbnail_url pics and thumbnail_image /x.jpg give the prefix plus /pics/x.jpg;
     * with both blank only the prefix is returned.
     */
    @Override
    public String getServeImage() {
        StringBuilder builder = new StringBuilder();
        builder.append("http://files.example");
        if (CommonUtils.isNotBlank(thumbnail_url))
            append(builder, thumbnail_url);
        if (CommonUtils.isNotBlank(thumbnail_image))
            append(builder, thumbnail_image);
        return builder.toString();
    }

    /**
     * Removes one trailing slash before appending and prefixes url with a slash when it lacks one,
     * so each join carries a single slash.
     */
    private void append(StringBuilder builder, String url) {
        if (builder.toString().endsWith("/"))
            builder.delete(builder.length() - 1, builder.length());
        builder.append(!url.startsWith("/") ? "/" + url : url);
    }

    /**
     * setQuotaSurplus, setServeName and setPrice write the same fields Gson fills from
     * quota_surplus, vipset_name and market_price.
     */
    @Override
    public void setQuotaSurplus(String surplus) {
        this.quotaSurplus = surplus;
    }

    @Override
    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * places is the limit from the quota key; quotaPurchased and quotaSurplus are separate
     * strings, and nothing here keeps them consistent with it.
     */
    public String getPlaces() {
        return places;
    }

    public void setPlaces(String places) {
        this.places = places;
    }

    public String getVipsetClass() {
        return vipsetClass;
    }

    public void setVipsetClass(String vipsetClass) {
        this.vipsetClass = vipsetClass;
    }

    public String getQuotaPurchased() {
        return quotaPurchased;
    }

    public void setQuotaPurchased(String quotaPurchased) {
        this.quotaPurchased = quotaPurchased;
    }



    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }


    public String getCreatdatetime() {
        return creatdatetime;
    }

    public void setCreatdatetime(String creatdatetime) {
        this.creatdatetime = creatdatetime;
    }
}
