/*
 * Copies a HospitalEntity field by field into a new HospitalDto, keeping each name and value
 * unchanged.
 */
package com.bm.data.mapper;

import com.bm.common.mapper.BaseListMapper;
import com.bm.data.entity.HospitalEntity;
import com.bm.app.model.HospitalDto;

import org.androidannotations.annotations.EBean;

@EBean
public class HospitalMapper extends BaseListMapper<HospitalEntity, HospitalDto> {

    @Override
    public HospitalDto map(HospitalEntity hospital) {
    	// The dto is built before any check, so hospital must be non-null; a null argument throws
    	// NullPointerException when its id is read and nothing is returned.
    	HospitalDto dto = new HospitalDto();
        dto.id = hospital.id;
        dto.ranknum = hospital.ranknum;
        dto.hospitalname = hospital.hospitalname;
        dto.hospitalType = hospital.hospitalType;
        dto.city = hospital.city;
        dto.property = hospital.property;
        dto.province = hospital.province;
        dto.e_name = hospital.e_name;
        dto.tel = hospital.tel;
        dto.address = hospital.address;
        dto.introduce = hospital.introduce;
        return dto;
    }

}
