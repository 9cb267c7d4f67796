/*
 * Method signatures only; the implementing page keeps the area choices and the form values.
 */
package com.bm.presentation.view.userinfo;

import com.bm.data.entity.CityEntity;
import com.bm.data.entity.UserInfo;

import java.util.List;

/**
 * The profile page as UserInfoPresenter drives it: the area list and the user come in, the
 * edited values and the user id go out.
 */
public interface UserInfoView {
    /**
     * Overloaded on the argument type: this one takes the city list and the next takes the user,
     * so a null argument must be cast to pick one.
     */
    void setUserInfo(List<CityEntity> cities);
    void setUserInfo(UserInfo userInfo);
    String getWeight();
    String getHeight();
    String getDueDate();
    String getProvince();
    String getCity();
    String getDistrict();
    String getUid();
    String getErrorMessage();
    boolean isValidationRequired();
    void showMessage(String message);
    void closePage();
    void showProgress();
    void dismissProgress();
    void startLoading();
    void hideProgress();
}
