// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.aop;

/**
 * Base of the app's advice classes; each is built with the pointcut it was bound to.
 */
public abstract class BaseAdvice {
    protected final Pointcut pointcut;

    public BaseAdvice(Pointcut pointcut) {
        this.pointcut = pointcut;
    }
}
