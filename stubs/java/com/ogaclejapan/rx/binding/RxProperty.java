// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * An observable value: set() stores the value and emits it to every subscriber.
 */
public class RxProperty<T> {

    private final Subject<T, T> subject;
    private volatile T value;

    protected RxProperty(BehaviorSubject<T> subject) {
        this.subject = subject.toSerialized();
        this.value = subject.getValue();
    }

    /**
     * A property over a subject that replays nothing, for streams of events.
     */
    RxProperty(Subject<T, T> subject) {
        this.subject = subject.toSerialized();
    }

    public static <T> RxProperty<T> of(T value) {
        return new RxProperty<T>(BehaviorSubject.create(value));
    }

    /**
     * Starts with no value: subscribers receive nothing until one is set.
     */
    public static <T> RxProperty<T> create() {
        return new RxProperty<T>(BehaviorSubject.<T>create());
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        subject.onNext(value);
    }

    public Observable<T> asObservable() {
        return subject.asObservable();
    }

    public Subscription subscribe(Action1<? super T> onNext) {
        return subject.subscribe(onNext);
    }

    public Subscription subscribe(Action1<? super T> onNext, Action1<Throwable> onError) {
        return subject.subscribe(onNext, onError);
    }

    /**
     * Sets the mapped value of the source now and on each later change.
     */
    public <S> Subscription bind(RxProperty<S> source, final Func1<? super S, ? extends T> func) {
        return source.asObservable().subscribe(new Action1<S>() {
            @Override
            public void call(S s) {
                set(func.call(s));
            }
        });
    }
}
