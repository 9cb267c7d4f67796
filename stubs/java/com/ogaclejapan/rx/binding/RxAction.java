// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding;

/**
 * Base class for reusable binding actions.
 */
public abstract class RxAction<V, T> implements Rx.Action<V, T> {
}
