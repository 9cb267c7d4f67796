/*
 * Turns ReportInfo records into HospitalDepartModel items for a department list.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.ReportInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IHospitalDepartModel;
import com.bm.presentation.model.impl.HospitalDepartModel;

import org.androidannotations.annotations.EBean;

@EBean
public class HospitalDepartConverter extends BaseListMapper<ReportInfo, IHospitalDepartModel> {

    /**
     * The department's name, id and doctor count are copied. Null input gives null.
     */
    @Override
    public IHospitalDepartModel map(ReportInfo src) {

        if (src == null) {
            return null;
        }

        IHospitalDepartModel dest = new HospitalDepartModel();

        // The model's name takes e_name and its code takes id, while count passes through
        // unchanged.
        dest.setName(src.e_name);

        dest.setCode(src.id);

        dest.setCount(src.count);


        return dest;
    }

}
