/*
 * Detail of a serve package for display. Unlike most models here, every field (image, name, price,
 * hospital and remaining quota) is a plain String with no RxProperty.
 */
package com.bm.presentation.model;

public interface IServeDetailModel {

    /**
     * 套餐图片
     */
    String getServeImage();
    void setServeImage(String serveImage);
    /**
     * 套餐名称
     */
    String getServeName();
    void setServeName(String serveName);
    /**
     * 套餐价格
     */
    String getPrice();
    void setPrice(String price);
    /**
     * 套餐医院
     */
    String getHospital();
    void setHospital(String hospital);
    /**
     * 套餐额度
     */
    String getQuotaSurplus();
    void setQuotaSurplus(String quotaSurplus);

}
