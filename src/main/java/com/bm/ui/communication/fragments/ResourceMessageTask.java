/*
 * Holds one integer for the fragment and, when run from its main-thread handler, passes it to the
 * inherited showPosition.
 */
package com.bm.ui.communication.fragments;

class ResourceMessageTask
        implements Runnable {

    final RecommendDoctorFragment2 owner;
    final int resourceId;

    ResourceMessageTask(RecommendDoctorFragment2 recommenddoctorfragment, int i) {
        owner = recommenddoctorfragment;
        resourceId = i;
    }

    public void run() {
        owner.callSuperShowPosition(resourceId);
    }
}
