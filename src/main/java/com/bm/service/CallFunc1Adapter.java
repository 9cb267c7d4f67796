package com.bm.service;

import rx.functions.Func1;

/**
 * Stateless singleton that casts its input to String, throwing ClassCastException for anything
 * else, and forwards it to OpenImManager.deleteAllConversations.
 */
final class CallFunc1Adapter implements Func1 {

    private static final CallFunc1Adapter INSTANCE = new CallFunc1Adapter();

    private CallFunc1Adapter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return OpenImManager.deleteAllConversations((String) o);
    }
}
