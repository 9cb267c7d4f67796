package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.DoctorTimepartProxy;
import com.bm.app.model.DoctorTimepartDto;

import org.androidannotations.annotations.EBean;

@EBean
public class DoctorTimepartMapper extends BaseListMapper<DoctorTimepartProxy, DoctorTimepartDto> {
    /**
     * Null in gives null out. The seven fields are copied by plain assignment, so the dto shares any
     * object values with the proxy.
     */
    @Override
    public DoctorTimepartDto map(DoctorTimepartProxy entity) {
        DoctorTimepartDto dto;

        if (entity == null) {
            dto = null;
        } else {
            dto = new DoctorTimepartDto();
            dto.dtp_id = entity.dtp_id;
            dto.u_id = entity.u_id;
            dto.vis_startdatetime = entity.vis_startdatetime;
            dto.vis_enddatetime = entity.vis_enddatetime;
            dto.paypoint = entity.paypoint;
            dto.createdatetime = entity.createdatetime;
            dto.is_buy = entity.is_buy;
        }

        return dto;
    }
}
