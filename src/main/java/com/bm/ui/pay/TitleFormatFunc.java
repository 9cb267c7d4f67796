/*
 * Combines the three slot streams with one shared instance that holds no state. It casts each
 * value to String and returns OrderActivity.formatTimepartLabel of them, in the order received.
 */
package com.bm.ui.pay;

import rx.functions.Func3;

final class TitleFormatFunc implements Func3 {
    private static final TitleFormatFunc INSTANCE = new TitleFormatFunc();
    private TitleFormatFunc() {
    }
    public static Func3 getInstance() {
        return INSTANCE;
    }
    @Override
    public Object call(Object object, Object object1, Object object2) {
        return OrderActivity.formatTimepartLabel((String) object, (String) object1, (String) object2);
    }
}
