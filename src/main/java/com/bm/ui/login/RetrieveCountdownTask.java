package com.bm.ui.login;

/**
 * Holds one leftTime value so the base showCountdown call can run later as a Runnable.
 */
class RetrieveCountdownTask implements Runnable {

    private final RetrieveActivity_ activity;

    private final long leftTime;

    RetrieveCountdownTask(RetrieveActivity_ activity, long leftTime) {
        this.activity = activity;
        this.leftTime = leftTime;
    }

    @Override
    public void run() {
        activity.callSuperShowCountdown(leftTime);
    }
}
