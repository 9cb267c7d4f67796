/*
 * Maps BabyShareDto to BabyShareModel. It copies the ids, avatar, name, birthday, height and
 * weight, and replaces the sex code with a text label. A null DTO gives null.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.BabyShareDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IBabyShareModel;
import com.bm.presentation.model.impl.BabyShareModel;

import org.androidannotations.annotations.EBean;

@EBean
public class BabyShareConverter extends BaseListMapper<BabyShareDto, IBabyShareModel> {

    @Override
    public IBabyShareModel map(BabyShareDto item) {
        IBabyShareModel model = null;
        if (item == null) {
            model = null;
        } else {
            model = new BabyShareModel();
            model.setBabyId(item.bid);
            model.setUserId(item.uid);
            model.setAvatar(item.babyImg);
            model.setName(item.babyName);
            model.setBirthday(item.babyBirthday);
            // The gender slot receives a label derived from item.babySex, not the stored code.
            model.setGender(this.genderLabel(item.babySex));
            model.setHeight(item.babyHeight);
            model.setWeight(item.babyWeight);
        }
        return model;
    }

    /**
     * Only the exact string "1" selects the second label. Any other value, including null, keeps
     * the default first label, because "1".equals(null) is false.
     */
    private String genderLabel(String gender) {
        String result = "女";
        if ("1".equals(gender)) {
            result = "男";
        }
        return result;
    }

}
