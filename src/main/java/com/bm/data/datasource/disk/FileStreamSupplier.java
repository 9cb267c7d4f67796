/*
 * Wraps DiskCache.createOutputStream as a ThrowingSupplier for DiskCache.openOutputStream. A
 * checked exception from opening the file escapes call without being declared or wrapped.
 */
package com.bm.data.datasource.disk;

import com.bm.common.function.ThrowingSupplier;

import java.io.File;

final class FileStreamSupplier implements ThrowingSupplier {
    private final File file;

    private FileStreamSupplier(File file) {
        this.file = file;
    }

    public static ThrowingSupplier forFile(File file) {
        return create(file);
    }

    private static ThrowingSupplier create(File file) {
        return new FileStreamSupplier(file);
    }

    @Override
    public Object call() {
        try {
            return DiskCache.createOutputStream(this.file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original throwable unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
