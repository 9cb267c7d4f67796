package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * A knowledge article in the list. Every field is a bindable String property with a matching
 * String setter.
 */
public interface IUserInfoModel {

    // 标题
    RxProperty<String> getTitleProperty();

    void setTitle(String title);

    // 图片
    RxProperty<String> getImageProperty();

    void setImage(String image);

    // 摘要
    RxProperty<String> getSummaryProperty();

    void setSummary(String summary);

    RxProperty<String> getIdProperty();

    void setId(String id);

    // 发布时间
    void setTime(String time);

    RxProperty<String> getTimeProperty();

    RxProperty<String> getAuthorProperty();

    void setAuthor(String author);

    RxProperty<String> getContentProperty();

    void setContent(String content);

    /**
     * 文章地址
     */
    RxProperty<String> getUrlProperty();

    void setUrl(String url);

}
