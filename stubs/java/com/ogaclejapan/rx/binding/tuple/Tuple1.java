// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding.tuple;

public class Tuple1<A> extends Tuple {

    public final A item1;

    public Tuple1(A item1) {
        this.item1 = item1;
    }
}
