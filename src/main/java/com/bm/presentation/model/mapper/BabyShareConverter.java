package com.bm.presentation.model.mapper;

import com.bm.app.model.BabyShareDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IBabyShareModel;
import com.bm.presentation.model.impl.BabyShareModel;

import org.androidannotations.annotations.EBean;

/**
 * Converts BabyShareDto to BabyShareModel, copying fields by name except for the gender handling
 * below.
 */
@EBean
public class BabyShareConverter extends BaseListMapper<BabyShareDto, IBabyShareModel> {

    @Override
    public IBabyShareModel map2(BabyShareDto item) {
        IBabyShareModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new BabyShareModel();
            model.setName(item.name);
            model.setRelation(item.relation);
            model.setPhone(item.phone);
            model.setEmail(item.email);
            model.setAvatar(item.avatar);
            // The nickname slot receives a gender label derived from item.gender, not a nickname
            // field.
            model.setNickname(this.genderLabel(item.gender));
            model.setAddress(item.address);
            model.setRemark(item.remark);
            model.setBirthday(item.birthday);
        }
        return model;
    }

    /**
     * Only "1" selects the second label. Every other value, including null or blank, gives the
     * default label.
     */
    private String genderLabel(String gender) {
        String result = "女";
        if ("1".equals(gender)) {
            result = "男";
        }
        return result;
    }

}
