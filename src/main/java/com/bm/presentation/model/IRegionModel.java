/*
 * A region made of a province and a city, each a bindable String property.
 */
package com.bm.presentation.model;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IRegionModel {

    RxProperty<String> getProvinceProperty();

    void setProvince(String province);

    RxProperty<String> getCityProperty();

    void setCity(String city);

}
