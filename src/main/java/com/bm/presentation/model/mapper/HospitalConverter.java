package com.bm.presentation.model.mapper;

import com.bm.app.model.HospitalDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IHospitalModel;
import com.bm.presentation.model.impl.HospitalModel;

import org.androidannotations.annotations.EBean;

@EBean
public class HospitalConverter extends BaseListMapper<HospitalDto, IHospitalModel> {

    /**
     * Null input gives null. The DTO name, address, city, phone and intro go to hospital-prefixed
     * setters, and text is copied unchanged.
     */
    @Override
    public IHospitalModel map2(HospitalDto src) {

        if (src == null) {
            return null;
        }

        IHospitalModel dest = new HospitalModel();

        dest.setHospitalName(src.name);

        dest.setText(src.text);

        dest.setHospitalAddress(src.address);

        dest.setHospitalCity(src.city);

        dest.setHospitalPhone(src.phone);

        dest.setHospitalIntro(src.intro);

        return dest;
    }

}
