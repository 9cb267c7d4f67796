package com.bm.presentation.status;

/**
 * 应用状态
 */
public interface AppStatus {
    /**
     * Implementations report readiness, enabled state and the current token.
     */
    boolean isReady();

    boolean isEnabled();

    String getToken();
}
