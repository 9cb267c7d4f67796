/*
 * Runnable that keeps a user id and a target id and, when run, passes both to
 * OpenImManager.deleteConversationByUserId.
 */
package com.bm.service;

final class RunnableAdapter implements Runnable {
    private final String userId;
    private final String targetId;

    private RunnableAdapter(String userId, String targetId) {
        this.userId = userId;
        this.targetId = targetId;
    }

    /**
     * The only way for code outside this class to build one, since the constructor is private.
     */
    public static Runnable create(String userId, String targetId) {
        return new RunnableAdapter(userId, targetId);
    }

    private static Runnable createInternal(String userId, String targetId) {
        return new RunnableAdapter(userId, targetId);
    }

    @Override
    public void run() {
        OpenImManager.deleteConversationByUserId(userId, targetId);
    }
}
