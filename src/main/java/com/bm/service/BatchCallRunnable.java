/*
 * Holds five strings captured at creation and, when run, passes them in the same order to the
 * static OpenImManager.sendContactActionMessage, so that call can be deferred to whatever thread
 * runs this Runnable.
 */
package com.bm.service;

final class BatchCallRunnable implements Runnable {
    private final String first;

    private final String second;

    private final String third;

    private final String fourth;

    private final String fifth;

    private BatchCallRunnable(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Each call builds a new instance, so no state is shared between runnables.
     */
    public static Runnable create(String first, String second, String third, String fourth, String fifth) {
        return new BatchCallRunnable(first, second, third, fourth, fifth);
    }

    @Override
    public void run() {
        OpenImManager.sendContactActionMessage(first, second, third, fourth, fifth);
    }
}
