/*
 * Runnable that captures a fragment and an item index when created and, when run, asks the
 * fragment to removeItem at that index. The index is fixed at creation and is not checked again at
 * run time.
 */
package com.bm.ui.main;

final class IndexedRunnable implements Runnable {
    private final ContactFragment owner;
    private final int index;

    private IndexedRunnable(ContactFragment contactActivity, int i) {
        owner = contactActivity;
        index = i;
    }

    public static Runnable create(ContactFragment contactActivity, int i) {
        return newInstance(contactActivity, i);
    }

    private static Runnable newInstance(ContactFragment contactActivity, int i) {
        return new IndexedRunnable(contactActivity, i);
    }

    @Override
    public void run() {
        owner.removeItem(index);
    }
}
