/*
 * Parcelable baby-plan entry whose fields are each an RxProperty with a plain setter; type is an
 * Integer, checked and selected are Booleans, and the rest are Strings.
 */
package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IBabyPlanModel extends Parcelable {

    /**
     * Interface constants are implicitly public static final, so changing one of these numbers
     * changes the meaning of every state code already compared or stored.
     */
    int STATE_NONE = 0;
    int STATE_ACTIVE = 1;
    int STATE_DONE = 2;

    RxProperty<String> getId();

    void setId(String id);

    RxProperty<String> getEid();

    void setEid(String eid);

    RxProperty<String> getTitle();

    void setTitle(String title);

    RxProperty<String> getContent();

    void setContent(String content);

    RxProperty<Integer> getType();

    void setType(int type);

    RxProperty<String> getPhone();

    void setPhone(String phone);

    RxProperty<Boolean> getChecked();

    void setChecked(boolean checked);

    RxProperty<Boolean> getSelected();

    void setSelected(boolean selected);
}
