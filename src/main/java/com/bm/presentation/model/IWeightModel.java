package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 *  体脂称
 *  One weight record: id and name are plain values; the pregnancy week, date and growth since
 *  the last record are text properties, the measurements (kg, BMI, kcal, %, index, kg) numbers.
 */
public interface IWeightModel extends Parcelable {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    RxProperty<String> getDate();

    void setDate(String date);

    RxProperty<String> getWeek();

    void setWeek(String week);

    RxProperty<String> getGrowWeight();

    void setGrowWeight(String growWeight);

    // 体重
    RxProperty<Double> getWeight();

    void setWeight(double weight);

    // 体质指数
    RxProperty<Double> getBmi();

    void setBmi(double bmi);

    /**
     * 基础代谢
     */
    RxProperty<Double> getBmr();

    void setBmr(double bmr);

    // 体脂率
    RxProperty<Double> getFat();

    void setFat(double fat);

    /**
     * 内脏脂肪
     */
    RxProperty<Double> getVisceralFat();

    void setVisceralFat(double visceralFat);

    /**
     * 骨骼肌率
     */
    RxProperty<Double> getMuscle();

    void setMuscle(double muscle);

    /**
     * 水份
     */
    RxProperty<Double> getWater();

    void setWater(double water);

    /**
     * 骨量
     */
    RxProperty<Double> getBone();

    void setBone(double bone);
}
