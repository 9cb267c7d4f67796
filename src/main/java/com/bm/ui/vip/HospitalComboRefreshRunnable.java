/*
 * Runnable whose run passes the activity given at construction to
 * HospitalComboServiceActivity_.callSuperShowEmptyView, and keeps no other state.
 */
package com.bm.ui.vip;

class HospitalComboRefreshRunnable implements Runnable {

    final HospitalComboServiceActivity_ activity;

    HospitalComboRefreshRunnable(HospitalComboServiceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HospitalComboServiceActivity_.callSuperShowEmptyView(activity);
    }

}
