/*
 * Action1 that HospitalComboActivity subscribes to its hasMore property. Each emitted value is
 * cast to Boolean and passed to that activity's updateLoadMode, which sets the refresh mode.
 */
package com.bm.ui.vip;

import rx.functions.Action1;

final class HospitalLoadModeSubscriber implements Action1 {
    private final HospitalComboActivity owner;

    private HospitalLoadModeSubscriber(HospitalComboActivity owner) {
        super();
        this.owner = owner;
    }

    public static Action1 create(HospitalComboActivity owner) {
        return new HospitalLoadModeSubscriber(owner);
    }

    @Override

    public void call(Object object) {
        owner.updateLoadMode((Boolean) object);
    }
}
