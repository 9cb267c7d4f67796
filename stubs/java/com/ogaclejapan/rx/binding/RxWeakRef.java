// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.OnErrorNotImplementedException;

/**
 * Binds values to a target held weakly: each value is applied on the main thread while the
 * target lives; once it is collected the binding unsubscribes.
 */
public class RxWeakRef<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WeakReference<T> ref;

    protected RxWeakRef(T target) {
        this.ref = new WeakReference<T>(target);
    }

    public static <T> RxWeakRef<T> of(T target) {
        return new RxWeakRef<T>(target);
    }

    /**
     * The target, or null once it has been collected.
     */
    public T get() {
        return ref.get();
    }

    public <U extends T, X> Subscription bind(RxProperty<X> property, Rx.Action<? super U, ? super X> action) {
        return bind(property.asObservable(), action);
    }

    public <U extends T, X> Subscription bind(Observable<X> observable, final Rx.Action<? super U, ? super X> action) {
        return observable.subscribe(new Subscriber<X>() {
            @Override
            public void onNext(final X value) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    apply(value);
                } else {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            apply(value);
                        }
                    });
                }
            }

            @SuppressWarnings("unchecked")
            private void apply(X value) {
                if (isUnsubscribed()) {
                    return;
                }
                T target = ref.get();
                if (target == null) {
                    unsubscribe();
                } else {
                    action.call((U) target, value);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new OnErrorNotImplementedException(e);
            }
        });
    }
}
