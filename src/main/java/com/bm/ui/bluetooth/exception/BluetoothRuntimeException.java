/*
 * Unchecked exception for Bluetooth errors. The no-argument constructor supplies a fixed
 * "operation not supported" message; the others pass their message and cause to RuntimeException.
 */
package com.bm.ui.bluetooth.exception;

public class BluetoothRuntimeException extends RuntimeException {
    public BluetoothRuntimeException() {
        this("不支持该操作");
    }

    public BluetoothRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public BluetoothRuntimeException(String msg) {
        super(msg);
    }

    public BluetoothRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
