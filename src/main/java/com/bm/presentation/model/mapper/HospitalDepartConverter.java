package com.bm.presentation.model.mapper;

import com.bm.app.model.ReportInfo;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IHospitalDepartModel;
import com.bm.presentation.model.impl.HospitalDepartModel;

import org.androidannotations.annotations.EBean;

@EBean
public class HospitalDepartConverter extends BaseListMapper<ReportInfo, IHospitalDepartModel> {

    /**
     * Only the department name and code are copied. Null input gives null.
     */
    @Override
    public IHospitalDepartModel map2(ReportInfo src) {

        if (src == null) {
            return null;
        }

        IHospitalDepartModel dest = new HospitalDepartModel();

        dest.setDepartName(src.departName);

        dest.setDepartCode(src.departCode);


        return dest;
    }

}
