package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IOrderItemModel {
    /**
     * An advert. Code (its id) and name are plain accessors. Every other field is an RxProperty
     * so that views can bind to it.
     */
    String getCode();

    void setCode(String code);

    String getName();

    void setName(String name);

    // 图片
    RxProperty<String> getImageProperty();

    void setImage(String image);

    // 链接或视频地址
    RxProperty<String> getUrlProperty();

    void setUrl(String url);

    // 类型: 1 网页, 2 视频
    RxProperty<Integer> getTypeProperty();

    void setType(int type);
}
