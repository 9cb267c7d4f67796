// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding;

/**
 * One change event: what happened and the values it concerns.
 */
public class Kind<T, D> {

    public final T type;
    public final D data;

    public Kind(T type, D data) {
        this.type = type;
        this.data = data;
    }
}
