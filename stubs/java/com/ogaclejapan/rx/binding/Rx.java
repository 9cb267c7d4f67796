// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding;

/**
 * Holds the binding callback type.
 */
public final class Rx {

    private Rx() {
    }

    /**
     * Applies one emitted value to a bound target (usually a view).
     */
    public interface Action<V, T> {
        void call(V target, T value);
    }
}
