/*
 * Turns one Contact2 into a new ContactRecommendModel by copying five fields into slots with
 * different names.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.Contact2;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IContactRecommendModel;
import com.bm.presentation.model.impl.ContactRecommendModel;

import org.androidannotations.annotations.EBean;

@EBean
public class ContactRecommendConverter extends BaseListMapper<Contact2, IContactRecommendModel> {

    /**
     * Reuses Contact2 for a recommendation: the contact's name, phone, group, hospital and
     * department. Null input gives null.
     */
    @Override
    public IContactRecommendModel map(Contact2 src) {

        if (src == null) {
            return null;
        }

        IContactRecommendModel dest = new ContactRecommendModel();

        dest.setName(src.realname);

        dest.setPhone(src.phone);

        // The contact's group becomes the relation.
        dest.setRelation(src.group);

        // The address slot holds the hospital name, not a street address.
        dest.setAddress(src.hospitalName);

        // The remark slot holds the department name.
        dest.setRemark(src.deptName);

        return dest;
    }

}
