// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding;

import android.app.Activity;
import android.view.View;

/**
 * A view to bind values to, found by id or given.
 */
public class RxView<V extends View> extends RxWeakRef<V> {

    protected RxView(V view) {
        super(view);
    }

    public static <V extends View> RxView<V> of(V view) {
        return new RxView<V>(view);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> RxView<V> findById(Activity activity, int id) {
        return new RxView<V>((V) activity.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> RxView<V> findById(View parent, int id) {
        return new RxView<V>((V) parent.findViewById(id));
    }
}
