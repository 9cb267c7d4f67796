package com.bm.service;

import com.bm.net.im.connection.DisconnectCallback;

/**
 * Stateless singleton that passes every disconnect, with its error code and description, straight
 * to CommunicationService.handleKickedOff.
 */
final class ImEventForwarder implements DisconnectCallback {
    private static final ImEventForwarder INSTANCE = new ImEventForwarder();

    private ImEventForwarder() {
    }

    public static DisconnectCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onDisconnected(int errorCode, String description) {
        CommunicationService.handleKickedOff(errorCode, description);
    }
}
