/*
 * Declaration order makes ordinal and compareTo follow the stages' order.
 */
package com.bm.ui.bluetooth.weight;

/**
 * Stages of a measuring screen's link with its device, in the order they are passed.
 */
public enum BluetoothState {
    NONE, SEARCHING, LOCKED, CONNECTING, CONNECTED, TRANSFERRING, TRANSFERRED
}
