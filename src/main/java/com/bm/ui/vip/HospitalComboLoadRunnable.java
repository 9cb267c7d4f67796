/*
 * Runnable whose run hands the activity it was built with to
 * HospitalComboServiceActivity_.callSuperHideEmptyView, and does nothing else.
 */
package com.bm.ui.vip;

class HospitalComboLoadRunnable implements Runnable {

    final HospitalComboServiceActivity_ activity;

    HospitalComboLoadRunnable(HospitalComboServiceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HospitalComboServiceActivity_.callSuperHideEmptyView(activity);
    }

}
