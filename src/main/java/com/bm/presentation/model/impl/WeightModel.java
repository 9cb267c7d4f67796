/*
 * Holds a presentation-side weight record: an id and name as plain fields plus three String and
 * eight Double RxProperty values. fromEntity builds it from a Weight entity and parses the
 * entity's textual weight into a Double. writeToParcel flattens it into a Parcel in field order.
 * The id and the properties are public, so callers may bypass the accessors, and changing id or
 * name notifies no subscriber.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.CommonUtils;
import com.bm.common.NullHelper;
import com.bm.data.entity.Weight;
import com.bm.presentation.model.IWeightModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class WeightModel implements IWeightModel {

    public static final Parcelable.Creator<WeightModel> CREATOR = new WeightModelCreator();

    public String id;
    private String name;
    public RxProperty<String> date = RxProperty.of(NullHelper.nullValue());
    public RxProperty<String> week = RxProperty.of(NullHelper.nullValue());
    public RxProperty<String> growWeight = RxProperty.of(NullHelper.nullValue());
    /**
     * The numeric properties start at 0.0, so a no-arg instance holds a number in each one that
     * writeDouble unboxes.
     */
    public RxProperty<Double> weight = RxProperty.of(0.0);
    public RxProperty<Double> bmi = RxProperty.of(0.0);
    public RxProperty<Double> bmr = RxProperty.of(0.0);
    public RxProperty<Double> fat = RxProperty.of(0.0);
    public RxProperty<Double> visceralFat = RxProperty.of(0.0);
    public RxProperty<Double> muscle = RxProperty.of(0.0);
    public RxProperty<Double> water = RxProperty.of(0.0);
    public RxProperty<Double> bone = RxProperty.of(0.0);

    public WeightModel() {
    }

    /**
     * Takes boxed Doubles, so a caller may pass null. writeToParcel later unboxes each of these
     * with writeDouble, so they must hold numbers by then.
     */
    public WeightModel(String id, String name, String date, String week, String growWeight, Double weight, Double bmi, Double bmr, Double fat, Double visceralFat, Double muscle, Double water, Double bone) {
        this.id = id;
        this.name = name;
        this.date.set(date);
        this.week.set(week);
        this.growWeight.set(growWeight);
        this.weight.set(weight);
        this.bmi.set(bmi);
        this.bmr.set(bmr);
        this.fat.set(fat);
        this.visceralFat.set(visceralFat);
        this.muscle.set(muscle);
        this.water.set(water);
        this.bone.set(bone);
    }

    /**
     * Copies each entity field into a fresh instance. Only weight is converted, because the entity
     * holds it as text, while bmi and the rest go straight into the Double properties.
     */
    public static WeightModel fromEntity(Weight entity) {
        WeightModel instance = new WeightModel();
        instance.id = entity.id;
        instance.setName(entity.name);
        instance.date.set(entity.date);
        // the entity keeps its weight as text; 0.0 is the default
        instance.weight.set(CommonUtils.callOrDefault(() -> parseWeight(entity), 0.0));
        instance.week.set(entity.week);
        instance.growWeight.set(entity.growweigth);
        instance.bmi.set(entity.bmi);
        instance.bmr.set(entity.bmr);
        instance.fat.set(entity.fat);
        instance.visceralFat.set(entity.visceralFat);
        instance.muscle.set(entity.muscle);
        instance.water.set(entity.water);
        instance.bone.set(entity.bone);
        return instance;
    }

    /**
     * Double.parseDouble turns "62.5" into 62.5. Text it rejects throws NumberFormatException and
     * null throws NullPointerException; either escapes to callOrDefault in fromEntity, which is
     * passed 0.0 as the fallback.
     */
    private static Double parseWeight(Weight entity) throws Throwable {
        return Double.parseDouble(entity.weight);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public RxProperty<String> getDate() {
        return date;
    }

    @Override
    public RxProperty<String> getWeek() {
        return week;
    }

    @Override
    public RxProperty<String> getGrowWeight() {
        return growWeight;
    }

    @Override
    public RxProperty<Double> getWeight() {
        return weight;
    }

    @Override
    public RxProperty<Double> getBmi() {
        return bmi;
    }

    @Override
    public RxProperty<Double> getBmr() {
        return bmr;
    }

    @Override
    public RxProperty<Double> getFat() {
        return fat;
    }

    @Override
    public RxProperty<Double> getVisceralFat() {
        return visceralFat;
    }

    @Override
    public RxProperty<Double> getMuscle() {
        return muscle;
    }

    @Override
    public RxProperty<Double> getWater() {
        return water;
    }

    @Override
    public RxProperty<Double> getBone() {
        return bone;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setDate(String date) {
        this.date.set(date);
    }

    @Override
    public void setWeek(String week) {
        this.week.set(week);
    }

    @Override
    public void setGrowWeight(String growWeight) {
        this.growWeight.set(growWeight);
    }

    /**
     * Takes a primitive double and boxes it, so unlike the constructor these setters cannot put
     * null into a numeric property.
     */
    @Override
    public void setWeight(double weight) {
        this.weight.set(weight);
    }

    @Override
    public void setBmi(double bmi) {
        this.bmi.set(bmi);
    }

    @Override
    public void setBmr(double bmr) {
        this.bmr.set(bmr);
    }

    @Override
    public void setFat(double fat) {
        this.fat.set(fat);
    }

    @Override
    public void setVisceralFat(double visceralFat) {
        this.visceralFat.set(visceralFat);
    }

    @Override
    public void setMuscle(double muscle) {
        this.muscle.set(muscle);
    }

    @Override
    public void setWater(double water) {
        this.water.set(water);
    }

    @Override
    public void setBone(double bone) {
        this.bone.set(bone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name and the three strings, then the eight doubles in field order.
        // writeDouble unboxes each Double, and the CREATOR must read this same sequence.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.date.get());
        dest.writeString(this.week.get());
        dest.writeString(this.growWeight.get());
        dest.writeDouble(this.weight.get());
        dest.writeDouble(this.bmi.get());
        dest.writeDouble(this.bmr.get());
        dest.writeDouble(this.fat.get());
        dest.writeDouble(this.visceralFat.get());
        dest.writeDouble(this.muscle.get());
        dest.writeDouble(this.water.get());
        dest.writeDouble(this.bone.get());
    }
}
