/*
 * Copies the id, e_name and count of a HospitalDepart into a new ReportInfo.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.HospitalDepart;
import com.bm.app.model.ReportInfo;

import org.androidannotations.annotations.EBean;

@EBean
public class HospitalDepartMapper extends BaseListMapper<HospitalDepart, ReportInfo> {

    @Override
    public ReportInfo map(HospitalDepart depart) {
    	// depart must be non-null; a null one throws NullPointerException when its id is read, and
    	// no ReportInfo is returned.
    	ReportInfo dto = new ReportInfo();
        dto.id = depart.id;
        dto.e_name = depart.e_name;
        dto.count = depart.count;
        return dto;
    }

}
