package com.bm.service;

/**
 * Defers OpenImManager.applyNotificationEnabled, using the flag captured when this was created.
 */
final class BooleanRunnable implements Runnable {
    private final boolean flag;

    private BooleanRunnable(boolean flag) {
        this.flag = flag;
    }

    public static Runnable create(boolean flag) {
        return new BooleanRunnable(flag);
    }

    @Override
    public void run() {
        OpenImManager.applyNotificationEnabled(flag);
    }
}
