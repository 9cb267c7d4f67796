/*
 * Wraps one double so RemoteServiceImpl.readConverted can be invoked later through the
 * ThrowingSupplier interface; each call() repeats the read with the stored value and lets any
 * Throwable propagate.
 */
package com.app.shell;


import com.bm.common.function.ThrowingSupplier;

final class DoubleValueSupplier implements ThrowingSupplier {
    private final double fileSize;

    private DoubleValueSupplier(double fileSize) {
        this.fileSize = fileSize;
    }

    public static ThrowingSupplier forValue(double fileSize) {
        return new DoubleValueSupplier(fileSize);
    }

    private static ThrowingSupplier newInstance(double fileSize) {
        return new DoubleValueSupplier(fileSize);
    }

    @Override
    public Object call() throws Throwable {
        return RemoteServiceImpl.readConverted(this.fileSize);
    }
}
