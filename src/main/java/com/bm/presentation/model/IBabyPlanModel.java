package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IBabyPlanModel extends Parcelable {

    /**
     * Plan states, with distinct values 0, 1 and 2.
     */
    int STATE_NONE = 0;
    int STATE_ACTIVE = 1;
    int STATE_DONE = 2;

    RxProperty<String> getNameProperty();

    void setName(String name);

    /**
     * Type has a setter but no getter here.
     */
    void setType(int type);

    void setSelected(boolean selected);

    RxProperty<String> getDateProperty();

    void setDate(String date);

    void setEnabled(boolean enabled);

    RxProperty<String> getDescriptionProperty();

    void setDescription(String description);

    RxProperty<String> getFrequencyProperty();

    void setFrequency(String frequency);

    /**
     * The property is Integer while setCount takes a String.
     */
    RxProperty<Integer> getCountProperty();

    void setCount(String count);

    RxProperty<String> getStatusProperty();

    RxProperty<Boolean> getSelectedProperty();

    RxProperty<Boolean> getEnabledProperty();
}
