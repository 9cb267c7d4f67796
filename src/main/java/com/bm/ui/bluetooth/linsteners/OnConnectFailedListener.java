/*
 * One argument-free callback, so a listener learns only that an attempt failed.
 */
package com.bm.ui.bluetooth.linsteners;

/**
 * Told when a connection attempt fails.
 */
public interface OnConnectFailedListener {
    void onConnectionFailed();
}
