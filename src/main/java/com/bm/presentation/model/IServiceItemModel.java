/*
 * A service list item whose ten fields (title, subtitle, price, image, description, unit, tag,
 * status, label and extra) are each a bindable String property with a matching setter.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IServiceItemModel {

    RxProperty<String> getTitleProperty();
    void setTitle(String title);

    RxProperty<String> getSubtitleProperty();
    void setSubtitle(String subtitle);

    // 价格
    RxProperty<String> getPriceProperty();
    void setPrice(String price);

    RxProperty<String> getImageProperty();
    void setImage(String image);

    RxProperty<String> getDescriptionProperty();
    void setDescription(String description);

    // 单位
    RxProperty<String> getUnitProperty();
    void setUnit(String unit);

    RxProperty<String> getTagProperty();
    void setTag(String tag);

    // 状态
    RxProperty<String> getStatusProperty();
    /**
     * Status and description need not hold what their names say: ServiceItemConverter puts the
     * photo URL in status and a URL built from the entity's url in description.
     */
    void setStatus(String status);

    // 标签
    RxProperty<String> getLabelProperty();
    void setLabel(String label);

    // 额外的信息
    RxProperty<String> getExtraProperty();
    void setExtra(String extra);

}
