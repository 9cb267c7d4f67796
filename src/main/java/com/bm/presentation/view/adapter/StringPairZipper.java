/*
 * Zip function used by MyServiceViewHolder.bindModel. It casts both values to String and returns
 * them as a two-element array, with the first argument first.
 */
package com.bm.presentation.view.adapter;

import rx.functions.Func2;

class StringPairZipper implements Func2 {
    final MyServiceAdapter.MyServiceViewHolder holder;

    StringPairZipper(MyServiceAdapter.MyServiceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object call(Object t1, Object t2) {
        return pairStrings(((String) t1), (String) t2);
    }

    public String[] pairStrings(String first, String second) {
        return new String[]{first, second};
    }
}
