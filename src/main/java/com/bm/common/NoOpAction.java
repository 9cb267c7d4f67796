/*
 * A stateless Action2 singleton that ignores both arguments by calling an empty static method; it
 * serves as the duplicate callback of DistinctOperator's identity instance.
 */
package com.bm.common;

import rx.functions.Action2;

final class NoOpAction implements Action2<Object, Object> {

    /** A singleton instance. */
    private static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
        // singleton
    }

    /**
     * Return the singleton instance.
     * @return the singleton instance
     */
    public static Action2<Object, Object> instance() {
        return INSTANCE;
    }
    @Override
    public void call(Object o, Object o2) {
        DistinctOperator.InstanceHolder.noop(o, o2);
    }

}
