/*
 * Runnable that calls showDialogDirectly on the captured UpdateService_ with the captured dialog,
 * so the call can be posted to another thread.
 */
package com.bm.service;

import com.bm.ui.util.UpdateDialog;

class DialogShowRunnable implements Runnable {
    final UpdateService_ service;
    final UpdateDialog dialog;

    DialogShowRunnable(UpdateService_ service, UpdateDialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        service.showDialogDirectly(dialog);
    }
}
