// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.aop;

/**
 * The place an advice is bound to; handed to the advice's constructor.
 */
public interface Pointcut {
}
