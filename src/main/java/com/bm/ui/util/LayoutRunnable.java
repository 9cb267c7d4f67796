/*
 * Runnable that LayoutChangeListener posts; it runs the owner's resizeContent.
 */
package com.bm.ui.util;

class LayoutRunnable implements Runnable {

    final KeyboardResizer owner;

    LayoutRunnable(KeyboardResizer aThis) {
        owner = aThis;
    }

    @Override
    public void run() {
        owner.resizeContent();
    }
}
