package com.bm.presentation.model.mapper;

import com.bm.app.model.CogNewsModel;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IUserInfoModel;
import com.bm.presentation.model.impl.EightStringModel;

import org.androidannotations.annotations.EBean;

/**
 * Maps CogNewsModel to an EightStringModel exposed as IUserInfoModel, copying the eight personal
 * fields unchanged.
 */
@EBean
public class ProductConverter extends BaseListMapper<CogNewsModel, IUserInfoModel> {

    @Override
    public IUserInfoModel map2(CogNewsModel item) {
        EightStringModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new EightStringModel();
            model.setName(item.name);
            model.setAddress(item.address);
            model.setGender(item.gender);
            model.setEmail(item.email);
            model.setBirthday(item.birthday);
            model.setPhone(item.phone);
            model.setNickname(item.nickname);
            model.setIdCard(item.idCard);
        }
        return model;
    }
}
