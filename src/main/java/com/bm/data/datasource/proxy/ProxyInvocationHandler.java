/*
 * Bridges the JDK proxy to its builder. Every call on the proxy, including equals, hashCode and
 * toString, goes to the builder's invokeTarget, which drops the proxy reference and uses only the
 * method and its arguments.
 */
package com.bm.data.datasource.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class ProxyInvocationHandler implements InvocationHandler {

    private final AbstractProxyBuilder target;

    private ProxyInvocationHandler(AbstractProxyBuilder target) {
        this.target = target;
    }

    public static InvocationHandler create(AbstractProxyBuilder target) {
        return new ProxyInvocationHandler(target);
    }

    @Override
    public Object invoke(Object o, Method method, Object[] args) throws Throwable {
        return this.target.invokeTarget(o, method, args);
    }
}
