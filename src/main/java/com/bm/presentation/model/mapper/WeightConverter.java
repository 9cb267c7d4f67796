/*
 * Converts between WeightDto and WeightModel in both directions. The Object-typed map and unmap
 * cast their argument and call the typed methods, each of which returns null for null input. Going
 * forward, all thirteen fields are copied by name. Going back, id and name come from plain
 * getters, while the other eleven are read from property holders and cast.
 */
package com.bm.presentation.model.mapper;

import com.bm.app.model.WeightDto;
import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.model.impl.WeightModel;

import org.androidannotations.annotations.EBean;

@EBean
public class WeightConverter extends BaseTwoWayListMapper {

    public WeightConverter() {

    }

    @Override
    public Object map(Object source) {
        return toWeightModel((WeightDto) source);
    }

    @Override
    public Object unmap(Object target) {
        return this.toWeightData((IWeightModel) target);
    }

    public IWeightModel toWeightModel(WeightDto weightDto) {
        IWeightModel model = null;
        if (weightDto == null) {
            model = null;
        } else {
            model = new WeightModel();
            model.setId(weightDto.id);
            model.setName(weightDto.name);
            model.setWeek(weightDto.week);
            model.setDate(weightDto.date);
            model.setGrowWeight(weightDto.growWeight);
            model.setWeight(weightDto.weight);
            model.setBmi(weightDto.bmi);
            model.setBmr(weightDto.bmr);
            model.setFat(weightDto.fat);
            model.setVisceralFat(weightDto.visceralFat);
            model.setMuscle(weightDto.muscle);
            model.setWater(weightDto.water);
            model.setBone(weightDto.bone);
        }
        return model;
    }

    public WeightDto toWeightData(IWeightModel weightModel) {
        WeightDto data = null;
        if (weightModel == null) {
            data = null;
        } else {
            data = new WeightDto();
            data.id = weightModel.getId();
            data.name = weightModel.getName();
            // week, date and growWeight are held as String, so any other stored type throws
            // ClassCastException.
            data.week = (String) weightModel.getWeek().get();
            data.date = (String) weightModel.getDate().get();
            data.growWeight = (String) weightModel.getGrowWeight().get();
            // The eight body measurements from weight to bone are cast to Double. Each holder must
            // be non-null and must hold a Double, not an Integer or a String.
            data.weight = (Double) weightModel.getWeight().get();
            data.bmi = (Double) weightModel.getBmi().get();
            data.bmr = (Double) weightModel.getBmr().get();
            data.fat = (Double) weightModel.getFat().get();
            data.visceralFat = (Double) weightModel.getVisceralFat().get();
            data.muscle = (Double) weightModel.getMuscle().get();
            data.water = (Double) weightModel.getWater().get();
            data.bone = (Double) weightModel.getBone().get();
        }
        return data;
    }


}
