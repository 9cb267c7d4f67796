/*
 * Turns a HospitalDto into a new HospitalModel by copying six fields, returning null for null
 * input.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.HospitalDto;
import com.bm.common.mapper.BaseListMapper;
import com.bm.presentation.model.IHospitalModel;
import com.bm.presentation.model.impl.HospitalModel;

import org.androidannotations.annotations.EBean;

@EBean
public class HospitalConverter extends BaseListMapper<HospitalDto, IHospitalModel> {

    /**
     * Null input gives null.
     */
    @Override
    public IHospitalModel map(HospitalDto src) {

        if (src == null) {
            return null;
        }

        IHospitalModel dest = new HospitalModel();

        // The dto id becomes the model's code.
        dest.setCode(src.id);

        dest.setName(src.hospitalname);

        // Level takes e_name.
        dest.setLevel(src.e_name);

        dest.setAddress(src.address);

        dest.setPhone(src.tel);

        // Intro holds the dto's introduce text.
        dest.setIntro(src.introduce);

        return dest;
    }

}
