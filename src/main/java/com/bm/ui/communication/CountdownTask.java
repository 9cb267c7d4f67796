/*
 * Timer callback for CountdownTimer. It reports the owner's current elapsedTime to the listener,
 * if one is set, then adds the owner's interval to it.
 */
package com.bm.ui.communication;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final CountdownTimer owner;

    CountdownTask(CountdownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onTick(owner.elapsedTime);
        }
        owner.elapsedTime += owner.interval;
    }
}
