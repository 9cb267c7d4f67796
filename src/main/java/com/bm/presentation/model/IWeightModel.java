package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 *  体脂称
 */
public interface IWeightModel extends Parcelable {

    /**
     * Weight and height are plain accessors, not RxProperty, so bound views do not see their
     * changes. Each has both a double and a String setter.
     */
    String getWeight();

    // 体重
    void setWeight(double weight);

    void setWeight(String weight);

    String getHeight();
    // 身高
    void setHeight(double height);

    void setHeight(String height);
    /**
     * BMI, body fat and muscle are bound as String. From water onward the values are bound as
     * Double and take only a double setter.
     */
    RxProperty<String> getBmiProperty();

    // 体质指数
    void setBmi(double bmi);

    void setBmi(String bmi);

    RxProperty<String> getBodyFatProperty();

    // 体脂率
    void setBodyFat(double bodyFat);

    void setBodyFat(String bodyFat);

    /**
     * 骨骼肌率
     */
    RxProperty<String> getMuscleProperty();

    void setMuscle(double muscle);

    void setMuscle(String muscle);

    /**
     * 水份
     */
    RxProperty<Double> getWaterProperty();

    void setWater(double water);

    /**
     * 蛋白质
     */
    RxProperty<Double> getProteinProperty();

    void setProtein(double protein);

    /**
     * 骨量
     */
    RxProperty<Double> getBoneProperty();

    void setBone(double bone);

    /**
     * 内脏脂肪
     */
    RxProperty<Double> getVisceralProperty();

    /**
     * 基础代谢
     */
    RxProperty<Double> getBasalMetabolismProperty();

    /**
     * 体年龄
     */
    RxProperty<Double> getBodyAgeProperty();

    /**
     * 标准体重
     */
    RxProperty<Double> getStandardWeightProperty();

    /**
     * 目标体重
     */
    RxProperty<Double> getTargetWeightProperty();

}
