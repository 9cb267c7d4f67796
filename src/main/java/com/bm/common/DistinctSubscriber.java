/*
 * Does the filtering for DistinctOperator by recording each key, sending the first element per key
 * downstream and handing repeats to the operator's callback. Its key state belongs to one
 * subscription and is dropped on any terminal event.
 */
package com.bm.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

class DistinctSubscriber<T, U> extends Subscriber<T>{
    final DistinctOperator<T, U> parent;
    final Subscriber<? super T> downstream;
    Set<U> seen;
    Map<U, T> firstByKey;

    DistinctSubscriber(DistinctOperator<T, U> parent, Subscriber<? super T> child, Subscriber<? super T> downstream) {
        // Passing child to super shares its subscription, so unsubscribing downstream also
        // unsubscribes this subscriber.
        super(child);
        this.parent = parent;
        this.downstream = downstream;
        this.seen = new HashSet<U>();
        this.firstByKey =  new HashMap<U, T>();
    }
    @Override
    public void onNext(T t) {
        U key = parent.keySelector.call(t);
        // Set.add is false for a repeated key; for keys a, b, a the first two pass and the
        // callback gets (first a, second a).
        if (seen.add(key)) {
            firstByKey.put(key,t);
            downstream.onNext(t);
        }else {
            if (parent.onDuplicate !=null) {
                parent.onDuplicate.call(firstByKey.get(key), t);
            }
            // The dropped item used up one unit of demand, so one more is requested upstream to
            // keep the downstream's request met.
            request(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        seen = null;
        firstByKey = null;
        downstream.onError(e);
    }

    @Override
    public void onCompleted() {
        seen = null;
        firstByKey = null;
        downstream.onCompleted();
    }
}
