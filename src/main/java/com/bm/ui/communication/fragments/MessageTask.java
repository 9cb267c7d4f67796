/*
 * Holds one message string for the fragment and, when run from its main-thread handler, passes it
 * to the inherited showMessage.
 */
package com.bm.ui.communication.fragments;

class MessageTask
        implements Runnable {

    final RecommendDoctorFragment2 owner;
    final String message;

    MessageTask(RecommendDoctorFragment2 recommenddoctorfragment, String message) {
        owner = recommenddoctorfragment;
        this.message = message;
    }

    public void run() {
        owner.callSuperShowMessage(message);
    }
}
