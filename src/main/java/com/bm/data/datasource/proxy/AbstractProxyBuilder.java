/*
 * Turns a list of implementations into one JDK dynamic proxy. Targets are added in order, and
 * create() makes a proxy of the given interface whose handler sends every call to invokeOnTargets.
 * Subclasses decide how the targets' results are combined, reading the shared targets list at each
 * call.
 */
package com.bm.data.datasource.proxy;

import com.bm.common.CommonUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractProxyBuilder<R> implements ProxyBuilder<R> {

    protected List<R> targets = new ArrayList<>();

    @Override
    public ProxyBuilder<R> addTarget(R target) {
        targets.add(target);
        return this;
    }

    @Override
    public R create(Class<R> interfaceClass) {
        // Proxy.newProxyInstance throws IllegalArgumentException if the given class is not an
        // interface.
        return CommonUtils.cast(Proxy.newProxyInstance(
                interfaceClass.getClassLoader(), new Class[]{interfaceClass}, ProxyInvocationHandler.create(this)
        ));
    }

    final Object invokeTarget(Object o, Method method, Object[] args) throws Throwable {
        return invokeOnTargets(method, args);
    }

    protected abstract Object invokeOnTargets(Method method, Object[] args);
}
