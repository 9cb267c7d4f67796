// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding;

import com.ogaclejapan.rx.binding.tuple.Tuple;

import java.util.List;

/**
 * A list whose changes can be watched.
 */
public interface RxReadOnlyList<T> extends List<T> {

    /**
     * The operation that changed the list. Event data: add Tuple1(item), addAt Tuple2(index, item),
     * addAll Tuple1(collection), addAllAt Tuple2(index, collection), clear an empty Tuple,
     * removeAt Tuple1(index), remove Tuple1(item), removeAll and retainAll Tuple1(collection),
     * set Tuple2(index, item).
     */
    enum Event {
        add, addAt, addAll, addAllAt, clear, removeAt, remove, removeAll, retainAll, set
    }

    interface OnDataSetChangeListener {
        void onDataSetChanged(Event event);
    }

    /**
     * Emits one Kind for each change, to the subscribers present at the time.
     */
    RxProperty<Kind<Event, Tuple>> onDataSetChanged();
}
