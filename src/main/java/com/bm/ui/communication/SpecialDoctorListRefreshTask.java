/*
 * Wraps a call to the activity's org_androidannotations_api_BackgroundExecutor_refresh method as a
 * Runnable, so it can be passed wherever a Runnable is accepted.
 */
package com.bm.ui.communication;

class SpecialDoctorListRefreshTask implements Runnable {
    final SpecialDoctorListActivityNew_ activity;

    SpecialDoctorListRefreshTask(SpecialDoctorListActivityNew_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.org_androidannotations_api_BackgroundExecutor_refresh();
    }
}
