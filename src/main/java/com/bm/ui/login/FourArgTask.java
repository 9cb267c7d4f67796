/*
 * Wraps a call to CompleteInfoActivity.updateUserInfo in a Runnable, so the call can be handed off
 * and run later. The four strings are captured when the task is created, and run passes them on in
 * the same order.
 */
package com.bm.ui.login;

final class FourArgTask implements Runnable {

    private final CompleteInfoActivity activity;

    private final String arg0;

    private final String arg1;

    private final String arg2;

    private final String arg3;

    private FourArgTask(CompleteInfoActivity activity, String arg0, String arg1, String arg2, String arg3) {
        this.activity = activity;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * The arguments keep their order, so the arg0 given here reaches updateUserInfo as its first
     * string.
     */
    public static Runnable create(CompleteInfoActivity activity, String arg0, String arg1, String arg2, String arg3) {
        return newInstance(activity, arg0, arg1, arg2, arg3);
    }

    private static Runnable newInstance(CompleteInfoActivity activity, String arg0, String arg1, String arg2, String arg3) {
        return new FourArgTask(activity, arg0, arg1, arg2, arg3);
    }

    @Override
    public void run() {
        activity.updateUserInfo(arg0, arg1, arg2, arg3);
    }
}
