package com.bm.ui.login;

/**
 * Holds one message so the base showError call can run later as a Runnable.
 */
class RetrieveMessageTask implements Runnable {

    private final RetrieveActivity_ activity;

    private final String msg;

    RetrieveMessageTask(RetrieveActivity_ activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        activity.callSuperShowMessage(msg);
    }
}
