package com.bm.ui.login;

/**
 * Runnable that, when run, calls fillFieldsFromUserInfo on the CompleteInfoActivity given to
 * create, so that refresh can be passed wherever a Runnable is accepted.
 */
final class HostRefreshRunnable implements Runnable {
    private final CompleteInfoActivity host;

    private HostRefreshRunnable(CompleteInfoActivity host) {
        this.host = host;
    }

    private static Runnable createDefault(CompleteInfoActivity host) {
        return new HostRefreshRunnable(host);
    }

    public static Runnable create(CompleteInfoActivity host) {
        return new HostRefreshRunnable(host);
    }

    @Override
    public void run() {
        host.fillFieldsFromUserInfo();
    }
}
