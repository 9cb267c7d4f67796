/*
 * Shared stateless supplier whose call() reads RemoteServiceImpl.readBalance each time; any
 * Throwable from the read is rethrown as is, not wrapped, although call() declares no checked
 * exception.
 */
package com.app.shell;


import com.bm.common.function.ThrowingSupplier;

final class SingletonUSupplier implements ThrowingSupplier {
    /**
     * A single shared instance suffices because the class has no fields.
     */
    private static final SingletonUSupplier INSTANCE = new SingletonUSupplier();

    private SingletonUSupplier() {
    }

    public static ThrowingSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        try {
            return RemoteServiceImpl.readBalance();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked so checked exceptions pass through call()
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
