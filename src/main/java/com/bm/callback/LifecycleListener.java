/*
 * Two no-argument calls; the implementer decides what showing and hiding mean.
 */
package com.bm.callback;

/**
 * 可用/不可用状态变化回调，如网络连上时 onHide、断开时 onShow。
 */
public interface LifecycleListener {
    void onShow();

    void onHide();
}
