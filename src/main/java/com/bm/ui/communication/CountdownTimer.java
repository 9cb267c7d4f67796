/*
 * Counts upward on a java.util.Timer. Once started, a CountdownTask fires every 1000 ms on the
 * timer's own thread, reports elapsedTime to the listener and then adds interval. setCountdown is
 * ignored while running, and reset stops the timer and zeroes elapsedTime so that start can run
 * again.
 */
package com.bm.ui.communication;

import java.util.Timer;

public class CountdownTimer {
    private Timer timer;

    CountdownListener listener;

    long elapsedTime = 0;
    long interval;

    private boolean running = false;

    public void setCountdown(long elapsedTime, long interval) {
        if (running) return;
        this.elapsedTime = elapsedTime;
        this.interval = interval;
    }

    public void reset() {
        running = false;
        elapsedTime = 0;
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        if (running) return;
        running = true;
        timer = new Timer();
        // The period is fixed at 1000 ms whatever interval holds. With setCountdown(5000, 1000),
        // the listener sees 5000, 6000, 7000 and so on, starting immediately.
        timer.schedule(new CountdownTask(this), 0, 1000);
    }

    public boolean isRunning() {
        return running;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public static abstract interface CountdownListener {
        public void onTick(long elapsedTime);
    }

}
