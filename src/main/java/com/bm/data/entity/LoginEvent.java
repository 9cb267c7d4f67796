/*
 * Carries the outcome of an IM login; the no-argument constructor leaves success false and message
 * null, so such an event reads as a failure.
 */
package com.bm.data.entity;

/**
 * Posted when the IM login ends.
 */
public class LoginEvent {
    public boolean success;
    public String message;

    public LoginEvent() {
    }

    public LoginEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
