package com.bm.presentation.model.mapper;

import com.bm.app.model.Contact2;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IContactRecommendModel;
import com.bm.presentation.model.impl.ContactRecommendModel;

import org.androidannotations.annotations.EBean;

@EBean
public class ContactRecommendConverter extends BaseListMapper<Contact2, IContactRecommendModel> {

    /**
     * Reuses Contact2 for a recommendation. Name, phone, relation and gender fill the title,
     * subtitle, doctor-name and department slots. Null input gives null.
     */
    @Override
    public IContactRecommendModel map2(Contact2 src) {

        if (src == null) {
            return null;
        }

        IContactRecommendModel dest = new ContactRecommendModel();

        dest.setRecommendTitle(src.name);

        dest.setRecommendSubtitle(src.phone);

        dest.setRecommendDoctorName(src.relation);

        dest.setRecommendDepartment(src.gender);

        dest.setRecommendHospital(src.recommendHospital);

        return dest;
    }

}
