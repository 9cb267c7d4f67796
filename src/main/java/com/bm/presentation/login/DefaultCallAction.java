/*
 * Stateless singleton Action0 whose call forwards to the static WxBindPresenter.logStartBind;
 * getInstance always returns the same shared instance.
 */
package com.bm.presentation.login;

import rx.functions.Action0;

final class DefaultCallAction implements Action0 {
    private static final DefaultCallAction INSTANCE = new DefaultCallAction();

    private DefaultCallAction() {
    }

    public static Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        WxBindPresenter.logStartBind();
    }
}
