package com.bm.service;

import rx.functions.Action0;

/**
 * Shared stateless action that calls CommunicationService.logDelayedCheck each time it runs.
 */
final class ServiceMethodAction implements Action0 {
    private static final ServiceMethodAction instance = new ServiceMethodAction();

    private ServiceMethodAction() {
    }

    public static Action0 getInstance() {
        return instance;
    }

    @Override
    public void call() {
        CommunicationService.logDelayedCheck();
    }
}
