/*
 * Runnable that captures two strings and, when run, passes them in order to
 * OpenImManager.cacheContact, deferring that static call to whichever thread runs it.
 */
package com.bm.service;

final class PairCallRunnable implements Runnable {
    private final String first;

    private final String second;

    private PairCallRunnable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static Runnable create(String first, String second) {
        return new PairCallRunnable(first, second);
    }

    @Override
    public void run() {
        OpenImManager.cacheContact(first, second);
    }
}
