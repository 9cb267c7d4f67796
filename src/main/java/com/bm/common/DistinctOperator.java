/*
 * An RxJava operator that forwards only the first element for each key and passes each later
 * duplicate to a callback, along with that first element. call builds a fresh DistinctSubscriber
 * for every subscription, so key state lives there and one operator, such as the shared identity()
 * instance, can serve many streams.
 */
package com.bm.common;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.internal.util.UtilityFunctions;

/**
 * RxJava 去重操作符，遇到重复元素时调用 onDuplicate（参数为首个同 key 元素和当前元素）
 *
 * @param <T> 元素类型
 * @param <U> 去重 key 类型
 */
public class DistinctOperator<T, U> implements Observable.Operator<T, T> {
    final Func1<? super T, ? extends U> keySelector;
    final Action2<? super T, ? super T> onDuplicate;



    /**
     * @param <T> the value type of the sequence
     * @return a singleton instance of this operator
     */
    @SuppressWarnings("unchecked")
    public static <T> DistinctOperator<T, T> identity() {
        // The unchecked cast holds for any T because the shared instance keys by the element
        // itself and ignores duplicates.
        return (DistinctOperator<T, T>)InstanceHolder.INSTANCE;
    }
    static class InstanceHolder {
        static final DistinctOperator<?, ?> INSTANCE = new DistinctOperator<Object, Object>(UtilityFunctions.identity(), NoOpAction.instance());

        private InstanceHolder() { }

        static void noop(Object x, Object y) { }
    }


    public DistinctOperator(Func1<? super T, ? extends U> keySelector, Action2<? super T, ? super T> onDuplicate) {
        this.keySelector = keySelector;
        this.onDuplicate = onDuplicate;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        return new DistinctSubscriber<T,U>(this,child,child);
    }

}
