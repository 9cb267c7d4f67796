/*
 * Defers File.getPath on the sound file, so that buildHeartRate can set soundUrl through
 * CommonUtils.callOrDefault with null as the fallback.
 */
package com.bm.ui.bluetooth.fhr;

import java.io.File;

import com.bm.common.function.ThrowingSupplier;

final class FilePathSupplier implements ThrowingSupplier {

    private final File file;

    private FilePathSupplier(File file) {
        this.file = file;
    }

    public static ThrowingSupplier create(File file) {
        return new FilePathSupplier(file);
    }

    private static ThrowingSupplier wrap(File file) {
        return new FilePathSupplier(file);
    }

    @Override
    public Object call() {
        // A null file, which is what onDetach leaves behind, throws NullPointerException here.
        return file.getPath();
    }
}
