/*
 * Checked exception for Bluetooth failures. Each constructor passes its message and cause straight
 * to Exception, and the no-argument form leaves both null.
 */
package com.bm.ui.bluetooth.exception;

public class BluetoothException extends Exception {
    public BluetoothException() {

    }

    public BluetoothException(String message, Throwable cause) {
        super(message, cause);
    }

    public BluetoothException(String msg) {
        super(msg);
    }

    public BluetoothException(Throwable throwable) {
        super(throwable);
    }
}
