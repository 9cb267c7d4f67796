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

    /**
     * Whether the item still has to be uploaded before its token is final.
     */
    boolean needsUpload();
}
