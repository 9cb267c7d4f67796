// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding.tuple;

/**
 * Base of the value tuples; this class itself carries no values.
 */
public class Tuple {

    public static final Tuple EMPTY = new Tuple();

    protected Tuple() {
    }
}
