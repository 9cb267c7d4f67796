/*
 * Converts between the stored Weight entity, whose weight is a string, and the WeightDto model,
 * whose weight is numeric. map and unmap cast their argument and forward to toModel and toEntity.
 * Those methods copy the body measurements unchanged and convert only the weight, parsing it to a
 * Double on the way in and formatting it to one decimal on the way out.
 */
package com.bm.data.mapper;

import com.bm.app.model.WeightDto;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.data.entity.Weight;

import org.androidannotations.annotations.EBean;

import java.util.Locale;

@EBean
public class WeightMapper extends BaseTwoWayListMapper {

    @Override
    public Object unmap(Object target) {
        return toEntity((WeightDto) target);
    }

    @Override
    public Object map(Object source) {
        return toModel((Weight) source);
    }

    public WeightDto toModel(final Weight entity) {
        if (entity == null) {
            return null;
        }

        final WeightDto model = new WeightDto();
        model.growWeight = entity.growweigth;
        model.name = entity.name;
        model.id = entity.id;
        // Parsing goes through WeightValueSupplier and CommonUtils.callOrDefault, with 0D passed
        // as the default.
        model.weight = (Double) CommonUtils.callOrDefault(WeightValueSupplier.of(entity), 0D);
        model.week = entity.week;
        model.date = entity.date;
        model.bmi = entity.bmi;
        model.bmr = entity.bmr;
        model.bone = entity.bone;
        model.fat = entity.fat;
        model.muscle = entity.muscle;
        model.visceralFat = entity.visceralFat;
        model.water = entity.water;

        return model;
    }

    static Double parseWeight(Weight entity) {
        // Double.parseDouble throws NumberFormatException on text such as "abc" and
        // NullPointerException on null.
        return Double.parseDouble(entity.weight);
    }

    public Weight toEntity(final WeightDto model) {
        if (model == null) {
            return null;
        }

        final Weight entity = new Weight();
        entity.growweigth = model.growWeight;
        entity.name = model.name;
        entity.id = model.id;
        // Locale.US keeps a dot as the decimal separator, so 62.37 is written as "62.4".
        entity.weight = String.format(Locale.US, "%.1f", model.weight);
        entity.week = model.week;
        entity.date = model.date;
        entity.bmi = model.bmi;
        entity.bmr = model.bmr;
        entity.bone = model.bone;
        entity.fat = model.fat;
        entity.muscle = model.muscle;
        entity.visceralFat = model.visceralFat;
        entity.water = model.water;

        return entity;
    }
}
