/*
 * Two argument-free callbacks, so a stop carries no reason.
 */
package com.bm.ui.bluetooth.linsteners;

/**
 * Told when the Bluetooth service starts searching and when it stops.
 */
public interface OnServiceStateChangeListener {
    void onServiceStart();

    void onServiceStop();
}
