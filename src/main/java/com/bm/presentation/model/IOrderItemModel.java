package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IOrderItemModel {
    /**
     * Code and name are plain accessors. Every other field is an RxProperty so that views can bind
     * to it.
     */
    String getCode();

    void setQuantity(int quantity);

    void setCode(String code);

    String getName();

    void setName(String name);

    // 价格
    RxProperty<String> getPriceProperty();

    void setPrice(String price);

    // 剂型
    RxProperty<String> getDosageProperty();

    void setDosage(String dosage);

    // 单位
    RxProperty<String> getUnitProperty();

    void setUnit(String unit);

    // 数量
    RxProperty<Integer> getCountProperty();

    /**
     * Count is bound as Integer but set from a String. Quantity has its own int setter.
     */
    void setCount(String count);

    // 使用频率
    RxProperty<String> getFrequencyProperty();

    void setFrequency(String frequency);

    // 使用途径
    RxProperty<String> getRouteProperty();

    void setRoute(String route);

    // 备注
    RxProperty<String> getRemarkProperty();
}
