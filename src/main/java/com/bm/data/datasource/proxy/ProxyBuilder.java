/*
 * A fluent contract for collecting targets and then building one interface proxy over all of them.
 */
package com.bm.data.datasource.proxy;

public interface ProxyBuilder<R> {
    ProxyBuilder<R> addTarget(R target);
    R create(Class<R> interfaceClass);
}
