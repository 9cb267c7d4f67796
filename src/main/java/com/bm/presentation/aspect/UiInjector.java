/*
 * Contract for an object that performs UI injection when inject() is called.
 */
package com.bm.presentation.aspect;

public interface UiInjector {
    void inject();
}
